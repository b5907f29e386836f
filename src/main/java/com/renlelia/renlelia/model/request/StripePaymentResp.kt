/*
 * Holds only a message string and a status string, neither nullable.
 */
package com.renlelia.renlelia.model.request

data class StripePaymentResp(
    val message: String,
    val status: String
)
