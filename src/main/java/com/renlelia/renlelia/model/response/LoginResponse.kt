/*
 * Models the reply to a login as plain immutable values: a status and message, a bearer token, and
 * a nested record of account details. It has no behaviour beyond the equality, hashing and copy
 * methods that Kotlin data classes generate.
 */
package com.renlelia.renlelia.model.response

/**
 * Every property is non-null and has no default, so building one directly needs all four values.
 */
data class LoginResponse(
    val data: Data,
    val message: String,
    val status: String,
    val bearer_token: String
){
    /**
     * Every field is a String, even the id, coordinates and dates, so callers must parse any
     * numbers or times themselves.
     */
    data class Data (
        val abnNumber: String,
        val about: String,
        val bankCountry: String,
        val bankLogo: String,
        val bankName: String,
        val businessName: String,
        val categoryId: String,
        val charity_address: String,
        val charity_contact_number: String,
        val contact_person_name: String,
        val createdDate: String,
        val email: String,
        val fillpassword: String,
        val firstName: String,
        val lastName: String,
        val fullname: String,
        val id: String,
        val image: String,
        val latitude: String,
        val longitude: String,
        val phone: String,
        val phone_code: String,
        val position: String,
        val postCode: String,
        val profileImageName: String,
        val profileImageThumbUrl: String,
        val profileImageUrl: String,
        val profileStatus: String,
        val role: String,
        val stateAbbreviation: String,
        val stateName: String,
        val status: String,
        val timezone: String,
        val token: String,
        val updatedDate: String,
        val website: String
    )
}
