package com.renlelia.renlelia.model.request

data class VerifyRequest(
    val data: Data
) {
    /**
     * The code is sent with the email and role it was issued for, plus the device fields that
     * login also sends.
     */
    data class Data(
        val langType: String,
        val token: String,
        val deviceId: String,
        val deviceToken: String,
        val deviceType: String,
        val email: String,
        val role: String,
        val timezone: String,
        val verificationCode: String
    )
}
