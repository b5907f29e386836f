/*
 * Forwards a StripePaymentSuccessOrFail request from Repository to remoteDataSource, returning its
 * StripePaymentResp Response for callers to check.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.StripePaymentResp
import com.renlelia.renlelia.model.request.StripePaymentSuccessOrFail
import retrofit2.Response

suspend fun Repository.stripePaymentSuccessOrFailRemote(request: StripePaymentSuccessOrFail): Response<StripePaymentResp> {
    return remoteDataSource.stripePaymentSuccessOrFail(request)
}
