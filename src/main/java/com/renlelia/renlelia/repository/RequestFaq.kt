/*
 * Loads FAQ content with the language-token request and returns the remote data source's Response
 * unwrapped.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.FaqResponse
import retrofit2.Response

suspend fun Repository.requestFaq(request: LangTokenRequest) : Response<FaqResponse>  = remoteDataSource.faq(request)
