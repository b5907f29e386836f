package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.SignupRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

/**
 * Forwards to remoteDataSource.signUp; check isSuccessful before reading the CommonResponse body().
 */
suspend fun Repository.signUpRemote(request: SignupRequest): Response<CommonResponse> {
    return remoteDataSource.signUp(request)
}
