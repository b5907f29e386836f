/*
 * Submits a password change and returns the Retrofit Response unchecked, so callers must inspect
 * its status and body.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.ChangePasswordRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.requestChangePassword(request: ChangePasswordRequest) : Response<CommonResponse> = remoteDataSource.changePassword(request)
