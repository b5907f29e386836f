/*
 * Asks the remote data source to remove a user card and returns the Retrofit response without
 * reading its status or body.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.RemoveUserCardRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

internal suspend fun Repository.removeUserCardRemote(request: RemoveUserCardRequest): Response<CommonResponse> =
    remoteDataSource.removeUserCard(
        request
    )
