/*
 * Exchanges a RefreshTokenRequest through the remote data source and returns the Retrofit
 * response; nothing here stores the returned token.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.RefreshTokenRequest
import com.renlelia.renlelia.model.response.RefreshTokenResponse
import retrofit2.Response

internal suspend fun Repository.refreshTokenRemote(request: RefreshTokenRequest): Response<RefreshTokenResponse> =
    remoteDataSource.refreshToken(request)
