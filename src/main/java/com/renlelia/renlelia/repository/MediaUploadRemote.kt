/*
 * Uploads one request body together with one multipart file part through the remote data source,
 * returning the Retrofit response as received.
 */
package com.renlelia.renlelia.repository

import com.renlelia.renlelia.model.response.MediaUploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

internal suspend fun Repository.mediaUploadRemote(
    body: RequestBody,
    part: MultipartBody.Part
): Response<MediaUploadResponse> = remoteDataSource.mediaUpload(body, part)
