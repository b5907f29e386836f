/*
 * Fetches the user's donations with a LangTokenRequest via the remote data source; the Retrofit
 * response is returned untouched.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.MyDonationResponse
import retrofit2.Response

internal suspend fun Repository.myDonationRemote(request: LangTokenRequest): Response<MyDonationResponse> =
    remoteDataSource.myDonation(request)
