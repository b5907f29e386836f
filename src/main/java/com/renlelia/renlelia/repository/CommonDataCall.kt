/*
 * Suspending Repository extension that forwards a LangTokenRequest to
 * remoteDataSource.getCommonData and returns its Retrofit Response unchanged.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.CommonDataResponse
import retrofit2.Response

suspend fun Repository.commonDataCall(request: LangTokenRequest): Response<CommonDataResponse> = remoteDataSource.getCommonData(request)
