package com.renlelia.renlelia.model.response

/**
 * Carries only an outcome message and status, with no data payload.
 */
data class CommonResponse(
    val message: String,
    val status: String
)
