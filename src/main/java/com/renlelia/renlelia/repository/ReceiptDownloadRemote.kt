/*
 * Requests a receipt download from the remote data source and returns the Retrofit response,
 * leaving status and body checks to callers.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.request.ReceiptDownloadRequest
import com.renlelia.renlelia.model.response.ReceiptDownloadResponse
import retrofit2.Response

internal suspend fun Repository.receiptDownloadRemote(request: ReceiptDownloadRequest): Response<ReceiptDownloadResponse> =
    remoteDataSource.receiptDownload(request)
