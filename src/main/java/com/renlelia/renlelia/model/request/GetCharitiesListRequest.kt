/*
 * Paged, searchable charities list request, where categoryId holds several ids and every field
 * sits under data.
 */
package com.renlelia.renlelia.model.request

data class GetCharitiesListRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
        val search: String,
        val categoryId: List<String>,
         val limit: String,
        val page: Int
    )
}
