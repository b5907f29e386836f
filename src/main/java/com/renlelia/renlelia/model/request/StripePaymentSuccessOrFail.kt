/*
 * Nests language type, token, one-time flag and payment status, all as strings, under one data
 * field.
 */
package com.renlelia.renlelia.model.request

data class StripePaymentSuccessOrFail(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val isOnetime: String,
        val payment_status: String
    )
}
