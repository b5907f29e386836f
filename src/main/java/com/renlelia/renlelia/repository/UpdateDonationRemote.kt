/*
 * Passes a donation update from Repository to remoteDataSource and returns the Response as is for
 * callers to check.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.UpdateDonationRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.updateDonationRemote(request: UpdateDonationRequest): Response<CommonResponse> {
    return remoteDataSource.updateDonation(request)
}
