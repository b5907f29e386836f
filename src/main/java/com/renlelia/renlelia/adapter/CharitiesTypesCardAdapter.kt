/*
 * Shows charities with name, category and thumbnail and lets the user pick several of them,
 * keeping each pick in the item's own isSelect flag. A tap on the select area flips that flag,
 * reports the charity and its new state through onClick, then rebinds all rows. The rebind redraws
 * the icons from the flags. Charities whose activeSubscriptionID is anything but "0" are drawn
 * faded and flat and cannot be toggled; tapping them opens a dialog that points to the My
 * Donations tab. A tap on the main layout passes the charity to onLearnMoreClick instead.
 */
package com.renlelia.renlelia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.AdapterTypesCardBinding
import com.renlelia.renlelia.model.response.CharitiesListResponse

import java.util.ArrayList

class CharitiesTypesCardAdapter(
    var context: Context,
    var list: ArrayList<CharitiesListResponse.Data>,
    val callBackListener: CallBackListener
) :
    RecyclerView.Adapter<CharitiesTypesCardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterTypesCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.b.txtTitle.text = list[position].fullname
        holder.b.txtType.text = list[position].categoryName

        Glide.with(context).load(list[position].profileImageThumbUrl)
            .placeholder(R.drawable.ic_charities).into(holder.b.imgMain)

        // Two icons stand for the two states, and exactly one of them is visible, chosen by
        // isSelect.
        if (list[position].isSelect){
            holder.b.ivSelectBlue.visibility = View.VISIBLE
            holder.b.ivSelect.visibility = View.GONE
        }else{
            holder.b.ivSelectBlue.visibility = View.GONE
            holder.b.ivSelect.visibility = View.VISIBLE
        }

        // Any value other than "0" marks an existing subscription. The card fades to half opacity,
        // loses its elevation and shows the subscription badge at 0.7 opacity.
        if (list[position].activeSubscriptionID != "0"){
            holder.b.ivSelectBlueSubscription.visibility = View.VISIBLE
            holder.b.ivSelectBlueSubscription.alpha = 0.7f
            holder.b.clMain.alpha = 0.5F
            holder.b.llMain.elevation = 0F
        }else{
            holder.b.llMain.elevation = 7F
            holder.b.ivSelectBlueSubscription.visibility = View.GONE
            holder.b.ivSelectBlueSubscription.alpha = 1.0f
            holder.b.clMain.alpha = 1.0f
        }
        holder.b.llSelect.setOnClickListener {
            // The subscription is checked again at tap time from the list item, not from what was
            // drawn.
            if (list[position].activeSubscriptionID == "0"){
                if (list[position].isSelect){
                    holder.b.ivSelectBlue.visibility = View.VISIBLE
                    holder.b.ivSelect.visibility = View.GONE
                    // The flag on the shared item is the only record of selection, so it survives
                    // scrolling and rebinds.
                    list[position].isSelect = false
                    callBackListener.onClick(position, list[position],false)
                }else{
                    holder.b.ivSelectBlue.visibility = View.GONE
                    holder.b.ivSelect.visibility = View.VISIBLE
                    list[position].isSelect = true
                    callBackListener.onClick(position, list[position],true)
                }

                // This rebind redraws both icons from the updated isSelect, replacing the
                // visibility set just above.
                notifyDataSetChanged()
            }else{
                // The item is left unchanged. The dialog only informs the user, and Got it just
                // closes it.
                MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme) .setTitle("Charity Already Supported")
                    .setMessage("If you wish to modify or remove this charity, you can do this in the My Donations tab")
                    .setPositiveButton("Got it") { _, _ ->
                    }
                    .show()
            }

        }
        holder.b.constraintLayout.setOnClickListener {
            // Sent for any tap on the main layout, whether or not the charity is selected or
            // subscribed.
            callBackListener.onLearnMoreClick(list[position])
        }



    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(val b: AdapterTypesCardBinding) : RecyclerView.ViewHolder(b.root)

    interface  CallBackListener{
        fun onClick(position: Int, selectedCharity: CharitiesListResponse.Data, isSelect:Boolean)
        fun onLearnMoreClick(selectedCharity: CharitiesListResponse.Data)
    }
}
