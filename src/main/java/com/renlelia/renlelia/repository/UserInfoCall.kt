/*
 * Suspending Repository extension that delegates to remoteDataSource.getUserInfo and returns its
 * Retrofit Response directly.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.UserInfoRequest
import com.renlelia.renlelia.model.response.UserInfoResponse
import retrofit2.Response

suspend fun Repository.userInfoCall(request: UserInfoRequest): Response<UserInfoResponse> = remoteDataSource.getUserInfo(request)
