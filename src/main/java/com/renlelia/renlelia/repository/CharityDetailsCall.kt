/*
 * Suspending Repository extension that delegates to remoteDataSource.getCharityDetails and returns
 * its Retrofit Response without checking status or unwrapping the body here.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.CharityDetailsRequest
import com.renlelia.renlelia.model.response.CharityDetailsResponse
import retrofit2.Response

suspend fun Repository.charityDetailsCall(request: CharityDetailsRequest): Response<CharityDetailsResponse> = remoteDataSource.getCharityDetails(request)
