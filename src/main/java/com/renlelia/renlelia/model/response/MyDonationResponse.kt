package com.renlelia.renlelia.model.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

data class MyDonationResponse(
    val `data`: Data,
    val message: String,
    val status: String
) {
    /**
     * The totals and every amount are numeric strings; callers parse them with toDouble().
     */
    data class Data(
        val alltimedonationtotal: String,
        val onetimeDonationList: List<OnetimeDonation>,
        val subscriptionList: List<Subscription>,
        val weektotaldonation: String
    ) {
        /**
         * A weekly donation; passed on as a Parcelable extra. id is the subscription id and
         * userIdTo the charity's id.
         */
        @Parcelize
        data class Subscription(
            val about: String,
            val amount: String,
            val categoryName: String,
            val fullname: String,
            val id: String,
            val milestone: List<Milestone>,
            val profileImageThumbUrl: String,
            val userIdTo: String
        ) : Parcelable {
            /**
             * status is "complete" for a reached milestone; remaiming is the amount still to go.
             */
            @Parcelize
            data class Milestone(
                val milestone: String,
                val milestoneImage: String,
                val notificationId: String,
                val remaiming: String,
                val status: String
            ) : Parcelable
        }

        data class OnetimeDonation(
            val about: String,
            val amount: String,
            val categoryName: String,
            val fullname: String,
            val milestone: List<Milestone>,
            val profileImageThumbUrl: String,
            val userIdTo: String
        ) {
            data class Milestone(
                val milestone: String,
                val milestoneImage: String,
                val notificationId: String,
                val remaiming: String,
                val status: String
            )
        }
    }
}
