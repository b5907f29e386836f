/*
 * Wraps a contact message, sender name, email and requestBy in a nested Data object.
 */
package com.renlelia.renlelia.model.request

data class ContactUsRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val name: String,
        val email: String,
        val message: String,
        val requestBy: String
    )
}
