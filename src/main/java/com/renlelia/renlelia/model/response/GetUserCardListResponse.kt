/*
 * Wraps a list of a user's saved cards in a status-and-message response envelope.
 */
package com.renlelia.renlelia.model.response

data class GetUserCardListResponse(
    val `data`: List<Data>,
    val message: String,
    val status: String
) {
    /**
     * Each card carries its brand, last four digits and expiry month and year, all as strings.
     */
    data class Data(
        val cardBrand: String,
        val cardId: String,
        val cardImage: String,
        val customerId: String,
        val holderName: String,
        val last4: String,
        val month: String,
        val userCardId: String,
        val userId: String,
        val year: String
    )
}
