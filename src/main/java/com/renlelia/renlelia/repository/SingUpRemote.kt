package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.SignupRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

/**
 * Forwards to remoteDataSource.sinUp; check isSuccessful before reading the CommonResponse body().
 */
suspend fun Repository.singUpRemote(request: SignupRequest): Response<CommonResponse> {
    return remoteDataSource.sinUp(request)
}
