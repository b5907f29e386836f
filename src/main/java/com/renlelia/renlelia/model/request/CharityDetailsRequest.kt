/*
 * Request body holding the language type and a numeric charity id.
 */
package com.renlelia.renlelia.model.request

data class CharityDetailsRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val charityId: Int
    )
}
