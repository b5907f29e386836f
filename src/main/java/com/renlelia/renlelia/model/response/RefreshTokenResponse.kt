package com.renlelia.renlelia.model.response

data class RefreshTokenResponse(
    val `data`: Data,
    val message: String,
    val status: String
) {
    /**
     * The new token with the user's id and role, all as Strings.
     */
    data class Data(
        val id: String,
        val role: String,
        val token: String
    )
}
