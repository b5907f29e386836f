/*
 * Nests language type, token and an id string under one data field.
 */
package com.renlelia.renlelia.model.request

data class UserInfoRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val id: String
    )
}
