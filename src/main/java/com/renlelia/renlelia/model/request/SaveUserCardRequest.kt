/*
 * Card details to save for a user, wrapped in data along with the token and language type.
 */
package com.renlelia.renlelia.model.request

data class SaveUserCardRequest (val data: Data) {
    data class Data(
            val langType: String,
            val token: String,
            val holderName: String,
            val number: String,
            val expMonth: String,
            val expYear: String,
            val cvv: String,
            val isDefault: String
    )
}
