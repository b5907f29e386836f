/*
 * Wraps a File and an OkHttp RequestBody inside a nested Data payload.
 */
package com.renlelia.renlelia.model.request

import java.io.File

import okhttp3.RequestBody

data class MediaUploadRequest(
    val data: Data
) {
    data class Data(
        val langType: File,
        val email: RequestBody
    )
}
