/*
 * Request body holding a language type and page id under data.
 */
package com.renlelia.renlelia.model.request

data class CMSRequest(
    val `data`: Data
) {
    data class Data(
        val langType: String,
        val pageId: String
    )
}
