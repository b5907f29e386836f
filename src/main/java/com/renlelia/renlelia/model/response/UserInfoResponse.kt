/*
 * Holds the reply of a user-info request: a status and message wrapped around one charity profile
 * with its links, contact details and image list.
 */
package com.renlelia.renlelia.model.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

data class UserInfoResponse(
    val `data`: Data,
    val message: String,
    val status: String
) {
    /**
     * The charity's details; passed on as a Parcelable extra. email here is the charity's
     * address.
     */
    @Parcelize
    data class Data(
        val about: String,
        val address: String,
        val categoryName: String,
        val charityFacebookLink: String,
        val charityInstagramLink: String,
        val charityLinkedinLink: String,
        val charity_contact_number: String,
        val email: String,
        val fullname: String,
        val id: String,
        val images: List<Image>,
        val profileImageThumbUrl: String,
        val website: String
    ) : Parcelable {
        @Parcelize
        data class Image(
            val profileimage: String,
            val thumbprofileimage: String
        ) : Parcelable
    }
}
