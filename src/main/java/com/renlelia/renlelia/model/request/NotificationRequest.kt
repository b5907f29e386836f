/*
 * Nests language, token and notification id as strings under a single data field.
 */
package com.renlelia.renlelia.model.request

data class NotificationRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val notificationId: String
    )
}
