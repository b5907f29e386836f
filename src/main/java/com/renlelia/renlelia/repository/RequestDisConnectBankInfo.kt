/*
 * Unlinks bank details using only the language-token request, the same request type the bank
 * statement call takes.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.requestDisConnectBankInfo(request: LangTokenRequest) : Response<CommonResponse>  = remoteDataSource.disConnectBankInfo(request)
