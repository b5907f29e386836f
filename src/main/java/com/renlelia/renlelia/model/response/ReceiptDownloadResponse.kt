/*
 * Pairs a receipt link with the reply's message and status.
 */
package com.renlelia.renlelia.model.response

data class ReceiptDownloadResponse (
    val link: String,
    val message: String,
    val status: String

)
