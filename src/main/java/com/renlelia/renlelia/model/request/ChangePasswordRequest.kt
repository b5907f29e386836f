/*
 * Request body nesting the language, token, role, and old and new passwords under data.
 */
package com.renlelia.renlelia.model.request

data class ChangePasswordRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val role: String,
        val oldPassword: String,
        val newPassword: String
    )
}
