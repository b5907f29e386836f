/*
 * Fetches a bank statement by passing the language-token request straight to the remote data
 * source.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.BankStatementResponse
import retrofit2.Response

suspend fun Repository.requestBankStatement(request: LangTokenRequest) : Response<BankStatementResponse>  = remoteDataSource.bankStatement(request)
