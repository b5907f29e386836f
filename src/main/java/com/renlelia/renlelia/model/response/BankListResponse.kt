package com.renlelia.renlelia.model.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

data class BankListResponse(
    val `data`: List<Data>,
    val message: String,
    val status: String
) {
    /**
     * One bank; passed on as a Parcelable extra. The captions label its login fields.
     */
    @Parcelize
    data class Data(
        val id: String,
        val loginIdCaption: String,
        val logo: String,
        val name: String,
        val passwordCaption: String
    ) : Parcelable
}
