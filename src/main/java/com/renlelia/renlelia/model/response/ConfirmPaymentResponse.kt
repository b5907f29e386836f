package com.renlelia.renlelia.model.response

/**
 * link sits at the top level, beside message and status, and is the payment page to open.
 */
data class ConfirmPaymentResponse(
    val link: String,
    val message: String,
    val status: String
)
