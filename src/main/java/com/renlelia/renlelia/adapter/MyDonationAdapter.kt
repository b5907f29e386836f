/*
 * Lists the user's recurring subscriptions, one row each with weekly amount, charity name,
 * description, category and a Glide-loaded profile thumbnail. Each row routes its taps three ways:
 * the modify area opens ModifyYourCharityActivity with the whole subscription as an extra, the
 * learn-more area opens CharityDetailDonationActivity with the charity's userIdTo, and the delete
 * icon hands the position and subscription id to CallBackListener. Under the text, each row hosts
 * a horizontal nested RecyclerView fed by SliderAdapter with that subscription's milestones.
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
import com.renlelia.renlelia.activity.ModifyYourCharityActivity
import com.renlelia.renlelia.databinding.AdapterMyDonationBinding
import com.renlelia.renlelia.model.response.MyDonationResponse

import java.util.ArrayList

class MyDonationAdapter(
    var context: Context,
    var list: ArrayList<MyDonationResponse.Data.Subscription>,
    val callBackListener: CallBackListener
) : RecyclerView.Adapter<MyDonationAdapter.ViewHolder>() {

    class ViewHolder(val b: AdapterMyDonationBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            AdapterMyDonationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.b.ivDelete.visibility = View.VISIBLE
        // Builds the weekly label, so an amount of 10 becomes '$10/week'.
        holder.b.txtPerWeek.text = "$" + list[position].amount + "/week"
        holder.b.txtName.text = list[position].fullname
        holder.b.txtDes.text = list[position].about
        holder.b.txtCategory.text = list[position].categoryName


        Glide.with(context)
            .load(list[position].profileImageThumbUrl)
            .placeholder(R.drawable.ic_charities)
            .into(holder.b.imgProfile)

        holder.b.ivDelete.visibility = View.VISIBLE
        // The full subscription object is passed under the key CharitiesDetailModify, and the
        // receiving screen reads it back under that key.
        holder.b.rlModify.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    ModifyYourCharityActivity::class.java
                ).putExtra("CharitiesDetailModify", list[position])
            )
        }
        holder.b.learnMoreView.setOnClickListener {
            context.startActivity(
                Intent(context, CharityDetailDonationActivity::class.java).putExtra(
                    "Id",
                    list[position].userIdTo
                )
            )
        }
        // Deletion itself is left to the listener, which gets both the row position and the
        // subscription id.
        holder.b.ivDelete.setOnClickListener {
            callBackListener.onClick(position, list[position].id)
        }
        holder.itemView.setOnClickListener {

        }


        // Rows without milestones hide the slider; the adapter below is still attached, just with
        // no items.
        if (list[position].milestone.isEmpty()) {

            holder.b.slider.visibility = View.GONE
        } else {

            holder.b.slider.visibility = View.VISIBLE
        }

        // A fresh adapter and layout manager are set on every bind, so a recycled row shows only
        // the current subscription's milestones and userIdTo.
        val adapter =
            SliderAdapter(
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

    interface CallBackListener {
        fun onClick(position: Int, id: String)
    }

}
