/*
 * Wraps token, language and subscriptionId for deleting a donation in nested Data.
 */
package com.renlelia.renlelia.model.request

data class DeleteDonationRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val subscriptionId: String
    )
}
