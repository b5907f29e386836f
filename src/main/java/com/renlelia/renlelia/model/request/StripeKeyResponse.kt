/*
 * Pairs message and status strings with nested data holding four strings: payment intent,
 * ephemeral key, customer and publishable key.
 */
package com.renlelia.renlelia.model.request

data class StripeKeyResponse(
    val data: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val paymentIntent: String,
        val ephemeralKey: String,
        val customer: String,
        val publishableKey: String
    )
}
