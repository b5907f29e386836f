/*
 * Suspending Repository extension that forwards a LangTokenRequest to
 * remoteDataSource.getUserCardList and returns the Retrofit Response unchanged to the caller.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.GetUserCardListResponse
import retrofit2.Response

suspend fun Repository.userCardListCall(request: LangTokenRequest): Response<GetUserCardListResponse> = remoteDataSource.getUserCardList(request)
