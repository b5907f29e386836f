/*
 * Login request pairing credentials with device, location, timezone and role details, all nested
 * under one data wrapper.
 */
package com.renlelia.renlelia.model.request

data class LoginRequest(
    val data: Data
) {
    data class Data(
        val email: String,
        val password: String,
        val deviceId: String,
        val deviceToken: String,
        val deviceType: String,
        val langType: String,
        val latitude: String,
        val longitude: String,
        val phone: String,
        val timezone: String,
        val role: String,
    )
}
