/*
 * Shows the content of queued notifications one at a time and lets the user share it. callApi
 * reads a comma-separated id list from preferences, cancels the shown notifications and fetches
 * the first id through NotificationViewModel; loadNotification then fills title, body and either
 * an image or a looping ExoPlayer video. After each id is shown or dropped, the remaining ids are
 * written back to the same preference key, and back navigation either reopens this activity for
 * the next id or goes to the dashboard. The lateinit player is created only for video content and
 * is shared by the inline view, the fullscreen popup and the lifecycle callbacks, so those
 * callbacks check isInitialized first. Sharing goes through the view model's template bitmap and
 * its isFacebook/isInstagram flags, which the observers turn into share dialogs or intents.
 */
package com.renlelia.renlelia.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView

import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.renlelia.renlelia.BuildConfig
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityNotificationCongratsBinding
import com.renlelia.renlelia.model.request.NotificationRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.DoubleClickListener
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.NotificationViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationCongratsActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so every
     * later use of b sees the same views.
     */
    val b by lazy {
        ActivityNotificationCongratsBinding.inflate(layoutInflater)
    }
    val notificationViewModel: NotificationViewModel by viewModels()
    /**
     * Assigned only in playVideo, which runs only for non-image media; a new instance replaces the
     * old one on each playVideo call.
     */
    lateinit var player: SimpleExoPlayer
    /**
     * Suffix of mediaUrl from its last dot, dot included, e.g. ".mp4"; it is compared
     * case-sensitively against ".jpg", ".gif", ".png" and ".jpeg" to choose image or video
     * handling.
     */
    var extension: String = ""
    /**
     * Non-null while the fullscreen popup is open; videoPopup returns early when it is set, so
     * only one popup exists at a time.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Counts network-error retries for the current id; callApi resets it to zero.
     */
    var retryCount = 0
    /**
     * Counts player rebuilds after playback errors; playVideo does not reset it, so the limit of
     * three applies to this activity instance as a whole.
     */
    var playerRetryCount = 0
    var mediaUrl: String = ""
    /**
     * URL of the share image; it is also sent as plain text by shareOnLinkedIn.
     */
    var templateUrl = ""
    var isPlayerStart: Boolean = false
    var mContext: Context? = null

    // Activity already declares a final getParent(), so the getter gets its own JVM name
    @get:JvmName("getParentView")
    var parent: ViewGroup? = null

    /**
     * Used as EXTRA_TEXT when sharing to Instagram.
     */
    var notificationTitle: String = ""
    /**
     * Ids still to be shown; index 0 is the one fetched, and after each removal the list is joined
     * with commas and stored under "NOTIFICATIONS_ID".
     */
    var listId: ArrayList<String> = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        b.llUp.txtTitle.text = "My Donations"
        // Observers are registered before callApi, so they are already attached when a fetched
        // notification triggers loadImageUrl.
        addObservers()
        callApi()
        b.llUp.ivBack.setOnClickListener {
            // An empty list means no ids remain, so the dashboard is started and finishAffinity
            // clears this task; otherwise a fresh instance of this activity is started and reads
            // the remaining ids from preferences. Example: after "12" is fetched from "12,15,20",
            // the new instance loads "15".
            if (listId.isEmpty()) {
                if (this::player.isInitialized) {
                    player.stop()
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finishAffinity()
                } else {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finishAffinity()
                }

            } else {
                if (this::player.isInitialized) {
                    player.stop()
                    startActivity(
                        Intent(
                            this,
                            NotificationCongratsActivity::class.java
                        )
                    )
                    this.finish()
                } else {
                    startActivity(
                        Intent(
                            this,
                            NotificationCongratsActivity::class.java
                        )
                    )
                    this.finish()
                }
            }
        }
        // Fullscreen is offered only once a player exists, that is, only for video content.
        b.icFullScreen.setOnClickListener {
            if (this::player.isInitialized) {
                print("TAP: single")
                videoPopup(activity, mediaUrl)
            }
        }

        // pass both click listeners to a new DoubleClickListener
        b.clRoot.setOnClickListener(
            DoubleClickListener(
                onSingleClick = { view -> // single click event
                    print("TAP: single")
                },
                onDoubleClick = { view -> // double click event
                    if (!(extension == ".jpg" || extension == ".gif" || extension == ".png" || extension == ".jpeg")) {
                        // A double tap opens the popup only for non-image extensions that already
                        // have a player.
                        if (this::player.isInitialized) {
                            videoPopup(activity, mediaUrl)
                        }
                    }

                }
            ))

        b.icFace.setOnClickListener {
            // Reloads the template with the Facebook flag; the isFacebook observer in addObservers
            // shares the view model's bitmap once the flag emits true.
            notificationViewModel.loadImageUrl(this, templateUrl, isFacebook = true, isInstagram = false)
        }
        b.icInsta.setOnClickListener {
            notificationViewModel.loadImageUrl(this, templateUrl, isFacebook = false, isInstagram = true)
        }
        b.icLinked.setOnClickListener {
            // Shares the template URL as text rather than as an image.
            shareOnLinkedIn()
        }
    }

    private fun addObservers() {
        notificationViewModel.isFacebook.observe(this, Observer {
            // Reads bitmap.value at the moment the flag is true; if no bitmap has been stored yet,
            // nothing is shared.
            if (it != null && it) {
                notificationViewModel.bitmap.value?.let { bitmap -> shareOnFacebook(bitmap) }

            }
        })
        notificationViewModel.isInstagram.observe(this, Observer {
            if (it != null && it) {
                notificationViewModel.bitmap.value?.let {
                    try {
                        // A null URI from getImageUri makes !! throw, and the catch below only
                        // logs it, so no share sheet opens.
                        shareOnInstagram(getImageUri(this, it)!!)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * Loads templateUrl as a Bitmap with Glide, writes it through getImageUri and hands the URI to
     * Instagram; onLoadCleared stays empty because the bitmap is not kept after use.
     */
    private fun downloadImageOrVideoForInstagram() {
        Glide.with(this).asBitmap().load(templateUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    shareOnInstagram(getImageUri(this@NotificationCongratsActivity, resource)!!)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun shareVideoOnFacebook(videoPath: String) {

        val videoFileUri = Uri.fromFile(File(videoPath))

        val shareDialog: ShareDialog = ShareDialog(activity);
        shareDialog.show(
            ShareVideoContent.Builder().setVideo(ShareVideo.Builder().setLocalUrl(videoFileUri).build()).build(),
            ShareDialog.Mode.AUTOMATIC
        )
    }

    private fun captureScreenshot() {

//        Initialize a new instance of ShareDialog
        val shareDialog: ShareDialog = ShareDialog(activity);

//        Our entire screen where we can easily get the bitmap of the screen
        val rl = this.findViewById<LinearLayout>(R.id.ll)!!

        // A null result is still passed to the photo builder; see getScreenShotFromView for when
        // that happens.
        val image: Bitmap? = getScreenShotFromView(rl)

        val sharePhoto: SharePhoto = SharePhoto.Builder().setBitmap(image).build()

//Finally share through the share dialog
        shareDialog.show(
            SharePhotoContent.Builder().addPhoto(sharePhoto).build(),
            ShareDialog.Mode.AUTOMATIC
        )

    }

    override fun onBackPressed() {
        // super is called first, so the activity is already finishing when the navigation below
        // runs; the branches match the back button in onCreate, plus a player release.
        super.onBackPressed()
        if (listId.isEmpty()) {
            if (this::player.isInitialized) {
                player.stop()
                player.release()
                startActivity(Intent(this, DashboardActivity::class.java))
                finishAffinity()
            } else {
                startActivity(Intent(this, DashboardActivity::class.java))
                finishAffinity()
            }

        } else {
            if (this::player.isInitialized) {
                player.stop()
                player.release()
                startActivity(
                    Intent(
                        this,
                        NotificationCongratsActivity::class.java
                    )
                )
                this.finish()
            } else {
                startActivity(
                    Intent(
                        this,
                        NotificationCongratsActivity::class.java
                    )
                )
                this.finish()
            }
        }
    }


    private fun shareOnFacebook(bitmap: Bitmap) {
        val shareDialog: ShareDialog = ShareDialog(activity);

        val sharePhoto: SharePhoto = SharePhoto.Builder().setBitmap(bitmap).build()
        shareDialog.show(
            SharePhotoContent.Builder().addPhoto(sharePhoto).build(),
            ShareDialog.Mode.AUTOMATIC
        )
    }

    /**
     * Collects the view model's flow for one id: Loading shows progress, Success with status "1"
     * fills the screen, any other status drops the id, and Error retries up to three times before
     * dropping it.
     */
    fun loadNotification(
        notificationId: String
    ) {
        // When offline nothing is fetched and the id stays in the list and in preferences.
        if (utils.isNetworkAvailable()) {

            val request = NotificationRequest(
                data = NotificationRequest.Data(
                    langType = "1",
                    token = pref.getString(Const.token).toString(),
                    notificationId = notificationId
                )

            )

            // The collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                notificationViewModel.notificationData(request).collect { values ->
                    when (values) {
                        is NetworkResult.Success -> {

                            utils.dismissTProgress()
                            // data!! throws if a Success arrives without a body.
                            values.data!!.let { response ->
                                if (response.status == "1") {
                                    Log.d("NOTIFICATIONS_ID", "currently fetched $notificationId")
                                    // Remove the id once its content has loaded (or its fetch has
                                    // finally failed, below), then store what is left. Fetching
                                    // "12" from "12,15,20" stores "15,20".
                                    listId.remove(notificationId);
                                    pref.setString("NOTIFICATIONS_ID", listId.joinToString(","))
                                    response.data.let {
                                        val url = it.mediaUrl
                                        // The URL must contain a dot, or lastIndexOf gives -1 and
                                        // substring throws. Example: ".../clip.mp4" gives ".mp4",
                                        // which is not an image suffix and so takes the video
                                        // branch.
                                        extension = url.substring(url.lastIndexOf("."))
                                        Log.d("EXTENSION", extension)

                                        b.tvTitle.text = it.title
                                        b.tvDesc.text = it.body
                                        notificationTitle = it.title

                                        // The media URL is always loaded into b.image; for videos
                                        // that view is hidden further down.
                                        Glide.with(activity).load(it.mediaUrl).into(b.image)
                                        Glide.with(activity).load(it.charityLogo)
                                            .placeholder(R.drawable.ic_charities).into(b.iCharityLogo)
                                        mediaUrl = it.mediaUrl
                                        templateUrl = it.templateUrl

                                        Log.d("MEDIAURL", mediaUrl)
                                        Log.d("MEDIAURL_SHARE", templateUrl)

                                        // Both flags are false here, so the observers share
                                        // nothing; the call only preloads the template bitmap, and
                                        // the share row appears only when a template exists.
                                        if (templateUrl.isNotEmpty()) {
                                            notificationViewModel.loadImageUrl(this@NotificationCongratsActivity, templateUrl, isFacebook = false, isInstagram = false)
                                            b.shareContent.visibility = View.VISIBLE
                                        }

                                        // For images the play icon stays hidden; for videos it is
                                        // set visible here and hidden again in the video branch
                                        // below, where the inline player takes its place.
                                        if (extension == ".jpg" || extension == ".gif" || extension == ".png" || extension == ".jpeg") {
                                            // show image
                                            b.icPaly.visibility = View.GONE
                                        } else {

                                            b.icPaly.visibility = View.VISIBLE
                                        }
                                        if (extension == ".jpg" || extension == ".gif" || extension == ".png" || extension == ".jpeg") {
                                            // show image
                                            b.icFullScreen.visibility = View.GONE
                                            b.viewFull.visibility = View.GONE
                                        } else {
                                            //show video
                                            // Initialize the player.
                                            b.image.visibility = View.GONE
                                            b.icPaly.visibility = View.GONE
                                            b.icFullScreen.visibility = View.VISIBLE
                                            b.viewFull.visibility = View.VISIBLE
                                            b.rlVideoView.visibility = View.VISIBLE
                                            // Runs on a background coroutine, so the icon tint may
                                            // arrive after playback has started.
                                            updateButtonColorFromUrl(mediaUrl, b.icFullScreen)


                                            // Creates the player for this URL; from here on the
                                            // isInitialized guards in the click and lifecycle
                                            // handlers pass.
                                            playVideo(activity, mediaUrl, b.videoView, b.exoplayer, b.progressbar)




                                        }
                                    }


                                } else {
                                    // A status other than "1" drops the id without any retry.
                                    utils.dismissBProgress()
                                    listId.remove(notificationId)
                                    pref.setString("NOTIFICATIONS_ID", listId.joinToString(","))
                                }
                                // Clears the view model's response after each Success, whether or
                                // not the status was "1".
                                notificationViewModel._response.value = null
                            }
                        }
                        is NetworkResult.Error -> {
                            utils.dismissTProgress()
                            // retryCount is reset only in callApi, so one id gets the first
                            // request plus at most three retries; then it is dropped, so back
                            // moves on to the next id or to the dashboard.
                            if (retryCount < 3) {
                                retryCount++
                                loadNotification(notificationId)
                            } else {
                                // After the retries are used up, the id is removed and the
                                // shortened list is stored, as in the success path.
                                listId.remove(notificationId)
                                pref.setString("NOTIFICATIONS_ID", listId.joinToString(","))
                            }
                        }
                        is NetworkResult.Loading -> {
                            // The spinner is closed by dismissTProgress in the Success and Error
                            // branches.
                            utils.showTProgress()
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    fun updateButtonColor(bitmap: Bitmap, button: ImageView) {
        // Palette runs asynchronously; without a dominant swatch black is assumed, which yields a
        // white icon.
        Palette.from(bitmap).generate { palette ->
            val dominantColor = palette?.dominantSwatch?.rgb ?: Color.BLACK
            // Light backgrounds get a black icon and dark ones a white icon, so the fullscreen
            // button stays visible on top of the video.
            val textColor = if (isColorLight(dominantColor)) Color.BLACK else Color.WHITE

            val originalDrawable = ContextCompat.getDrawable(this, R.drawable.fullscreen)
            val tintedDrawable = originalDrawable?.apply {
                setTint(textColor)
            }
            button.setImageDrawable(tintedDrawable)
        }
    }

    private fun isColorLight(color: Int): Boolean {
        // Darkness is one minus the weighted luma over 255. White (255,255,255) gives 0, so it is
        // light and the icon is black. Pure red gives 1 − 0.299 = 0.701, so it is dark and the
        // icon is white. Grey 128 gives 0.498, which is just under 0.5 and so counts as light.
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness < 0.5
    }

    /**
     * Grabs one frame of the video on the IO dispatcher, switches to Main for Palette and the view
     * update, and always releases the retriever in finally; the outer try covers only the launch
     * call.
     */
    fun updateButtonColorFromUrl(videoUrl: String, button: ImageView) {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(videoUrl)
                    // Without a time argument the retriever picks any frame it chooses; a null
                    // frame leaves the icon untinted.
                    val frame = retriever.getFrameAtTime()
                    if (frame != null) {
                        withContext(Dispatchers.Main) {
                            updateButtonColor(frame, button)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("RETRIEVER", "${e.message}}")
                    e.printStackTrace()
                } finally {
                    retriever.release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        if (this::player.isInitialized) {
            // Resumes playback paused by onPause; this only happens once a video player has been
            // created.
            player.setPlayWhenReady(true)

        }
    }

    /**
     * Resets the retry counter, reads the queued ids, and fetches only the first one; the rest are
     * handled by later instances opened through back navigation.
     */
    private fun callApi() {
        retryCount = 0
        // The !! throws if the preference returns null; an empty string skips loading and leaves
        // the layout's default views.
        val notificationIds = pref.getString("NOTIFICATIONS_ID")!!

        if (notificationIds.isNotEmpty()) {
            // Example: "12,15,20" becomes ["12","15","20"], and "12" is loaded. The copy into
            // ArrayList makes the list mutable so ids can be removed.
            val list = notificationIds.split(",")
            listId = ArrayList(list)

            // Clears all of this app's shown notifications once their ids have been queued here.
            NotificationManagerCompat.from(this).cancelAll();
            loadNotification(listId[0])
        }
    }


    override fun onPause() {
        super.onPause()
        if (this::player.isInitialized) {
            player.setPlayWhenReady(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //Trash the player and player ref
        if (this::player.isInitialized) {
            // Runs after onBackPressed has already released the player, because lateinit stays
            // initialized after release.
            player.stop()
            player.release()
        }
    }


    /**
     * Moves the existing player into a fullscreen popup instead of creating a new one; the popup's
     * back button dismisses it, releases that player and rebuilds the inline player with
     * playVideo, so playback starts again from the beginning.
     */
    private fun videoPopup(
        ctx: Context,
        videoUrl: String
    ) {
        // A second call while the popup is open does nothing.
        if (popupWindow != null) {
            return
        }
        //We need to get the instance of the LayoutInflater use the context of this activity
        val inflater =
            layoutInflater
        //Inflate the view from a predefined XML layout
        val layout = inflater.inflate(
            R.layout.popup_full_screen_video,
            null,
            false
        )
        // create a full screen PopupWindow
        popupWindow = PopupWindow(
            layout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // display the popup in the center
        popupWindow?.showAtLocation(layout, Gravity.CENTER, 0, 0)
        mContext = ctx
        val backButton = layout.findViewById<RelativeLayout>(R.id.relativeBack)
        isPlayerStart = true
        // popupWindow is cleared so a later tap can open the popup again.
        backButton.setOnClickListener {
            if (popupWindow != null) {
                popupWindow?.dismiss()
            }
            popupWindow = null
            player.stop()
            player.release()
            playVideo(activity, mediaUrl, b.videoView, b.exoplayer, b.progressbar)
        }
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            this@NotificationCongratsActivity,
            "ExoPlayerSample"
        )
        val exoPlayerView: PlayerView =
            layout.findViewById(R.id.exoplayer)
        // The same player instance now renders into the popup's PlayerView.
        exoPlayerView.player = player
        player.setRepeatMode(Player.REPEAT_MODE_ALL)
        player.playWhenReady = true

    }

    /**
     * Builds a new looping ExoPlayer for videoUrl, attaches it to the given PlayerView, prepares
     * an extractor-based media source and adds an error listener that rebuilds the player. A null
     * ctx returns before any player is created.
     */
    fun playVideo(ctx: Context?, videoUrl: String, videoView: VideoView, exoplayer: PlayerView, progressbar: ProgressBar) {
        mContext = ctx
        isPlayerStart = true
        if (ctx == null) {
            return
        }
        val trackSelector = DefaultTrackSelector(ctx)
        player = ExoPlayerFactory.newSimpleInstance(ctx, trackSelector)
        exoplayer.player = player
        player.setRepeatMode(Player.REPEAT_MODE_ALL)
        player.playWhenReady = true


        // FILL stretches the video to the view's bounds without keeping its aspect ratio.
        exoplayer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        // The data source factory uses a user agent built from the given name and the app's
        // version.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            ctx,
            Util.getUserAgent(ctx, "com.renlelia.renlelia")
        )

        // Create a data extractor factory
        val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()
        val videoUri = Uri.parse(videoUrl)

        // Create a media source using extractor
        val mediaSource: MediaSource = ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory, null, null)
        // Prepare the player with the media source.
        player.prepare(mediaSource);

        player.addListener(object : Player.EventListener { // exoplayer android error handling
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
            }

            // On a playback error the player is released and a fresh one is built for the same
            // URL and views, at most three times; after that the failed player is left as it is.
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                Log.d("Player", error.message.toString())
                // Each rebuild calls playVideo again, which creates a new player and adds a new
                // listener to it.
                if (playerRetryCount < 3) {
                    playerRetryCount++
                    player.stop()
                    player.release()
                    playVideo(ctx, videoUrl, videoView, exoplayer, progressbar)
                }
            }
        })


    }

    /**
     * ACTION_SEND with setPackage limits the targets to Instagram, and the read grant lets it open
     * a content or FileProvider URI; the title goes along as EXTRA_TEXT.
     */
    private fun shareOnInstagram(uri: Uri) {


        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.setPackage("com.instagram.android") // to share image directly to instagram
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_TEXT, notificationTitle)
        // createChooser wraps the intent in a "Share to" chooser.
        startActivity(Intent.createChooser(shareIntent, "Share to"))

    }


    /**
     * Quick check for if a package is installed
     *
     * @param packageName The package name to check
     * @param context A [android.content.Context] to get the [android.content.pm.PackageManager] from
     *
     * @return true if the package is installed, false otherwise
     */
    fun isPackageInstalled(packageName: String, context: Context): Boolean {
        // From Android 11, getPackageInfo only sees packages visible to this app, so an installed
        // package that is not visible also yields false.
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun appInstalledOrNot(packageName: String): Boolean {
        val pm = packageManager
        return try {
            // GET_META_DATA does not change the result; only whether the lookup throws decides
            // true or false.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun shareOnLinkedIn() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, templateUrl)
        // No chooser and no target package are set; if no app handles text/plain, startActivity
        // throws ActivityNotFoundException.
        startActivity(intent)
    }

    private fun getScreenShotFromView(v: View): Bitmap? {
        var screenshot: Bitmap? = null
        try {
            screenshot =
                Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screenshot)
            v.draw(canvas)
        } catch (e: Exception) {
            Log.e("GFG", "Failed to capture screenshot because:" + e.message)
        }
        return screenshot
    }

    /** Save the media that we captured in our gallery so we can use while sharing */
    @Throws(FileNotFoundException::class)
    private fun saveMediaToStorage(bitmap: Bitmap) {
        // Generating a file name
        val filename = "${System.currentTimeMillis()}.jpg"

        // Output stream
        var fos: OutputStream? = null

        // For devices running android >= Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // getting the contentResolver
            this.getContentResolver()?.also { resolver ->

                // Content resolver will process the contentvalues
                val contentValues = ContentValues().apply {

                    // putting file information in content values
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    // From Android Q the entry goes through MediaStore into Pictures; below Q the
                    // file is written straight to the public Pictures directory.
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                // Inserting the contentValues to
                // contentResolver and getting the Uri
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                // Opening an outputstream with the Uri that we got
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            // These for devices running on android < Q
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            val image = File(imagesDir, filename)
            fos = FileOutputStream(image)
        }

        // fos stays null if the MediaStore insert or the open fails; then nothing is written and
        // no toast is shown.
        fos?.use {
            // Finally writing the bitmap to the output stream that we opened
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            // The JPEG is written at quality 100, and the stream is closed by use.
            Toast.makeText(this, "Captured View and saved to Gallery", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Writes the bitmap as a JPEG named IMG_ plus a local-time timestamp. Below Android Q it goes
     * to the cache and is exposed through the FileProvider authority APPLICATION_ID + ".provider",
     * which must match a provider declared with that authority. From Q on it is inserted into
     * MediaStore Pictures. It returns null if anything throws.
     */
    fun getImageUri(
        inContext: Context,
        inImage: Bitmap,
    ): Uri? {
        // Generating a file name
        val filename = "IMG_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.jpg"
        // An app may not write the public Pictures folder itself (from Android 10 only MediaStore
        // may, and below 10 the app holds no storage write permission), so below 10 the JPEG goes
        // to the app's cache and is handed out through the FileProvider.
        val storageDirectory = inContext.cacheDir
        // This File is written only on the pre-Q path.
        val file = File(storageDirectory, filename)
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val outputStream = FileOutputStream(file)
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                // The returned content URI is what shareOnInstagram grants read access to.
                return FileProvider.getUriForFile(inContext, BuildConfig.APPLICATION_ID + ".provider", file)
            }
            val resolver = inContext.contentResolver
            val cv = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // IS_PENDING 1 hides the new entry from other apps until the JPEG is fully
                // written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            // If MediaStore refuses the insert, no URI is returned.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv) ?: return null

            // If openOutputStream returns null, nothing is written, yet the entry is still
            // unpended and its URI returned.
            resolver.openOutputStream(uri)?.use {
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            // Clearing the values means the update below changes only IS_PENDING, not the name or
            // path again.
            cv.clear()
            cv.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, cv, null, null)
            return uri
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so callers using !! throw at that point.
        return null
    }
}
