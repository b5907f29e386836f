/*
 * Wraps a list of FAQ entries with id, name and description in a status-and-message envelope.
 */
package com.renlelia.renlelia.model.response

data class FaqResponse(
    val `data`: ArrayList<Data>,
    val message: String,
    val status: String
) {
    data class Data(
        val description: String,
        val faqId: String,
        val name: String
    )
}
