/*
 * Handles the token refresh started by the donate button, carrying the amount so the payment can
 * continue. Loading shows the payment progress and Error hides it. A Success with status "1" saves
 * the token, id and role, waits 500 ms, then calls confirmPayment, which reads the new token from
 * prefs. Any other status hides the progress and goes to checkStatus.
 */
package com.renlelia.renlelia.activity

import com.renlelia.renlelia.model.response.RefreshTokenResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTokenCollector(private val activity: OneOffDonationActivity, private val amount: String) : FlowCollector<NetworkResult<RefreshTokenResponse>> {

    override suspend fun emit(response: NetworkResult<RefreshTokenResponse>) {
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
                    println("HERE>>>>")
                    activity.getPref().setString(Const.token, data.data.token)
                    activity.getPref().setString(Const.id, data.data.id)
                    activity.getPref().setString(Const.role, data.data.role)
                    // delay suspends this collector without blocking the main thread;
                    // confirmPayment then starts its own collection in lifecycleScope.
                    delay(500)
                        activity.confirmPayment(amount)

                } else {
                    activity.getUtils().dismissPaymentProgress()
                    activity.checkStatus(data.message, data.status)
                }
            }
        }
    }
}
