/*
 * Request body for a password reset, with every field nested inside one data object.
 */
package com.renlelia.renlelia.model.request

data class ResetPasswordRequest(val data: Data ) {
    data class Data(
            val langType: String,
            val email: String,
            val newPassword: String,
            val role: String
    )
}
