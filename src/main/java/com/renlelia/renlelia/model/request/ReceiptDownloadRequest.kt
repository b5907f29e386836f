/*
 * Nests language, token and type strings under a single data field.
 */
package com.renlelia.renlelia.model.request

data class ReceiptDownloadRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val type: String
    )
}
