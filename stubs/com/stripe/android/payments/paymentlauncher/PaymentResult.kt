/*
 * Stand-in for the Stripe Android SDK (billing; no served version loads here): the sealed result
 * that PaymentLauncher hands to the app's callback (sealed, as the app's `when` is exhaustive).
 */
package com.stripe.android.payments.paymentlauncher

sealed class PaymentResult {
    object Completed : PaymentResult()
    object Canceled : PaymentResult()
    class Failed(val throwable: Throwable) : PaymentResult()
}
