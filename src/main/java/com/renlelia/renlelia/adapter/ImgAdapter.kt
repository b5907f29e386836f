/*
 * Lists a charity's media as RecyclerView thumbnails and reports taps back to the caller by
 * position. Items whose thumbnail extension is not a known image type get a play icon.
 * onCreateViewHolder inflates an AdapterImgBinding for each holder. onBindViewHolder fills that
 * holder from the list entry at the bound position.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.AdapterImgBinding
import com.renlelia.renlelia.model.response.CharitiesListResponse

class ImgAdapter(
    var context: Context,
    var list: ArrayList<CharitiesListResponse.Data.Image>,
    val callBackListener: CallBackListener
) :
    RecyclerView.Adapter<ImgAdapter.ViewHolder>() {
    /**
     * Implemented by the owner to react to a tapped thumbnail; it receives only the index into
     * list.
     */
    interface CallBackListener {
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imgString = list[position].thumbprofileimage
        // Image extensions hide the play icon; anything else is treated as a video
        val fileExtension: String = imgString.substring(imgString.lastIndexOf("."))
        // Every branch sets the icon's visibility explicitly, because holders are recycled and
        // would otherwise keep the previous item's state.
        when (fileExtension) {
            ".GIF" -> {
                holder.b.icPaly.visibility = View.GONE
            }
            ".JPG" -> {
                holder.b.icPaly.visibility = View.GONE
            }
            ".PNG" -> {
                holder.b.icPaly.visibility = View.GONE
            }
            ".gif" -> {
                holder.b.icPaly.visibility = View.GONE
            }
            ".jpg" -> {
                holder.b.icPaly.visibility = View.GONE
            }
            ".png" -> {
                holder.b.icPaly.visibility = View.GONE
            }
            ".JPEG" -> {
                holder.b.icPaly.visibility = View.GONE
            }
            ".jpeg" -> {
                holder.b.icPaly.visibility = View.GONE
            }
            else -> {
                holder.b.icPaly.visibility = View.VISIBLE
            }
        }

        // Only the thumbnail is loaded; the placeholder shows until Glide finishes or when the
        // holder is rebound.
        Glide.with(context).load(list[position].thumbprofileimage)
            .placeholder(R.drawable.placeholder).into(holder.b.imgView)

        // The position is captured at bind time, so if list changes without a rebind the callback
        // still receives the old index.
        holder.itemView.setOnClickListener {
            callBackListener.onClick(position)
            }
    }

    override fun getItemCount(): Int {
      return list.size
    }
    /**
     * Keeps the binding so binds reach imgView and icPaly directly.
     */
    class ViewHolder(val b: AdapterImgBinding) : RecyclerView.ViewHolder(b.root)
}
