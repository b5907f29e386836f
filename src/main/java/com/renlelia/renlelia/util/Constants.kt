package com.renlelia.renlelia.util

/**
 * Values handed from the push service to the screens it opens.
 */
object Constants {
    var CHARITY_ID = ""
    var NOTIFICATION_ID = ""
}
