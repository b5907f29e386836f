/*
 * Turns each emission of the confirm-payment flow into UI actions on OneOffDonationActivity.
 * Loading shows the payment progress, and both Error and Success hide it. A Success with status
 * "1" opens WebViewActivity with the returned link under "UrlLink" and "From" set to "2", then
 * sets the view model's _response back to null.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.util.Log
import com.renlelia.renlelia.model.response.ConfirmPaymentResponse
import com.renlelia.renlelia.util.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmPaymentCollector(private val activity: OneOffDonationActivity) :
    FlowCollector<NetworkResult<ConfirmPaymentResponse>> {

    override suspend fun emit(response : NetworkResult<ConfirmPaymentResponse>) {
        when (response) {
            is NetworkResult.Error -> {
                activity.getUtils().dismissPaymentProgress()
            }

            is NetworkResult.Loading -> {
                activity.getUtils().showPaymentProgress()
            }

            is NetworkResult.Success -> {
                // The data is asserted non-null, so a Success with null data throws here, inside
                // the coroutine that is collecting the flow.
                val data = response.data!!
                if (data.status == "1") {
                    activity.getUtils().dismissPaymentProgress()
                    Log.d("PAYMENT_URL",data.link)
                    activity.startActivity(
                        Intent(
                            activity.getActivity(),
                            WebViewActivity::class.java
                        ).putExtra("UrlLink", data.link).putExtra("From","2")
                    )
                    // This runs after startActivity has already read data.link, so clearing the
                    // held response does not affect the page being opened.
                    activity.confirmPaymentViewModel._response.value = null
                } else {
                    // Any status other than "1" hides the progress and goes to checkStatus with
                    // the server's message and status.
                    activity.getUtils().dismissPaymentProgress()
                    activity.checkStatus(data.message, data.status)
                }
            }
        }
    }
}
