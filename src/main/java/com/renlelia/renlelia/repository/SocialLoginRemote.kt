/*
 * Suspend Repository extension that hands a social login request to remoteDataSource and returns
 * its Response unexamined.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.SocialLoginRequest
import com.renlelia.renlelia.model.response.LoginResponse
import retrofit2.Response

suspend fun Repository.socialLoginRemote(request: SocialLoginRequest): Response<LoginResponse> {
    return remoteDataSource.socialLogin(request)
}
