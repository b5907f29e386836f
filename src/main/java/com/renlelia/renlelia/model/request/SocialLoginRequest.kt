/*
 * Holds a third-party sign-in payload, with provider identity, device and location details grouped
 * under one data property.
 */
package com.renlelia.renlelia.model.request

data class SocialLoginRequest(
	val data: Data
) {

	/**
	 * Every field is a required non-null String, coordinates and isManualEmail included.
	 */
	data class Data(
		val langType: String,
		val email: String,
		val fullname: String,
		val image: String,
		val deviceType: String,
		val deviceToken: String,
		val auth_id: String,
		val auth_provider: String,
		val deviceId: String,
		val isManualEmail: String,
		val latitude: String,
		val longitude: String,
		val phone: String,
		val phone_code: String,
		val role: String,
		val timeZone: String
	)
}
