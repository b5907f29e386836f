/*
 * Nests language, email and role strings under data, with no token field, unlike the other
 * requests here.
 */
package com.renlelia.renlelia.model.request

data class ResendVerificationRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val email: String,
        val role: String
    )
}
