/*
 * Lists the user's one-time donations, one row each with charity name, category, description,
 * amount and a Glide-loaded thumbnail. The learn-more area opens CharityDetailDonationActivity
 * with the charity's userIdTo. Each row embeds a horizontal nested RecyclerView fed by
 * SliderOneTimeAdapter with that donation's milestones. Unlike the subscription list, these rows
 * offer no modify or delete action.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.activity.CharityDetailDonationActivity
import com.renlelia.renlelia.databinding.AdapterMyOneTimeDonationBinding
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.model.response.MyDonationResponse

import java.util.ArrayList

class MyDonationOneTimeAdapter(
    var context: Context,
    var list: ArrayList<MyDonationResponse.Data.OnetimeDonation>,
    val callBackListener: CallBackListener
) : RecyclerView.Adapter<MyDonationOneTimeAdapter.ViewHolder>() {

    class ViewHolder(val b: AdapterMyOneTimeDonationBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            AdapterMyOneTimeDonationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.b.txtTitle.text = list[position].fullname
        holder.b.txtType.text = list[position].categoryName
        holder.b.txtDes.text = list[position].about

        // The selection area is hidden on every row of this list.
        holder.b.clSelect.visibility = View.GONE

        // A one-time amount shows without a period suffix, so 25 becomes '$25'.
        holder.b.txtAmount.text = "$"+list[position].amount


        Glide.with(context)
            .load(list[position].profileImageThumbUrl)
            .placeholder(R.drawable.ic_charities)
            .into(holder.b.imgMain)

        holder.b.learnMoreView.setOnClickListener {
            context.startActivity(
                Intent(context, CharityDetailDonationActivity::class.java).putExtra(
                    "Id",
                    list[position].userIdTo
                )
            )
        }



        // An empty milestone list hides the slider; the nested adapter is still set below, with
        // zero items.
        if (list[position].milestone.isEmpty()) {

            holder.b.slider.visibility = View.GONE
        } else {

            holder.b.slider.visibility = View.VISIBLE
        }

        // Rebuilding the nested adapter and layout manager on each bind keeps a recycled row from
        // showing another donation's milestones.
        val adapter =
            SliderOneTimeAdapter(
                context,
                list[position].milestone,
                list[position].userIdTo
            )
        val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.b.slider.setLayoutManager(llm)
        holder.b.slider.setAdapter(adapter)
        holder.b.slider.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> }

    }

    override fun getItemCount(): Int {

        return list.size
    }

    /**
     * Listener handed in by the owner; its signature carries a charity from CharitiesListResponse
     * and a selection flag.
     */
    interface CallBackListener {
        fun onClick(position: Int, charity: CharitiesListResponse.Data, isSelect: Boolean)
    }

}
