/*
 * Shows a list of charities, binding each entry's name, category, about text and thumbnail, and
 * passes taps back to the host through CallBackListener. The learn-more and next views pass the
 * tapped entry to onClickNext. The close icon passes it to onClickDelete unless it is the only
 * entry left. A tap on the row passes its position to onClick. The adapter never changes list
 * itself, so removing an entry is left to the listener.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.AdapterTypesDonateBinding
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.util.Utils

class CharitiesTypesDonateAdapter(
    var context: Context,
    var list: ArrayList<CharitiesListResponse.Data>,
    val callBackListener: CallBackListener
) :
    RecyclerView.Adapter<CharitiesTypesDonateAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, so it exists before any bind can use it for the toast on the
     * close icon.
     */
    lateinit var utils: Utils

    class ViewHolder(val b: AdapterTypesDonateBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterTypesDonateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        utils = Utils(context)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.b.txtTitle.text = list.get(position).fullname
        holder.b.txtType.text = list.get(position).categoryName
        holder.b.txtDes.text = list.get(position).about
        // Glide shows ic_charities until the thumbnail loads.
        Glide.with(context).load(list.get(position).profileImageThumbUrl)
            .placeholder(R.drawable.ic_charities).into(holder.b.imgMain)

        holder.b.learnMoreView.setOnClickListener {
            callBackListener.onClickNext(list.get(position))
        }
        holder.b.txtTitle.setOnClickListener {
        }

        holder.b.txtNext.setOnClickListener {
            callBackListener.onClickNext(list.get(position))
        }
        holder.b.ivClose.setOnClickListener {
            // Keeps at least one charity: with one entry the close tap only shows a toast, and
            // with three it calls onClickDelete for the tapped entry.
            if (list.size == 1) {
                utils.showToast("Minimum one charities required")
            } else {
                callBackListener.onClickDelete(list.get(position))
            }
        }
        holder.itemView.setOnClickListener {
            callBackListener.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Row taps give onClick a position, while onClickNext and onClickDelete get the data item
     * itself.
     */
    interface CallBackListener {
        fun onClick(position: Int)
        fun onClickNext(data: CharitiesListResponse.Data)
        fun onClickDelete(data: CharitiesListResponse.Data)
    }
}
