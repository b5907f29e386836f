/*
 * Adds a suspending Repository extension that hands the LangTokenRequest to
 * remoteDataSource.getBankList and returns its Retrofit Response unchanged.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.BankListResponse
import retrofit2.Response

suspend fun Repository.bankListCall(request: LangTokenRequest): Response<BankListResponse> = remoteDataSource.getBankList(request)
