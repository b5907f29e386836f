/*
 * Repository extension that forwards a card-save request to remoteDataSource and returns its
 * Response without checking the status.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.SaveUserCardRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.saveUserCardRemote(request: SaveUserCardRequest): Response<CommonResponse> {
    return remoteDataSource.saveUserCard(request)
}
