package com.renlelia.renlelia.util

/**
 * The outcome of one API call: Success holds the parsed body, Error a message.
 */
sealed class NetworkResult<out T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<out T>(data: T) : NetworkResult<T>(data)
    class Error<T>(message: String?, data: T? = null) : NetworkResult<T>(data, message)
    class Loading<T> : NetworkResult<T>()
}
