package com.renlelia.renlelia.model.response

/**
 * data is a list of transactions; the feed groups them by date into StatementCustomModel.
 */
data class BankStatementResponse(
    val `data`: List<Data>,
    val message: String,
    val status: String
) {
    /**
     * date is "yyyy-MM-dd". amount and roundamt (the round-up) are numeric strings, named as in
     * StatementCustomModel.SubData.
     */
    data class Data(
        val amount: String,
        val date: String,
        val description: String,
        val roundamt: String,
        val title: String
    )
}
