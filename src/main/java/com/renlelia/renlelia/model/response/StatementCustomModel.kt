/*
 * Nests plain string records two levels deep: an outer list of Data entries, each holding a
 * dateText and its own list of SubData rows.
 */
package com.renlelia.renlelia.model.response

import java.util.ArrayList

data class StatementCustomModel(
    val data: ArrayList<Data>
) {
    data class Data(
        val dateText: String,
        val subData: ArrayList<SubData>
    ) {
        data class SubData(
            val title: String,
            val description: String,
            val amount: String,
            val roundamt: String,
        )
    }
}
