/*
 * Suspending Repository extension that delegates to remoteDataSource.getStripeKeys and returns its
 * Retrofit Response without reading or storing the body.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.StripeKeyRequest
import com.renlelia.renlelia.model.request.StripeKeyResponse
import retrofit2.Response

suspend fun Repository.stripeKeysCall(request: StripeKeyRequest): Response<StripeKeyResponse> = remoteDataSource.getStripeKeys(request)
