/*
 * Nests language, role, token and three device fields under data; all six are non-null Strings.
 */
package com.renlelia.renlelia.model.request

data class RefreshTokenRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val role: String,
        val token: String,
        val deviceId: String,
        val deviceType: String,
        val deviceToken: String
    )
}
