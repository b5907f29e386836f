/*
 * Personal details sent together with a token and language type, all nested inside one data object
 * so the body has a single top-level key.
 */
package com.renlelia.renlelia.model.request

data class SavePersonalDetailsRequest(val data: Data) {
    data class Data(
            val langType: String,
            val token: String,
            val fullname: String,
            val firstName: String,
            val lastName: String,
            val image: String,
            val phone: String,
            val postCode: String,
            val stateName: String,
            val stateAbbreviation: String,
            val latitude: String,
            val longitude: String,
            val phone_code: String,
            val role: String
    )
}
