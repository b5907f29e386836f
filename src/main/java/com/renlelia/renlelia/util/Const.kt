package com.renlelia.renlelia.util

/**
 * Preference keys, the values every request sends, and the flags that screens hand on to each other.
 */
object Const {
    const val token = "token"
    const val id = "id"
    const val deviceToken = "deviceToken"
    const val timezone = "timezone"
    const val socialName = "socialName"
    const val socialEmail = "socialEmail"
    const val authId = "authId"
    const val socialAuthProvider = "socialAuthProvider"

    /** The role sent with every request; also the key under which the signed-in role is kept. */
    const val role = "user"
    const val deviceType = "android"

    var today = ""
    var yesterday = ""

    // Each fact is one value, written under one name and read under the other.
    var bankConnect = false
    var isBankConnect: Boolean
        get() = bankConnect
        @JvmName("setIsBankConnect") set(value) { bankConnect = value }

    var donationSuccess = false
    var isDonationSuccess: Boolean
        get() = donationSuccess
        @JvmName("setIsDonationSuccess") set(value) { donationSuccess = value }

    var weekly = 0
    var isWeekly: Int
        get() = weekly
        @JvmName("setIsWeekly") set(value) { weekly = value }
}
