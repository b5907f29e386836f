/*
 * Links bank details through the remote data source, and any error status stays inside the
 * returned Response for callers.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.ConnectBankInfoRequest
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import retrofit2.Response

suspend fun Repository.requestConnectBankInfo(request: ConnectBankInfoRequest) : Response<ConnectBankInfoResponse>  = remoteDataSource.connectBankInfo(request)
