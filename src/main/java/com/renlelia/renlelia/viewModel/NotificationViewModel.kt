/*
 * Loads a remote image into a bitmap for a notification screen and exposes it, along with two
 * platform flags, through LiveData. loadImageUrl reuses a bitmap already held and only refreshes
 * the flags. Otherwise it fetches the image through Coil on the IO dispatcher, retries on error,
 * re-encodes the result as JPEG and posts it. updateBitmap clears the held bitmap so the next
 * loadImageUrl fetches again. The private helpers pick a black or white tint for a fullscreen icon
 * from the dominant colour of a bitmap or of a video frame, while notification data is passed
 * straight through from the repository as a Flow.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.renlelia.renlelia.R
import com.renlelia.renlelia.model.request.NotificationRequest
import com.renlelia.renlelia.model.response.NotificationResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.media.MediaMetadataRetriever

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val repository: Repository,
    application: Application) :
    AndroidViewModel(application) {
    /**
     * Backing holder for response; nothing in this class writes to it.
     */
    val _response = MutableLiveData<NetworkResult<NotificationResponse>>()
    val response: LiveData<NetworkResult<NotificationResponse>> = _response
    private val _bitmap = MutableLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> = _bitmap
    private val _isFacebook = MutableLiveData(false)
    val isFacebook: LiveData<Boolean> = _isFacebook
    private val _isInstagram = MutableLiveData(false)
    val isInstagram: LiveData<Boolean> = _isInstagram

    /**
     * Returns the repository's Flow unchanged; the caller collects it, and the results are not
     * stored in _response.
     */
    suspend fun notificationData(notificationRequest: NotificationRequest): Flow<NetworkResult<NotificationResponse>> {
        return repository.notificationData(notificationRequest)
    }

    fun loadImageUrl(context: Context, uri: String, isFacebook: Boolean, isInstagram: Boolean){
        // Each load starts with its own budget of three retries.
        viewModelScope.launch(Dispatchers.IO) {
            // A bitmap already held is kept, so a new uri is ignored until updateBitmap clears it
            // and only the flags change. Both branches use postValue because this block runs off
            // the main thread.
            if (bitmap.value != null) {
                _isFacebook.postValue(isFacebook)
                _isInstagram.postValue(isInstagram)
            } else {
                // A null result, whether from all attempts failing or from an exception, leaves
                // the previous bitmap value untouched, but the flags are still posted.
                loadImageAsBitmap(context, uri)?.let {
                    Log.d("NotificationViewModel", "isFacebook $isFacebook")
                    Log.d("NotificationViewModel", "isInstagram $isInstagram")
                    _bitmap.postValue(it)
                }
                _isFacebook.postValue(isFacebook)
                _isInstagram.postValue(isInstagram)
            }
        }
    }
    fun updateBitmap(){
        // Uses setValue, so this must be called on the main thread; afterwards the next
        // loadImageUrl fetches the image again instead of only updating the flags.
        _bitmap.value = null
    }

    private fun updateButtonColor(bitmap: Bitmap, button: ImageView,context:Context): ImageView {
        // generate runs asynchronously, so the tint is applied in the callback after this method
        // has already returned the button.
        Palette.from(bitmap).generate { palette ->
            val dominantColor = palette?.dominantSwatch?.rgb ?: Color.BLACK
            // A missing dominant swatch falls back to black, which isColorLight rates dark, so the
            // icon is then tinted white.
            val textColor = if (isColorLight(dominantColor)) Color.BLACK else Color.WHITE
            val drawable = ContextCompat.getDrawable(context, R.drawable.fullscreen)
            drawable?.setTint(textColor)
            button.setImageDrawable(drawable)
        }
        return button
    }

    private fun isColorLight(color: Int): Boolean {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // This is weighted luminance scaled to 0..1 and inverted: white gives 0, so it counts as
        // light and gets a black tint, while pure red gives 1 - 0.299 = 0.701, so it counts as
        // dark and gets a white tint.
        val darkness = 1 - (0.299 * red + 0.587 * green + 0.114 * blue) / 255
        return darkness < 0.5
    }

    private fun updateButtonColorFromUrl(videoUrl: String, button: ImageView,context:Context) {
        CoroutineScope(Dispatchers.Main).launch {
            // The frame is extracted on the IO dispatcher and the palette step runs back on Main;
            // if getFrameAtTime yields null, the button is left as it is.
            val bitmap = withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(videoUrl)
                retriever.getFrameAtTime()
            }
            if (bitmap != null) {
                updateButtonColor(bitmap, button, context)
            }
        }
    }


    private suspend fun loadImageAsBitmap(context: Context, imageUrl: String, count: Int = 0): Bitmap? {
        return try {
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .build()
            val imageLoader = Coil.imageLoader(request.context)
            when (val result = imageLoader.execute(request)) {
                is SuccessResult -> {
                    Log.d("NotificationViewModel", "Success $imageUrl")
                    val drawable = result.drawable
                    val bitmap = drawable.toBitmap()
                    val outputStream = ByteArrayOutputStream()
                    // Encoding at JPEG quality 80 and decoding again returns a bitmap built from
                    // the compressed bytes, without an alpha channel.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                    val compressedBitmap =
                        BitmapFactory.decodeStream(ByteArrayInputStream(outputStream.toByteArray()))
                    compressedBitmap
                }
                is ErrorResult -> {
                    // count starts at 0, so errors at 0, 1 and 2 retry and the fourth failed
                    // attempt returns null, giving at most four requests per load.
                    if (count >= 3) {
                        Log.d("NotificationViewModel", "Unexpected Error after 3 attempts $imageUrl")
                        return null
                    }
                    Log.d("NotificationViewModel", "Retrying... Attempt ${count + 1} $imageUrl")
                    loadImageAsBitmap(context, imageUrl, count + 1) // Retry loading the image
                }
            }
        } catch (e: Exception) {
            // Any exception during the request or the re-encoding ends the whole chain with null
            // instead of retrying.
            Log.d("NotificationViewModel", "Exception: ${e.message}")
            null
        }
    }
}
