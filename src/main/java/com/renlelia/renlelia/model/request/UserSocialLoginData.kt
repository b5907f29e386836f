/*
 * Holds a user name, email and auth token as three non-null strings, with no data wrapper.
 */
package com.renlelia.renlelia.model.request

data class UserSocialLoginData(
    val userName : String,
    val userEmail : String,
    val authToken: String
)
