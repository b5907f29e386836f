/*
 * Shows the milestones of a one-time donation in a horizontal slider, one row per milestone. Each
 * row holds a completed set and a pending set of text, image and container views, and the
 * milestone's status decides which set is visible. Both images load the same milestone image, so
 * changing visibility is enough to switch between the two looks. Tapping the completed image opens
 * ViewMyImpactActivity with the milestone's notification id. Tapping the pending image opens
 * CharityDetailDonationActivity with the userIdTo given to the constructor.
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

/**
 * userIdTo is never read per milestone; every pending row sends this same value to the detail
 * screen.
 */
class SliderOneTimeAdapter(
    var context: Context,
    var list: List<MyDonationResponse.Data.OnetimeDonation.Milestone>,
    var userIdTo: String
) : RecyclerView.Adapter<SliderOneTimeAdapter.ViewHolder>() {
    /**
     * Holds the generated binding so that binding a row reads child views straight from it.
     */
    class ViewHolder(val b: SliderLayoutBinding) : RecyclerView.ViewHolder(b.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SliderLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // With one milestone the row fills the width and its divider is hidden; with two or more,
        // rows wrap their content and show dividers. Both branches set width and visibility
        // because a recycled holder keeps whatever the last bind left there.
        if (list.size == 1) {
            val layoutParams = holder.b.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT // Set to MATCH_PARENT for width
            holder.b.root.layoutParams = layoutParams

            holder.b.divider.visibility = View.GONE
        }
        else{
            val layoutParams = holder.b.root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.b.root.layoutParams = layoutParams

            holder.b.divider.visibility = View.VISIBLE
        }

        // Only the exact string "complete" selects the completed set; any other status shows the
        // pending set.
        if (list[position].status == "complete")
        {
            holder.b.tvComplete.visibility= View.VISIBLE
            holder.b.tvPending.visibility= View.GONE
            holder.b.ivComplete.visibility= View.VISIBLE
            holder.b.ivPending.visibility= View.GONE
            holder.b.ccComplete.visibility= View.VISIBLE
            holder.b.ccPending.visibility= View.GONE
        }else{

            holder.b.tvComplete.visibility= View.GONE
            holder.b.tvPending.visibility= View.VISIBLE
            holder.b.ivComplete.visibility= View.GONE
            holder.b.ivPending.visibility= View.VISIBLE
            holder.b.ccComplete.visibility= View.GONE
            holder.b.ccPending.visibility= View.VISIBLE
        }
        // Both images are loaded even though only one is visible, so the hidden one already holds
        // the image if the row is later rebound with the other status.
        Glide.with(context)
            .load(list[position].milestoneImage)
            .placeholder(R.drawable.placeholder)
            .into(holder.b.ivPending)

        Glide.with(context)
            .load(list[position].milestoneImage)
            .placeholder(R.drawable.placeholder)
            .into(holder.b.ivComplete)


        val milestone=list[position].milestone
        // The remaining amount is passed through Utils.formatToTwoDecimalPlaces before it goes
        // into the pending text.
        val amount = Utils(context).formatToTwoDecimalPlaces(list[position].remaiming)

        holder.b.tvComplete.text = context.getString(R.string.view_milestone_impact, milestone)
        // The pending text takes the milestone first and the formatted amount second, matching the
        // order of the arguments in the string resource.
        holder.b.tvPending.text = context.getString(R.string.milestone_pending, milestone, amount)



        // The listener reads list[position] when tapped, using the position captured at bind time.
        holder.b.ivComplete.setOnClickListener {
            context.startActivity(
                Intent(context, ViewMyImpactActivity::class.java).putExtra("notification_id",list[position].notificationId)
            )
        }
        holder.b.ivPending.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    CharityDetailDonationActivity::class.java
                ).putExtra("Id", userIdTo)
            )
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

}
