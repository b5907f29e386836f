/*
 * Stand-in for the Stripe Android SDK (billing; no served version loads here): the sealed result
 * that PaymentSheet hands to the app's callback.
 */
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}
