/*
 * Shows a charity's media as ViewPager pages, one per imgList entry, with a play icon on entries
 * whose thumbnail name does not end in a known image extension. instantiateItem inflates a page
 * and sets the icon's visibility from that extension. It then loads the full profileimage with
 * Glide and wires the icon to videoPopup. The page view itself is returned as the page key, which
 * isViewFromObject and destroyItem depend on. videoPopup opens a full-screen PopupWindow whose
 * ExoPlayer loops the item's profileimage URL, and stores the popup and player in fields so the
 * back area can stop them; each call replaces those fields.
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
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.renlelia.renlelia.R
import com.renlelia.renlelia.model.response.CharitiesListResponse

/**
 * Pages map one-to-one to imgList entries, so getCount and every position index the same list.
 */
class GalleryViewPagerAdapter(var context: Context, var imgList: ArrayList<CharitiesListResponse.Data.Image>) : PagerAdapter() {
    /**
     * Fetched once from the constructor context; every later use asserts it is non-null with !!.
     */
    var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so a page matches its key only
        // when both are that view.
        return view == obj
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the page is added to the container explicitly at the end
        // of this method.
        val layout = layoutInflater!!.inflate(R.layout.adapter_gallery_viewpager, container, false)
        val imageView = layout.findViewById(R.id.imgView) as ImageView
        val icPaly = layout.findViewById(R.id.ic_paly) as ImageView

        // The thumbnail name only decides the page type; the full profileimage is what gets
        // displayed and played.
        val imgString = imgList[position].thumbprofileimage
        Log.d("WERTYUIO",imgString)
        // Image extensions hide the play icon; anything else is treated as a video
        val fileExtension: String = imgString.substring(imgString.lastIndexOf("."))
        // Matching is exact per string, so ".png" and ".PNG" need separate branches, and a mixed
        // form such as ".Jpg" falls to the else branch and shows the play icon.
        when (fileExtension) {
            ".GIF" -> {
                icPaly.visibility = View.GONE
                imageView.visibility =View.VISIBLE
            }
            ".JPG" -> {
                icPaly.visibility = View.GONE
                imageView.visibility =View.VISIBLE
            }
            ".PNG" -> {
                icPaly.visibility = View.GONE
                imageView.visibility =View.VISIBLE
            }
            ".gif" -> {
                icPaly.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
            ".jpg" -> {
                icPaly.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
            ".png" -> {
                icPaly.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
            ".JPEG" -> {
                icPaly.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
            ".jpeg" -> {
                icPaly.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
            else -> {
                // Video pages keep the image visible, so the picture loaded below sits under the
                // play icon.
                icPaly.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
            }
        }

        // For video items this is the same URL that is later handed to the player; the placeholder
        // shows until Glide finishes loading.
        Glide.with(context).load(imgList[position].profileimage)
            .placeholder(R.drawable.placeholder).into(imageView)
        icPaly.setOnClickListener {
            // position is captured per page, so each page's icon opens that page's own item URL.
            videoPopup(context,imgList[position].profileimage)
        }
        // PagerAdapter expects instantiateItem to attach the page itself before returning its key.
        container.addView(layout)
        return layout
    }

    /**
     * Set by videoPopup just before the player is built, holding the context from the most recent
     * call.
     */
    var mContext: Context? = null
    var isPlayerStart = false
    /**
     * Both lateinit fields are overwritten by each videoPopup call, so they always refer to the
     * latest popup and player.
     */
    lateinit var popupWindow: PopupWindow
    lateinit var player: SimpleExoPlayer
    /**
     * Opens a full-screen popup that plays videoUrl on repeat until the back area stops and
     * releases the player and dismisses the popup.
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
        // The listener reads the player field when clicked, so it stops and releases whichever
        // player was created last.
        relativeBack.setOnClickListener {
            if (player != null) {
                player.stop()
                player.release()
            }
            popupWindow!!.dismiss()
        }
        // Built from the adapter's context, while the player below uses the ctx passed in.
        val trackSelector: TrackSelector = DefaultTrackSelector(context)
        val mContext = this.mContext
        if (mContext == null) {
            return
        }
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector)
        val playerView = customView.findViewById<PlayerView>(R.id.exoplayer)
        playerView.player = player
        // REPEAT_MODE_ALL restarts the video whenever it ends, so it loops until the back area is
        // pressed.
        player
            .repeatMode = Player.REPEAT_MODE_ALL
        // Setting playWhenReady before prepare makes playback begin by itself once enough media is
        // buffered.
        player
            .playWhenReady =true

        // The user agent is built from the given app name plus the ExoPlayer version;
        // DefaultDataSourceFactory opens http(s) URIs as well as local file and content URIs.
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
        // prepare starts loading the source; until it runs the player has no media.
        player
            .prepare(mediaSource)
    }


    /**
     * The cast requires the inflated page layout's root view to be a RelativeLayout.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as RelativeLayout)
    }


    override fun getCount(): Int {
        return imgList.size
    }
}
