/*
 * Wraps one notification record in Data together with the reply's message and status strings.
 */
package com.renlelia.renlelia.model.response

data class NotificationResponse (
    val data: Data,
    val message: String,
    val status: String,
){
    /**
     * Every field is a non-null String, including is_read and both dates.
     */
    data class Data(
        val id: String,
        val userId: String,
        val milestone_id: String,
        val title: String,
        val body: String,
        val image: String,
        val is_read: String,
        val status: String,
        val createdDate: String,
        val updatedDate: String,
        val mediaUrl: String,
        val templateUrl: String,
        val charityLogo: String,
    )
}
