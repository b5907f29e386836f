/*
 * Forwards a contact-us message to the remote data source and hands back its common response
 * unchanged.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.ContactUsRequest
import com.renlelia.renlelia.model.response.CommonResponse
import retrofit2.Response

suspend fun Repository.requestContactUs(request: ContactUsRequest) : Response<CommonResponse>  = remoteDataSource.contactUs(request)
