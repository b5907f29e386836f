/*
 * Requests account deletion remotely, and the repository adds no checks, so validation rests with
 * callers or the server.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.DeleteAccountRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.requestDeleteAccount(request: DeleteAccountRequest) : Response<CommonResponse> = remoteDataSource.deleteAccount(request)
