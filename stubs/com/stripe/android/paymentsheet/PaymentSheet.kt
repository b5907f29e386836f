/*
 * Stand-in for the Stripe Android SDK (billing; no served version loads here): PaymentSheet with
 * the Configuration and CustomerConfiguration the app builds (Kotlin, for the app's named
 * arguments). No payment is ever taken: presentWithPaymentIntent posts PaymentSheetResult.Failed to
 * the app's callback on the main looper, unless a test has called setTestResult.
 */
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class PaymentSheet(activity: ComponentActivity, private val callback: PaymentSheetResultCallback) {

    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        val result = testResult
            ?: PaymentSheetResult.Failed(IllegalStateException("Stripe stand-in: no billing service here, nothing was paid"))
        Handler(Looper.getMainLooper()).post { callback.onPaymentSheetResult(result) }
    }

    class Configuration(
        merchantDisplayName: String,
        customer: CustomerConfiguration? = null,
        allowsDelayedPaymentMethods: Boolean = false,
    )

    class CustomerConfiguration(id: String, ephemeralKeySecret: String)

    companion object {
        @Volatile
        private var testResult: PaymentSheetResult? = null

        /**
         * For tests only; nothing in the app or this stand-in calls it. The next sheets deliver
         * [result] (e.g. PaymentSheetResult.Completed to answer paid); null restores the unpaid
         * default (Failed).
         */
        @JvmStatic
        fun setTestResult(result: PaymentSheetResult?) {
            testResult = result
        }
    }
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
