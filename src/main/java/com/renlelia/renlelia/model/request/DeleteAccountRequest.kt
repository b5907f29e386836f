/*
 * Wraps token, role and language for an account deletion in nested Data.
 */
package com.renlelia.renlelia.model.request

data class DeleteAccountRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val role: String
    )
}
