/*
 * Suspending Repository extension that forwards the GetCharitiesListRequest to
 * remoteDataSource.getCharitiesList, returning the Retrofit Response as is, so callers check
 * status and body.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.GetCharitiesListRequest
import com.renlelia.renlelia.model.response.CharitiesListResponse
import retrofit2.Response

suspend fun Repository.charitiesListCall(request: GetCharitiesListRequest): Response<CharitiesListResponse> = remoteDataSource.getCharitiesList(request)
