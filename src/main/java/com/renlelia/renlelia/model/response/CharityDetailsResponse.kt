package com.renlelia.renlelia.model.response

/**
 * data is a single charity object here, unlike the list reply.
 */
data class CharityDetailsResponse(
    val `data`: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val categoryName: String,
        val fullname: String,
        val id: String,
        val profileImageThumbUrl: String,
        val specialDayMsg: String
    )
}
