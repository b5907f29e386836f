/*
 * Carries only a language type and token, nested under one data wrapper.
 */
package com.renlelia.renlelia.model.request

data class LangTokenRequest(
    val data: Data
) {
    data class Data(
        val langType: String,
        val token: String,
    )
}
