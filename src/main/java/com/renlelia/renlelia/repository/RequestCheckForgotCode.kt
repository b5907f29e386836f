/*
 * Forwards a check-forgot-code request to the remote data source and returns its common response
 * without unwrapping it.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.CheckForgotCodeRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.requestCheckForgotCode(request: CheckForgotCodeRequest) : Response<CommonResponse> = remoteDataSource.checkForgotCode(request)
