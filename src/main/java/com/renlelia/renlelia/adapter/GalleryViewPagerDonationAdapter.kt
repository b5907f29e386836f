/*
 * Shows a user's donation media as ViewPager pages, one per imgList entry. Pages whose thumbnail
 * name ends in a lowercase image extension show only the image; all others show only a play icon.
 * instantiateItem inflates each page, chooses visibility from the thumbnail extension, loads the
 * thumbnail with Glide, and wires the icon to videoPopup with the item's profileimage URL. The
 * page view is returned as its own key for isViewFromObject and destroyItem. videoPopup keeps the
 * latest PopupWindow and ExoPlayer in fields so the back area can stop playback and close the
 * popup.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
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
import com.google.android.exoplayer2.util.Util
import com.renlelia.renlelia.R
import com.renlelia.renlelia.model.response.UserInfoResponse

class GalleryViewPagerDonationAdapter(
    var context: Context,
    var imgList: ArrayList<UserInfoResponse.Data.Image>
) : PagerAdapter() {
    /**
     * Fetched once from the constructor context; each use asserts it is non-null with !!.
     */
    var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity is enough here because the key returned by instantiateItem is the page view
        // itself.
        return view === obj
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the page is added to the container explicitly before
        // returning.
        val layout = layoutInflater!!.inflate(R.layout.adapter_gallery_viewpager, container, false)
        val imageView = layout.findViewById(R.id.imgView) as ImageView
        val icPaly = layout.findViewById(R.id.ic_paly) as ImageView
        val imgString = imgList[position].thumbprofileimage
        // Image extensions hide the play icon; anything else is treated as a video
        val fileExtension: String = imgString.substring(imgString.lastIndexOf("."))

        // Only lowercase extensions match: a thumbnail named "a.JPG" yields ".JPG", falls to the
        // else branch, and becomes a video page with the play icon shown and the image hidden.
        when (fileExtension) {
            ".gif" -> {
                icPaly.visibility = View.GONE
                imageView.visibility =View.VISIBLE
            }
            ".jpg" -> {
                icPaly.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
            ".png" -> {
                icPaly.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
            ".jpeg" -> {
                icPaly.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
            else -> {
                icPaly.visibility = View.VISIBLE
                // Video pages hide the image, so only the play icon shows on them, even though the
                // thumbnail is still loaded into the hidden view.
                imageView.visibility = View.GONE
            }
        }

        // The thumbnail is loaded here; profileimage is used only as the video URL.
        Glide.with(context).load(imgList[position].thumbprofileimage)
            .placeholder(R.drawable.placeholder).into(imageView)
        icPaly.setOnClickListener {
            // position is captured per page, so each icon plays its own item's profileimage.
            videoPopup(context,imgList[position].profileimage)
        }
        container.addView(layout)
        return layout
    }

    /**
     * Holds the context from the latest videoPopup call and is read back just before the player is
     * created.
     */
    var mContext: Context? = null
    var isPlayerStart = false
    /**
     * Both lateinit fields are replaced by each videoPopup call, so the back handler acts on the
     * latest popup and player.
     */
    lateinit var popupWindow: PopupWindow
    lateinit var player: SimpleExoPlayer
    /**
     * Opens a full-screen popup, builds a looping ExoPlayer for videoUrl and starts playback; the
     * back area ends it.
     */
    private fun videoPopup(ctx: Context, videoUrl: String) {
        val layoutInflater = (this.layoutInflater)!!
        val customView: View =
            layoutInflater.inflate(R.layout.popup_full_screen_video, null, false)
        popupWindow = PopupWindow(
            customView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        popupWindow!!.showAtLocation(customView, Gravity.CENTER, 0, 0)
        this.mContext = ctx
        val relativeBack = customView.findViewById<RelativeLayout>(R.id.relativeBack)
        isPlayerStart = true
        // Playback is stopped and the player released before the popup is dismissed, so the video
        // does not keep playing and its resources are freed after it closes.
        relativeBack.setOnClickListener {
            if (player != null) {
                player.stop()
                player.release()
            }
            popupWindow!!.dismiss()
        }
        // Built from the adapter's context, while the player uses the ctx passed in.
        val trackSelector: TrackSelector = DefaultTrackSelector(context)
        val mContext = this.mContext
        if (mContext == null) {
            return
        }
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector)
        val playerView = customView.findViewById<PlayerView>(R.id.exoplayer)
        playerView.player = player
        // REPEAT_MODE_ALL loops the video until the back area is pressed.
        player
            .repeatMode = Player.REPEAT_MODE_ALL
        // Set before prepare so playback begins by itself once enough media is buffered.
        player
            .playWhenReady =true

        // The user agent combines the given app name with the ExoPlayer version; the factory opens
        // both network and local URIs.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            mContext, Util.getUserAgent(mContext, "com.renlelia.renlelia")
        )
        val extractorsFactory: ExtractorsFactory = DefaultExtractorsFactory()
        val videoUri = Uri.parse(videoUrl)
        // The two nulls are the optional event handler and listener, so load errors are not
        // reported back here.
        val mediaSource: MediaSource = ExtractorMediaSource(
            videoUri, dataSourceFactory, extractorsFactory, null, null
        )
        player
            .prepare(mediaSource)
    }


    /**
     * The cast requires the inflated page layout's root to be a RelativeLayout.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as RelativeLayout)
    }


    override fun getCount(): Int {
        return imgList.size
    }
}
