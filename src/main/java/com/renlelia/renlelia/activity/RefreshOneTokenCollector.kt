/*
 * Handles the token refresh started when OneOffDonationActivity opens. Error and Loading do
 * nothing, so no progress is shown or hidden. A Success with status "1" saves the returned token,
 * id and role in the activity's prefs, where later requests read the token. Any other status goes
 * to checkStatus with the message and status.
 */
package com.renlelia.renlelia.activity

import com.renlelia.renlelia.model.response.RefreshTokenResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshOneTokenCollector(private val activity: OneOffDonationActivity) : FlowCollector<NetworkResult<RefreshTokenResponse>> {

    override suspend fun emit(response: NetworkResult<RefreshTokenResponse>) {
        when (response) {
            is NetworkResult.Error -> {
            }

            is NetworkResult.Loading -> {
            }

            is NetworkResult.Success -> {
                val data = response.data!!
                if (data.status == "1") {
                    println("HERE>>>>")
                    activity.getPref().setString(Const.token, data.data.token)
                    activity.getPref().setString(Const.id, data.data.id)
                    activity.getPref().setString(Const.role, data.data.role)
                } else {
                    activity.checkStatus(data.message, data.status)
                }
            }
        }
    }
}
