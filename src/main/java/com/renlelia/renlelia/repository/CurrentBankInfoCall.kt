/*
 * Suspending Repository extension that delegates to remoteDataSource.getCurrentBankInfo, returning
 * the Retrofit Response with no status check, mapping or error handling here.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import retrofit2.Response

suspend fun Repository.currentBankInfoCall(request: LangTokenRequest): Response<ConnectBankInfoResponse> = remoteDataSource.getCurrentBankInfo(request)
