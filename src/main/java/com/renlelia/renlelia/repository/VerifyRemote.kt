/*
 * Suspend Repository extension that forwards a verify request to remoteDataSource and returns its
 * LoginResponse Response unchanged.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.VerifyRequest
import com.renlelia.renlelia.model.response.LoginResponse
import retrofit2.Response

suspend fun Repository.verifyRemote(request: VerifyRequest): Response<LoginResponse> {
    return remoteDataSource.verify(request)
}
