/*
 * Confirms a payment in one remote call, and is a suspend function, so it must run inside a
 * coroutine.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.ConfirmPaymentRequest
import com.renlelia.renlelia.model.response.ConfirmPaymentResponse
import retrofit2.Response

suspend fun Repository.requestConfirmPayment(request: ConfirmPaymentRequest) : Response<ConfirmPaymentResponse>  = remoteDataSource.confirmPayment(request)
