/*
 * Passes a DeleteAccountRequest to the remote logout call and returns the Retrofit response
 * without inspecting its status.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.DeleteAccountRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

internal suspend fun Repository.logoutRemote(request: DeleteAccountRequest): Response<CommonResponse> = remoteDataSource.logout(request)
