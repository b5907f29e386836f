/*
 * Suspending Repository extension that passes the ResendVerificationRequest to
 * remoteDataSource.forgotPassword and returns its Retrofit Response, leaving success checks to
 * callers.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.ResendVerificationRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.forgotPasswordCall(request: ResendVerificationRequest): Response<CommonResponse> = remoteDataSource.forgotPassword(request)
