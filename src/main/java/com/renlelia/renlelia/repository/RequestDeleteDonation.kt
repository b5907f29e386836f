/*
 * Deletes a donation by delegating the request to the remote data source and returns the Retrofit
 * Response as it is.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.DeleteDonationRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.requestDeleteDonation(request: DeleteDonationRequest) : Response<CommonResponse> = remoteDataSource.deleteDonation(request)
