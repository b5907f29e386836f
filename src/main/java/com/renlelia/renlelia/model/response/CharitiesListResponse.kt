package com.renlelia.renlelia.model.response

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * totalPages is a String, so callers parse it before comparing it with a page number.
 */
data class CharitiesListResponse(
    val `data`: List<Data>,
    val message: String,
    val status: String,
    val totalPages: String
) {
    /**
     * Travels both as a Parcelable extra and inside a Serializable list, so it is both. isSelect
     * is set on the client; activeSubscriptionID is "0" when the charity is not subscribed to.
     */
    @Parcelize
    data class Data(
        val about: String,
        val activeSubscriptionID: String,
        val address: String,
        val categoryName: String,
        val charityFacebookLink: String,
        val charityInstagramLink: String,
        val charityLinkedinLink: String,
        val charity_contact_number: String,
        val charity_email_address: String,
        val fullname: String,
        val id: String,
        val images: List<Image>,
        val profileImageThumbUrl: String,
        val website: String,
        var isSelect: Boolean
    ) : Parcelable, Serializable {
        @Parcelize
        data class Image(
            val profileimage: String,
            val thumbprofileimage: String
        ) : Parcelable, Serializable
    }
}
