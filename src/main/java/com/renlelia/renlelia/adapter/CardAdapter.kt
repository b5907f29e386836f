/*
 * Shows the user's saved payment cards, each with a masked number, the holder name, an expiry as
 * month/year and a card image loaded with Glide. Tapping a card's delete icon reports its position
 * and userCardId to CallBackListener. The adapter has no removal method, so the caller must change
 * list and notify it for a deleted card to disappear.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.AdapterCardListBinding
import com.renlelia.renlelia.model.response.GetUserCardListResponse

import java.util.ArrayList

class CardAdapter(
    var context: Context,
    var list: ArrayList<GetUserCardListResponse.Data>,
    val callBackListener: CallBackListener
) : RecyclerView.Adapter<CardAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterCardListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        holder.b.apply {
            // Only last4 comes from the data and the rest is a fixed mask; last4 1234 shows as
            // **** **** **** **** 1234.
            tvNumber.text = "**** **** **** **** ${data.last4}"
            txtName.text = data.holderName
            // Month and year are inserted as they are with no padding, so month 7 and year 27 show
            // as 7/27.
            txtValid.text = "${data.month}/${data.year}"

            deleteImg.setOnClickListener {

                // Reports the card id; nothing is removed here.
                callBackListener.onClick(position,data.userCardId)


            }
        }

        // The placeholder is drawn until the card image has loaded.
        Glide.with(context).load(list[position].cardImage).placeholder(R.drawable.placeholder)
            .into(holder.b.imgCard)
    }

    override fun getItemCount() = list.size

    class ViewHolder(val b: AdapterCardListBinding) : RecyclerView.ViewHolder(b.root)

    interface CallBackListener {
        fun onClick(position: Int, id: String)
    }

}
