/*
 * Request body that sends an emailed verification code together with the role and device details,
 * nested under data.
 */
package com.renlelia.renlelia.model.request

data class CheckForgotCodeRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val email: String,
        val verificationCode: String,
        val role: String,
        val deviceId: String,
        val deviceToken: String,
        val deviceType: String
    )
}
