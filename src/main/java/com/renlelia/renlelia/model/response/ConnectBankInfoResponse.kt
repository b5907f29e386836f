/*
 * Wraps one bank's connection status, logo, name and country in a status-and-message response
 * envelope.
 */
package com.renlelia.renlelia.model.response

data class ConnectBankInfoResponse(
    val `data`: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val bankConnectionStatus: String,
        val bankLogo: String,
        val bankName: String,
        val country: String
    )
}
