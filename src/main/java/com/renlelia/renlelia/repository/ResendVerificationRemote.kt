/*
 * Triggers a verification resend through the remote data source and returns the Retrofit response,
 * leaving HTTP status checks to callers.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.ResendVerificationRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

internal suspend fun Repository.resendVerificationRemote(request: ResendVerificationRequest): Response<CommonResponse> =
    remoteDataSource.resendVerification(request)
