/*
 * Carries paging input under data, with limit as a String but page as an Int.
 */
package com.renlelia.renlelia.model.request

data class PageTokenRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val limit: String,
        val page: Int
    )
}
