/*
 * Nests language type, token, a string amount and a subscription id under one data field.
 */
package com.renlelia.renlelia.model.request

data class UpdateDonationRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val amount: String,
        val subscriptionId: String
    )
}
