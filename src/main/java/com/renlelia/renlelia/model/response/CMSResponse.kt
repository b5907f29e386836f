/*
 * Wraps one HTML description in data, beside the reply's message and status.
 */
package com.renlelia.renlelia.model.response

data class CMSResponse(
    val `data`: Data,
    val message: String,
    val status: String
) {
    /**
     * description is HTML text.
     */
    data class Data(
        val description: String
    )
}
