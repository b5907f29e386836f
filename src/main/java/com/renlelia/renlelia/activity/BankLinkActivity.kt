package com.renlelia.renlelia.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.renlelia.renlelia.BuildConfig
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityBankLinkBinding
import com.renlelia.renlelia.model.request.ConnectBankInfoRequest
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.BankListResponse
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ConnectBankInfoViewModel
import com.renlelia.renlelia.viewModel.CurrentBankInfoViewModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BankLinkActivity : BaseActivity() {
    val b by lazy{ActivityBankLinkBinding.inflate(layoutInflater)}
    /**
     * Total polling time in milliseconds. Each unsuccessful status check adds 15000. Polling
     * continues while the value is 15000, 30000 or 45000, so at most four status checks run after
     * the connect call.
     */
    var timeToCall = 0
    lateinit var response: BankListResponse.Data
    var mContext: Context? = null

    val connectBankViewModel by viewModels<ConnectBankInfoViewModel>()
    val currentBankInfoViewModel by viewModels<CurrentBankInfoViewModel>()

    lateinit var player: SimpleExoPlayer
    var isPlayerStart: Boolean = false
    lateinit var popupWindow: PopupWindow
    var parent: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)

        initView()
    }

    private fun initView() {
        // The launching screen must supply this extra, or the !! throws on start.
        response = intent.getParcelableExtra("BankDetailResponse")!!
        b.llUp.txtTitle.text = "Link Bank Account"
        b.llUp.ivBack.setOnClickListener(this)
        b.btnLink.setOnClickListener(this)
        setData()
    }

    private fun setData() {
        b.tvTitle.text = response.name
        b.tvPhoneNumber.text = response.loginIdCaption
        b.etId.hint = response.loginIdCaption
        b.tvPassword.text = response.passwordCaption
        b.etPass.hint = response.passwordCaption
        b.checkPswdHide.setOnClickListener(this)

        // The SVG decoder is registered because bank logos may be SVG. The placeholder covers both
        // loading and a failed load.
        val imageLoader = ImageLoader.Builder(activity)
            .componentRegistry {
                add(SvgDecoder(activity))
            }
            .build()

        val request = ImageRequest.Builder(activity)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .data(response.logo)
            .target(b.bankLogo)
            .build()

        imageLoader.enqueue(request)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLink -> {
                // Input is trimmed, so whitespace-only fields count as empty. Both fields empty
                // gets one combined message instead of two.
                if (b.etId.text.toString().trim().isEmpty() && b.etPass.text.toString().trim()
                        .isEmpty()
                ) {
                    utils.showToast("Please enter banking detail")
                } else if (b.etId.text.toString().trim().isEmpty()) {
                    utils.showToast("Enter ${response.loginIdCaption}")
                } else if (b.etPass.text.toString().trim().isEmpty()) {
                    utils.showToast("Enter ${response.passwordCaption}")
                } else {
                    connectBankInfoAPI()
                }

            }

            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.checkPswdHide -> {
                // Checked means hidden. Swapping the transformation method moves the cursor, so it
                // is put back at the end.
                if (b.checkPswdHide.isChecked) b.etPass.transformationMethod =
                    PasswordTransformationMethod()
                else b.etPass.transformationMethod = null
                b.etPass.setSelection(b.etPass.length())
            }
        }
    }

    /**
     * While the video popup is showing, back does what the popup's own back control does instead
     * of leaving the screen.
     */
    override fun onBackPressed() {
        if (isPlayerStart) {
            isPlayerStart = false
            popupWindow.contentView.findViewById<View>(R.id.relativeBack).performClick()
        } else {
            super.onBackPressed()
        }
    }

    private fun connectBankInfoAPI() {
        if (utils.isNetworkAvailable()) {
            // The B progress covers the whole connect flow. The T progress follows the view
            // model's Loading and Success states separately.
            utils.showBProgress()
            Log.e("WERTY", "1")
            Log.e("WERTY", response.id)
            val requestBankConnect = ConnectBankInfoRequest(
                data = ConnectBankInfoRequest.Data(
                    "1",
                    pref.getString(Const.token).toString(),
                    response.id,
                    b.etId.text.toString().trim(),
                    b.etPass.text.toString().trim(),
                )
            )
            lifecycleScope.launch {
                connectBankViewModel.connectBankInfo(requestBankConnect).collect {
                    when (it) {
                        is NetworkResult.Success -> {
                            // Handle the success response
                            utils.dismissTProgress()
                            Log.d("QWERTYU", it.data!!.status)
                            // Status "1" with "success" goes to the dashboard. "failed" or status
                            // "0" plays the help video. Status "1" with any other connection state
                            // is treated as pending and starts polling.
                            when {
                                it.data!!.status == "1" -> {
                                    if (it.data!!.data.bankConnectionStatus == "success") {
                                        utils.dismissBProgress()
                                        Const.isBankConnect = true
                                        utils.showToast("Bank successfully connected.")
                                        // CLEAR_TOP removes any activities above an existing
                                        // DashboardActivity in the task. The extra tells the
                                        // dashboard to open the profile tab.
                                        startActivity(
                                            Intent(activity, DashboardActivity::class.java)
                                                .putExtra("IsProfileTab", true)
                                                .setFlags(
                                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                )
                                        )
                                        finish()
                                    } else if (it.data!!.data.bankConnectionStatus == "failed") {
                                        utils.dismissBProgress()
                                        videoPopup(activity, b.root, "file:///android_asset/videos.mp4")
                                    } else {
                                        getCurrentBankInfoAPI()
                                    }
                                }
                                it.data!!.status == "0" -> {
                                    utils.dismissBProgress()
                                    videoPopup(activity, b.root, "file:///android_asset/videos.mp4")
                                }
                                else -> {
                                    utils.dismissBProgress()
                                    checkStatus(it.data!!.message, it.data!!.status)
                                }
                            }
                            // Clears the view model's stored response after it has been handled.
                            connectBankViewModel._response.value = null
                        }

                        is NetworkResult.Error -> {
                            // Handle the error response
                            utils.dismissTProgress()
                            utils.dismissBProgress()
                            utils.showToast(it.message)
                        }

                        is NetworkResult.Loading -> {
                            // Show a progress loader
                            utils.showTProgress()
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    fun onStatusCheckFailed() {
        // Worked example, starting from 0: the first failed check makes it 15000 and schedules a
        // retry in 15 s. Later failures make it 30000, then 45000, each scheduling another retry.
        // The fourth failure makes it 60000, which falls through to the dashboard.
        if (timeToCall == 15000 || timeToCall == 30000 || timeToCall == 45000) {

            Handler(Looper.getMainLooper()).postDelayed({
                getCurrentBankInfoAPI()
            }, 15000)

        } else {
            startActivity(Intent(activity, DashboardActivity::class.java)
                .putExtra("IsProfileTab", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    /**
     * Polls the connection state after the connect call returned a status that was neither
     * "success" nor "failed". The B progress stays visible during polling and is dismissed only on
     * a final outcome or a failed request.
     */
    private fun getCurrentBankInfoAPI() {
        if (utils.isNetworkAvailable()) {
            val requestToken = LangTokenRequest(
                data = LangTokenRequest.Data(
                    "1",
                    pref.getString(Const.token).toString(),
                )
            )

            lifecycleScope.launch {
                currentBankInfoViewModel.getCurrentBankInfo(requestToken).collect {
                    when (it) {
                        is NetworkResult.Success -> {
                            utils.dismissTProgress()
                            when {
                                it.data!!.status == "1" -> {
                                    if (it.data!!.data.bankConnectionStatus == "success") {
                                        utils.dismissBProgress()
                                        Const.isBankConnect = true
                                        utils.showToast("Bank successfully connected.")
                                        startActivity(
                                            Intent(activity, DashboardActivity::class.java)
                                                .putExtra("IsProfileTab", true)
                                                .setFlags(
                                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                )
                                        )
                                        finish()
                                    } else {
                                        utils.dismissBProgress()
                                        videoPopup(activity, b.root, "file:///android_asset/videos.mp4")
                                    }
                                }
                                // Status "6" and any other non-"1" status both count as a failed
                                // attempt toward the retry limit. The else branch also passes the
                                // message to checkStatus.
                                it.data!!.status == "6" -> {
                                    timeToCall += 15000
                                    onStatusCheckFailed()
                                    Const.isBankConnect = false
                                }
                                else -> {
                                    timeToCall += 15000
                                    onStatusCheckFailed()
                                    checkStatus(it.data!!.message, it.data!!.status)
                                }
                            }
                            currentBankInfoViewModel._response.value = null
                        }
                        is NetworkResult.Error -> {
                            utils.dismissTProgress()
                            utils.dismissBProgress()
                            utils.showToast(it.message)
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

    private fun checkData(data: ConnectBankInfoResponse.Data) {
        Const.isBankConnect = false
        if (timeToCall == 15000) {
            utils.dismissBProgress()
            videoPopup(
                activity,
                b.root,
                "file:///android_asset/videos.mp4"
            )
        }
        // If the video is still playing after 45 s, it is closed and the progress dialog is shown
        // again.
        Handler(Looper.getMainLooper()).postDelayed({
            if(isPlayerStart) {
                isPlayerStart = false
                player.stop()
                popupWindow.dismiss()
                utils.showBProgress()
            }
        }, 45000)
        if (data.bankConnectionStatus == "success") {
            Const.isBankConnect = true
            startActivity(
                Intent(activity, DashboardActivity::class.java)
                    .putExtra("IsLinkScreen", true)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
            )
        } else {
            Const.isBankConnect = false
            // Here timeToCall is raised after the retry is scheduled, unlike the order used in
            // getCurrentBankInfoAPI and onStatusCheckFailed.
            if (timeToCall == 15000 || timeToCall == 30000 || timeToCall == 45000) {

                Handler(Looper.getMainLooper()).postDelayed({
                    getCurrentBankInfoAPI()
                }, 15000)

                timeToCall += 15000
            } else {
                startActivity(
                    Intent(activity, DashboardActivity::class.java)
                        .putExtra("IsProfileTab", true)
                        .setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                )
            }
        }
    }



    /**
     * Plays the looping help video full screen. Its own back control reports wrong banking details
     * and returns to the dashboard.
     */
    @SuppressLint("StaticFieldLeak")
    private fun videoPopup(
        ctx: Context?,
        v: View?,
        videoUrl: String,
    ) {
        val popLayout = layoutInflater
            .inflate(R.layout.popup_full_screen_video, null, false)

        popupWindow = PopupWindow(
            popLayout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        popupWindow.showAtLocation(popLayout, Gravity.CENTER, 0, 0)

        mContext = ctx

        val btnBackPop = popLayout.findViewById<RelativeLayout>(R.id.relativeBack)
        // Set before the player is created, so onBackPressed, onPause and onStop treat the popup
        // as open from this point.
        isPlayerStart = true
        btnBackPop.setOnClickListener {
            if (player != null) {
                player.stop()
            }
            popupWindow.dismiss()
            utils.showBProgress()
            // The progress dialog is shown for 7 s before the toast appears and the screen moves
            // to the dashboard.
            Handler(Looper.getMainLooper()).postDelayed({
                utils.dismissBProgress()
                utils.showToast("Sorry, incorrect banking details entered")
                startActivity(Intent(activity, DashboardActivity::class.java)
                    .putExtra("IsProfileTab", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }, 7000)
        }

        val trackSelector: TrackSelector = DefaultTrackSelector(this)

        // Without a context, no player is created and the popup stays open with no video.
        if (mContext == null) return
        if (::player.isInitialized) player.release()
        player = ExoPlayerFactory.newSimpleInstance(mContext!!, trackSelector)

        val playerView = popLayout.findViewById<PlayerView>(R.id.exoplayer)
        playerView.player = player

        // loop video
        player. repeatMode =  Player.REPEAT_MODE_ALL
        player.playWhenReady = true

        if (mContext == null) return
        val userAgent = Util.getUserAgent(mContext!!, BuildConfig.APPLICATION_ID)
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(mContext!!, userAgent)

        //Produces Extractor instances for parsing media data.
        val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()


        val mediaSource: MediaSource =
            ExtractorMediaSource(
                Uri.parse(videoUrl),
                dataSourceFactory, extractorsFactory, null, null
            )

        player.prepare(mediaSource)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback and closes the popup rather than pausing it.
        if (isPlayerStart) {
            if (player != null) {
                player.stop()
                popupWindow.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isPlayerStart) {
            if (player != null) {
                player.stop()
                popupWindow.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog here keeps it from staying attached to the destroyed window.
        utils.dismissBProgress()
        if (::player.isInitialized) player.release()
    }
}
