/*
 * Nests language type, token, a string amount and a list of charity ids under one data field.
 */
package com.renlelia.renlelia.model.request

data class StripeKeyRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val amount : String,
        val charityIds : List<String>
    )
}
