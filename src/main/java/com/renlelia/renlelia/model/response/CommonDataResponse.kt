/*
 * Models a reply whose data holds a list of categories, each with id, name, image, status and
 * update date, beside the top-level message and status.
 */
package com.renlelia.renlelia.model.response

data class CommonDataResponse(
    val `data`: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val category: List<Category>
    ) {
        /**
         * isSelect is a client-side selection flag.
         */
        data class Category(
            val id: String,
            val image: String,
            val name: String,
            val status: String,
            val updatedDate: String,
            val isSelect: Boolean
        )
    }
}
