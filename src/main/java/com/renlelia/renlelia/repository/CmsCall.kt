/*
 * Suspending Repository extension that delegates to remoteDataSource.getCMS and hands back the
 * Retrofit Response directly.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.CMSRequest
import com.renlelia.renlelia.model.response.CMSResponse
import retrofit2.Response

suspend fun Repository.cmsCall(request: CMSRequest): Response<CMSResponse> = remoteDataSource.getCMS(request)
