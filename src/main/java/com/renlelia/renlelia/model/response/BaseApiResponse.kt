package com.renlelia.renlelia.model.response

import com.renlelia.renlelia.util.NetworkResult
import retrofit2.Response

/**
 * Turns a Retrofit call into a NetworkResult: an HTTP success with a body is Success; any other
 * answer, or an exception, is Error.
 */
abstract class BaseApiResponse {
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {
        try {
            val response = apiCall()
            if (response.isSuccessful) {
                val body = response.body()
                body?.let { return NetworkResult.Success(body) }
            }
            return error("${response.code()} ${response.message()}")
        } catch (e: Exception) {
            return error(e.message ?: e.toString())
        }
    }

    private fun <T> error(errorMessage: String): NetworkResult<T> =
        NetworkResult.Error("Api call failed $errorMessage")
}
