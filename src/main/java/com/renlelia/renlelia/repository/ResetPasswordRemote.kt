/*
 * Sends a password reset request through the remote data source and returns the Retrofit response,
 * so callers check its status.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.ResetPasswordRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

internal suspend fun Repository.resetPasswordRemote(request: ResetPasswordRequest): Response<CommonResponse> =
    remoteDataSource.resetPassword(request)
