/*
 * Extends Repository with a suspend call that passes personal-details requests straight to
 * remoteDataSource; callers must check the returned Response.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.SavePersonalDetailsRequest
import com.renlelia.renlelia.model.response.LoginResponse
import retrofit2.Response

suspend fun Repository.savePersonalDetailsRemote(request: SavePersonalDetailsRequest): Response<LoginResponse> {
    return remoteDataSource.savePersonalDetails(request)
}
