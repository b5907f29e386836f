/*
 * Nests language, token and user card id strings under a single data field.
 */
package com.renlelia.renlelia.model.request

data class RemoveUserCardRequest(val data: Data) {
    data class Data(
        val langType: String,
        val token: String,
        val userCardId:String
    )
}
