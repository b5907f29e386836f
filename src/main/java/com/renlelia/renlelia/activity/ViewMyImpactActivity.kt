/*
 * Shows one notification fetched by id: its title, body and charity logo, plus its media either as
 * a still image or as an endlessly looping ExoPlayer video that can be moved into a full-screen
 * popup. onCreate reads the id from the launching intent, registers the view-model observers and
 * starts loadNotification. A successful result fills the mediaUrl, templateUrl and extension
 * fields, which the click handlers, popup and share methods read later. The player field exists
 * only after a video loads, so every handler and lifecycle callback checks ::player.isInitialized
 * first. The Facebook and Instagram buttons ask the view model for the template bitmap; the
 * observers share it when the matching flag turns true.
 */
package com.renlelia.renlelia.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.renlelia.renlelia.BuildConfig
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityViewMyImpactBinding
import com.renlelia.renlelia.model.request.NotificationRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.DoubleClickListener
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.NotificationViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewMyImpactActivity : BaseActivity() {

    /**
     * Inflated lazily; setContentView(b.root) in onCreate is the first access, so every later view
     * reference points into that same tree.
     */
    val b by lazy { ActivityViewMyImpactBinding.inflate(layoutInflater) }
    /**
     * Counts refetches after NetworkResult.Error and is never reset, so the activity makes at most
     * three retries over its whole life.
     */
    var retryCount = 0
    var playerRetryCount = 0
    /**
     * Assigned only in playVideo, which runs only for non-image media; an image notification never
     * creates a player.
     */
    lateinit var player: SimpleExoPlayer
    val notificationViewModel: NotificationViewModel by viewModels()
    /**
     * Non-null while the full-screen popup is showing; videoPopup returns early when it is set, so
     * only one popup can be open.
     */
    var popupWindow: PopupWindow? = null
    var isPlayerStart: Boolean = false
    var parent: ViewGroup? = null
    var mContext: Context? = null
    /**
     * The media URL's suffix from its last dot, dot included. It is matched exactly against .jpg,
     * .gif, .png and .jpeg, and any other suffix is handled as video.
     */
    var extension = ""
    var mediaUrl=""
    /**
     * URL of the shareable image; the share row is made visible only when this is non-empty.
     */
    var templateUrl=""
    var notificationTitle = ""
    var notificationId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        b.llUp.txtTitle.text = "My Donations"
        addObservers()
        // getStringExtra returns null when the extra is absent, and toString() turns that into the
        // text "null" instead of failing.
        notificationId = intent.getStringExtra("notification_id").toString()
        loadNotification(notificationId)


        // Stops playback before finishing when a player exists; releasing it is left to onDestroy.
        b.llUp.ivBack.setOnClickListener {
            if(::player.isInitialized){
                if(player!=null) {
                    player.stop()
                    finish()
                }
            }
            else
            {
                finish()
            }

        }

        // Acts only once a player exists, that is, after a video notification has loaded.
        b.icFullScreen.setOnClickListener {
            if(::player.isInitialized && player!=null) {
                print("TAP: single")
                videoPopup(activity, mediaUrl)
            }
        }


        // The second callback opens the full-screen popup for video media only; the first just
        // prints.
        b.clRoot.setOnClickListener(
            DoubleClickListener(
                {
                    print("TAP: single")
                },
                {
                    // The same four-suffix test as in loadNotification, so image media ignores
                    // this gesture.
                    if (extension != ".jpg" && extension != ".gif" && extension != ".png" && extension != ".jpeg") {
                    if(::player.isInitialized && player!=null) {
                        print("TAP: single")
                        videoPopup(activity, mediaUrl)
                    }
                }
                }
            )
        )

        b.icFace.setOnClickListener {
            // The two flags are isFacebook and isInstagram; the observers in addObservers act on
            // the flag that is true.
            notificationViewModel.loadImageUrl(this,templateUrl, true, false)
        }

        b.icInsta.setOnClickListener {
            notificationViewModel.loadImageUrl(this,templateUrl, false, true)
        }

        b.icLinked.setOnClickListener {
            shareOnLinkedIn()
        }

    }

    /**
     * Each observer acts only when its flag is true, and it reads the bitmap's value at that
     * moment; if no bitmap is loaded yet, nothing is shared.
     */
    private fun addObservers() {
        notificationViewModel.isFacebook.observe(this) { isFacebook ->
            if(isFacebook!=null  && isFacebook){
                notificationViewModel.bitmap.value?.let { shareOnFacebook(it) }
            }
        }

        notificationViewModel.isInstagram.observe(this) { isInstagram ->
            if(isInstagram!=null  && isInstagram){
                notificationViewModel.bitmap.value?.let { bitmapFile->
                    try {
                        // If getImageUri returns null, the !! on the next line throws, the catch
                        // below takes it, and nothing is shared.
                        val imageUri: Uri? = getImageUri(this, bitmapFile)
                        shareOnInstagram(imageUri!!)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun downloadImageOrVideoForInstagram() {
        Glide.with(this)
            .asBitmap()
            .load(templateUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val imageUri = getImageUri(this@ViewMyImpactActivity, resource)
                    shareOnInstagram(imageUri!!)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


    /**
     * Mode.AUTOMATIC lets the Facebook SDK choose how the share dialog is shown.
     */
    private fun shareOnFacebook(bitmap: Bitmap?) {
        val shareDialog = ShareDialog(activity)
        val photo = SharePhoto.Builder()
            .setBitmap(bitmap)
            .build()
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .build()
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
    }

    /**
     * Runs only with a network connection. It builds the request from langType "1", the stored
     * token and the id, then collects the view model's result flow. Success fills the screen,
     * Error refetches and Loading shows the progress indicator.
     */
    private fun loadNotification(notificationId:String) {
        if (utils.isNetworkAvailable()) {
            val request = NotificationRequest(
                NotificationRequest.Data(
                    langType = "1",
                    token = pref.getString(Const.token).toString(),
                    notificationId = notificationId
                )
            )

            lifecycleScope.launch {
                notificationViewModel.notificationData(request).collect {
                    when (it) { // Handle the result using a when-expression
                        is NetworkResult.Success -> {
                            utils.dismissTProgress()
                            // Any status other than "1" leaves the views as they are.
                            if (it.data!!.status == "1") {
                                // For example, a mediaUrl ending in "clip.mp4" gives ".mp4", which
                                // the suffix tests below treat as video.
                                extension = it.data.data.mediaUrl.substring(it.data.data.mediaUrl.lastIndexOf("."))
                                Log.d("EXTENSION",extension)
                                b.tvTitle.text = it.data.data.title
                                b.tvDesc.text = it.data.data.body
                                notificationTitle = it.data.data.title
                                Glide.with(getActivity())
                                    .load(it.data.data.mediaUrl)
                                    .into(b.image)

                                Glide.with(getActivity())
                                    .load(it.data.data.charityLogo)
                                    .placeholder(R.drawable.ic_charities)
                                    .into(b.iCharityLogo)

                                mediaUrl=it.data.data.mediaUrl
                                templateUrl=it.data.data.templateUrl

                                Log.d("MEDIAURL",mediaUrl)
                                Log.d("MEDIAURL_SHARE",templateUrl)

                                // Preloads the template bitmap with both flags false, so the
                                // observers do not share it yet; the share buttons then find it
                                // ready.
                                if (templateUrl.isNotEmpty()) {
                                    notificationViewModel.loadImageUrl(this@ViewMyImpactActivity,templateUrl, isFacebook = false, isInstagram = false)
                                    b.shareContent.visibility = View.VISIBLE
                                }

                                if (extension == ".jpg" || extension == ".gif" || extension == ".png" || extension == ".jpeg") {
                                    b.icPaly.visibility = View.GONE
                                }
                                else{
                                    b.icPaly.visibility = View.VISIBLE
                                }

                                if (extension == ".jpg" || extension == ".gif" || extension == ".png" || extension == ".jpeg") {
                                    b.icFullScreen.visibility=View.GONE
                                    b.viewFull.visibility=View.GONE
                                } else {
                                    b.image.visibility = View.GONE
                                    b.icPaly.visibility = View.GONE
                                    b.icFullScreen.visibility=View.VISIBLE
                                    b.viewFull.visibility=View.VISIBLE
                                    b.rlVideoView.visibility = View.VISIBLE

                                    updateButtonColorFromUrl(mediaUrl, b.icFullScreen)

                                    playVideo(getActivity(), mediaUrl, b.videoView, b.exoplayer, b.progressbar)
                                }


                            } else {
                                utils.dismissBProgress()
                            }
                            notificationViewModel._response.value = null
                        }

                        is NetworkResult.Error -> {
                            utils.dismissTProgress()
                            // Each retry calls loadNotification again, which launches a new
                            // collection of a fresh request.
                            if (retryCount < 3) {
                                retryCount++
                                loadNotification(notificationId)
                            }
                        }

                        is NetworkResult.Loading -> {
                            utils.showTProgress()
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * Palette.generate runs asynchronously and delivers its result on the main thread, so the
     * button can be changed inside the callback. With no dominant swatch, black is assumed and the
     * icon turns white.
     */
    private fun updateButtonColor(bitmap: Bitmap, button:ImageView) {
        Palette.from(bitmap).generate { palette ->
            val dominantColor = palette?.dominantSwatch?.rgb ?: Color.BLACK
            val iconColor = if (isColorLight(dominantColor)) {
                Color.BLACK
            } else {
                Color.WHITE
            }

            // Update the drawable for the button
            val buttonDrawable = ContextCompat.getDrawable(this, R.drawable.fullscreen)
            buttonDrawable?.setTint(iconColor)

            // Set the tinted drawable as the button's image
            button.setImageDrawable(buttonDrawable)
        }
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114. Pure red gives darkness 1 − 76.2/255
     * ≈ 0.70, so it is dark. Grey 128 gives 1 − 128/255 ≈ 0.498, below 0.5, so it is light and
     * gets a black icon.
     */
    private fun isColorLight(color: Int): Boolean {
        val darkness =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness < 0.5
    }

    private fun updateButtonColorFromUrl(videoUrl: String, button: ImageView) {
        try {
            // Fetching a frame from the URL can be slow, so it runs on the IO dispatcher. The
            // outer try catches only failures in launching the coroutine, not in the work itself.
            lifecycleScope.launch(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(videoUrl)
                    // frameAtTime returns a frame or null; null skips the tint and leaves the icon
                    // as it is.
                    val bitmap = retriever.frameAtTime

                    // Switch to UI thread to update button color
                    bitmap?.let {
                        withContext(Dispatchers.Main) {
                            updateButtonColor(it,button)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("RETRIEVER",e.message+"}")
                    e.printStackTrace()
                } finally {
                    // Released in finally, so the retriever is freed on both success and error.
                    retriever.release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Puts the existing player into a full-screen PopupWindow's PlayerView, so playback continues
     * instead of restarting. Closing it through relativeBack clears popupWindow, so the popup can
     * open again, releases the player and builds a fresh one on the inline view.
     */
    private fun videoPopup(ctx: Context?, videoUrl: String) {
        if (popupWindow != null)
            return

        val inflater = layoutInflater
        val customView = inflater.inflate(R.layout.popup_full_screen_video, null, false)

        popupWindow = PopupWindow(
            customView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        popupWindow!!.showAtLocation(customView, Gravity.CENTER, 0, 0)

        mContext=ctx

        val relativeBack = customView.findViewById<RelativeLayout>(R.id.relativeBack)

        isPlayerStart = true

        relativeBack.setOnClickListener(View.OnClickListener { v: View? ->
            popupWindow?.dismiss()
            popupWindow = null
            // The released player cannot be reused, which is why playVideo rebuilds one right
            // after.
            player.stop()
            player.release()
            playVideo(getActivity(),mediaUrl, b.videoView, b.exoplayer, b.progressbar)
        })

        if (mContext == null) return  // Ensure mContext is not null

        // Attach the existing player to the popup's view
        val trackSelector = DefaultTrackSelector(mContext!!)
        val exoPlayerView = customView.findViewById<PlayerView>(R.id.exoplayer)
        // The same player instance is reattached, so the popup shows the video without preparing
        // the media again.
        exoPlayerView.player = player
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
    }

    /**
     * Toggling playWhenReady here and in onPause keeps the playback position across pause and
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if(::player.isInitialized && player!=null) {
            player.playWhenReady = true
        }

    }

    override fun onPause() {
        super.onPause()
        if(::player.isInitialized && player!=null) {
            player.playWhenReady = false
        }
    }

    /**
     * Releases the player's decoders and network resources when the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(::player.isInitialized && player!=null) {
            player.stop()
            player.release()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed() already finishes the activity; the player is stopped and released
        // after it.
        super.onBackPressed()
        if(::player.isInitialized){
            if(player!=null) {
                player.stop()
                player.release()
                finish()
            }
        }
        else
        {
            finish()
        }
    }

    /**
     * Every call creates a new SimpleExoPlayer and overwrites the field; onPlayerError and the
     * popup's close handler release the old one before calling again.
     */
    private fun playVideo(ctx: Context?, videoUrl: String, videoView: VideoView, exoplayer: PlayerView, progressbar: ProgressBar) {
        mContext = ctx
        isPlayerStart = true

        mContext?.let {
            val trackSelector: TrackSelector = DefaultTrackSelector(it)

            player = ExoPlayerFactory.newSimpleInstance(it, trackSelector)
            exoplayer.player = player
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.playWhenReady = true
            // RESIZE_MODE_FILL stretches the video to the view's bounds and ignores its aspect
            // ratio.
            exoplayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

            val dataSourceFactory: DataSource.Factory =
                DefaultDataSourceFactory(
                    it,
                    Util.getUserAgent(it, "com.renlelia.renlelia")
                )
            val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()
            val uri: Uri = Uri.parse(videoUrl)
            // ExtractorMediaSource plays progressive files such as MP4 from the URL, not adaptive
            // streams.
            val mediaSource: MediaSource = ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null)

            // Preparing starts buffering; with playWhenReady already true, playback begins once
            // enough data is loaded.
            player.prepare(mediaSource)

            player.addListener(object : Player.EventListener{
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                }

                // An error releases and rebuilds the player at most three times; after that the
                // failed player is left as it is.
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    Log.d("Player","${error.message}")
                    // The counter is a field, so all players this activity creates share the three
                    // rebuilds, including players built after the popup closes.
                    if (playerRetryCount < 3) {
                        playerRetryCount++
                        player.stop()
                        player.release()
                        playVideo(ctx, videoUrl, videoView, exoplayer, progressbar)
                    }
                }
            })



        }
    }

    /**
     * Sends the image URI as EXTRA_STREAM with the notification title as text. setPackage limits
     * the targets to the Instagram app, and the chooser wraps that intent.
     */
    private fun shareOnInstagram(imageUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

        // Set Instagram as the target app
        shareIntent.setPackage("com.instagram.android")

        // Optionally, you can add the ability for the user to grant permission for the shared content
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        // To pass a message along with the image content
        shareIntent.putExtra(Intent.EXTRA_TEXT, notificationTitle)

        startActivity(Intent.createChooser(shareIntent, "Share to"))
    }

    /**
     * Sends templateUrl as plain text with no target package, so the system asks the user which
     * app to use.
     */
    private fun shareOnLinkedIn() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        shareIntent.putExtra(Intent.EXTRA_TEXT, templateUrl)

        startActivity(shareIntent)
    }


    /**
     * An app may not write the public Pictures directory itself (from Android 10 only MediaStore
     * may, and below 10 the app holds no storage write permission): below 10 the JPEG goes to the
     * app's cache and its FileProvider URI is returned, from 10 on the MediaStore entry's URI.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        // The name has the form IMG_yyyyMMdd_HHmmss.jpg, so below Android 10 two saves within the
        // same second overwrite the same cache file.
        val currentDateTime = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageName = "IMG_$currentDateTime.jpg"

        val imagePath = inContext.cacheDir
        val file = File(imagePath, imageName)

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val fos = FileOutputStream(file)
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                // The authority must match a FileProvider declared with it, and that provider's
                // paths must cover the cache directory; otherwise getUriForFile throws, and the
                // catch below returns null.
                return FileProvider.getUriForFile(inContext, BuildConfig.APPLICATION_ID + ".provider", file)
            }

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are written
                // and the flag is cleared below.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val resolver = inContext.contentResolver
            // insert can return null; the let block is then skipped and the method returns null.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let { imageUri ->
                resolver.openOutputStream(imageUri)?.use { outputStream ->
                    inImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }

                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(imageUri, values, null, null)

                return imageUri
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }



}
