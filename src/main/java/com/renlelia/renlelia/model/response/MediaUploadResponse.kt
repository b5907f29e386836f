package com.renlelia.renlelia.model.response

data class MediaUploadResponse(
    val `data`: Data,
    val message: String,
    val status: String
) {
    /**
     * image is the stored file name that later requests send; imageUrl is where it is served.
     */
    data class Data(
        val image: String,
        val imageUrl: String
    )
}
