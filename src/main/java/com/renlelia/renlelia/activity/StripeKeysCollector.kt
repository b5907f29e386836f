/*
 * Takes the reply to the Stripe key request and, on success, opens the payment sheet. Loading
 * shows the payment progress and Error hides it. A Success with status "1" hides it and stores the
 * client secret, plus a customer configuration built from the customer id and ephemeral key, on
 * the activity. It then initializes PaymentConfiguration with the publishable key and presents the
 * sheet. Any other status goes to checkStatus.
 */
package com.renlelia.renlelia.activity

import com.renlelia.renlelia.model.request.StripeKeyResponse
import com.renlelia.renlelia.util.NetworkResult
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import kotlinx.coroutines.flow.FlowCollector

internal class StripeKeysCollector(private val activity: OneOffDonationActivity) : FlowCollector<NetworkResult<StripeKeyResponse>> {

    override suspend fun emit(response: NetworkResult<StripeKeyResponse>) {
        when (response) {
            is NetworkResult.Error -> {
                activity.getUtils().dismissPaymentProgress()
            }

            is NetworkResult.Loading -> {
                activity.getUtils().showPaymentProgress()
            }

            is NetworkResult.Success -> {
                val data = response.data!!
                if (data.status == "1") {
                    activity.getUtils().dismissPaymentProgress()
                    activity.paymentIntentClientSecret = data.data.paymentIntent
                    activity.customerConfig = PaymentSheet.CustomerConfiguration(data.data.customer, data.data.ephemeralKey)
                    val publishableKey = data.data.publishableKey
                    // This runs before presentPaymentSheet because the sheet needs
                    // PaymentConfiguration set up with the publishable key before it opens.
                    PaymentConfiguration.init(activity, publishableKey)
                    activity.presentPaymentSheet()
                } else {
                    activity.getUtils().dismissPaymentProgress()
                    activity.checkStatus(data.message, data.status)
                }
            }
        }
    }
}
