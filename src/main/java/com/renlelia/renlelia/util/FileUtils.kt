package com.renlelia.renlelia.util

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {
    /**
     * The file-system path of a picked image. A file Uri gives its own path; any other Uri (a
     * content Uri from the gallery) is copied to a file in the cache, whose path is returned.
     */
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: ""
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }
}
