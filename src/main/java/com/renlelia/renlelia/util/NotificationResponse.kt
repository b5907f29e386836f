/*
 * Gson binds this model to the JSON found in the second data value of a push message.
 */
package com.renlelia.renlelia.util

import com.google.gson.annotations.SerializedName

data class NotificationResponse(

    @SerializedName("messages")
    val messages: Messages
) {
    /**
     * Gson matches these keys exactly, including the "notficationType" spelling the payload uses.
     */
    data class Messages(

        @SerializedName("notificationId")
        val notificationId: String,

        @SerializedName("notficationType")
        val notficationType: String,

        @SerializedName("charityId")
        val charityId: String
    )
}
