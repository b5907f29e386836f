/*
 * Wraps payment confirmation fields in a nested Data object; amount and one-time flag are strings.
 */
package com.renlelia.renlelia.model.request

data class ConfirmPaymentRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val amount: String,
        val isOnetime: String,
        val charityIds:List<String>
    )
}
