/*
 * Shows one thumbnail per entry of a user's image list in a RecyclerView, loading each with Glide
 * over a placeholder. The play icon on each row is hidden or shown from the URL's extension alone.
 * A tap on a row passes its adapter position back through CallBackListener, so the caller decides
 * what to open.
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
import com.renlelia.renlelia.model.response.UserInfoResponse

import java.util.ArrayList

class ImgDonationAdapter(
    var context: Context,
    var list: ArrayList<UserInfoResponse.Data.Image>,
    val callBackListener: CallBackListener
) : RecyclerView.Adapter<ImgDonationAdapter.ViewHolder>() {

    class ViewHolder(val b: AdapterImgBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {



        // The extension runs from the last '.' to the end, so the URL must contain a dot; for
        // example 'media/pic.v2.png' gives '.png'.
        val url = list[position].thumbprofileimage
        val fileExtension: String = url.substring(url.lastIndexOf("."))

        // Image files hide the play icon; anything else is treated as a video
        when (fileExtension) {
            ".gif" -> {
                holder.b.icPaly.visibility = View.GONE
            }

            ".jpg" -> {
                holder.b.icPaly.visibility = View.GONE
            }

            ".png" -> {
                holder.b.icPaly.visibility = View.GONE
            }

            ".jpeg" -> {
                holder.b.icPaly.visibility = View.GONE
            }

            else -> {
                holder.b.icPaly.visibility = View.VISIBLE

            }
        }


        Glide.with(context).load(list[position].thumbprofileimage).placeholder(R.drawable.placeholder)
            .into(holder.b.imgView)
        holder.itemView.setOnClickListener {
            callBackListener.onClick(position)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped row's position, which
     * is an index into list.
     */
    interface CallBackListener {
        fun onClick(position: Int)
    }

}
