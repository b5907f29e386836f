/*
 * Holds the account-creation fields, nested under a single data property so they travel as one
 * wrapped object.
 */
package com.renlelia.renlelia.model.request

data class SignupRequest(
	val data: Data
) {

	data class Data(
		val email: String,
		val firstName: String? ="",
		val lastName: String? ="",
		val fullname: String,
		val image: String,
		val langType: String,
		val latitude: String,
		val longitude: String,
		val password: String,
		val phone: String,
		val phone_code: String,
		val role: String,
		val stateAbbreviation: String,
		val stateName: String,
		val postCode: String,
		val timezone: String
	)

}
