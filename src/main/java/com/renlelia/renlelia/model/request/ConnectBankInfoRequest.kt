/*
 * Wraps bank connection credentials, with token and language, in a nested Data object.
 */
package com.renlelia.renlelia.model.request

data class ConnectBankInfoRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val bankId: String,
        val bankUsername: String,
        val bankpassword: String
    )
}
