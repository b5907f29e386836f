/*
 * Renders a charity's milestones as items of a horizontal list nested inside a subscription row.
 * Each item holds two parallel sets of views, complete and pending. The milestone's status decides
 * which set is visible, while both sets are filled with the same image and text. A tap on the
 * completed image opens ViewMyImpactActivity with that milestone's notification id, and a tap on
 * the pending image opens CharityDetailDonationActivity for the userIdTo given by the parent row.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.activity.CharityDetailDonationActivity
import com.renlelia.renlelia.activity.ViewMyImpactActivity
import com.renlelia.renlelia.databinding.SliderLayoutBinding
import com.renlelia.renlelia.model.response.MyDonationResponse
import com.renlelia.renlelia.util.Utils

class SliderAdapter(
    var context: Context,
    var list: List<MyDonationResponse.Data.Subscription.Milestone>,
    var userIdTo: String
) : RecyclerView.Adapter<SliderAdapter.ViewHolder>() {

    class ViewHolder(val b: SliderLayoutBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SliderLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // A single milestone fills the full width and needs no divider
        if (list.size == 1) {
            val layoutParams = holder.b.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.b.root.layoutParams = layoutParams
            holder.b.divider.visibility = View.GONE
        } else {
            val layoutParams = holder.b.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.b.root.layoutParams = layoutParams
            holder.b.divider.visibility = View.VISIBLE
        }

        // Only the exact string 'complete' counts as done; any other status value shows the
        // pending views.
        if (list[position].status == "complete") {
            holder.b.tvComplete.visibility = View.VISIBLE
            holder.b.tvPending.visibility = View.GONE
            holder.b.ivComplete.visibility = View.VISIBLE
            holder.b.ivPending.visibility = View.GONE
            holder.b.ccComplete.visibility = View.VISIBLE
            holder.b.ccPending.visibility = View.GONE
        } else {
            holder.b.tvComplete.visibility = View.GONE
            holder.b.tvPending.visibility = View.VISIBLE
            holder.b.ivComplete.visibility = View.GONE
            holder.b.ivPending.visibility = View.VISIBLE
            holder.b.ccComplete.visibility = View.GONE
            holder.b.ccPending.visibility = View.VISIBLE
        }
        // The image goes into both views, so it is ready in whichever one the status made visible.
        Glide.with(context).load(list[position].milestoneImage).placeholder(R.drawable.placeholder).into(
            holder.b.ivPending
        )
        Glide.with(context).load(list[position].milestoneImage).placeholder(R.drawable.placeholder).into(
            holder.b.ivComplete
        )
        val milestone = list[position].milestone
        // The remaining value is formatted by a Utils instance's formatToTwoDecimalPlaces before
        // it is placed in the pending text.
        val remaining = Utils(context).formatToTwoDecimalPlaces(list[position].remaiming)
        // Both texts are set regardless of status. view_milestone_impact takes the milestone as
        // its one argument, and milestone_pending takes the milestone and then the remaining
        // value, in that order.
        holder.b.tvComplete.text =
            context.getString(R.string.view_milestone_impact, milestone)
        holder.b.tvPending.text =
            context.getString(R.string.milestone_pending, milestone, remaining)

        holder.b.ivComplete.setOnClickListener {
            val intent = Intent(context, ViewMyImpactActivity::class.java).putExtra(
                "notification_id",
                list[position].notificationId
            )
            context.startActivity(intent)
        }

        // Every pending item opens the same charity page, since the id comes from the
        // adapter-level userIdTo rather than from the milestone.
        holder.b.ivPending.setOnClickListener {
            context.startActivity(
                Intent(context, CharityDetailDonationActivity::class.java).putExtra(
                    "Id", userIdTo
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
