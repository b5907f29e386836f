/*
 * Sends the login request through the remote data source and returns its Retrofit response
 * unchanged, so callers check status and body.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LoginRequest
import com.renlelia.renlelia.model.response.LoginResponse
import retrofit2.Response

internal suspend fun Repository.loginRemote(request: LoginRequest): Response<LoginResponse> = remoteDataSource.login(request)
