/*
 * Shows category names as a single-choice strip in which one row is highlighted, starting with the
 * first. A tap stores that row's index in selectedPos and rebinds every row. Binding the selected
 * row then reports its position and id through CallBackListener. So the listener hears of the
 * first selection as soon as row 0 is bound, and again after each tap.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.AdapterCharitiesTypeBinding
import com.renlelia.renlelia.model.response.CommonDataResponse

import java.util.ArrayList

class AllCharitiesAdapter(
    var context: Context,
    var list: ArrayList<CommonDataResponse.Data.Category>,
    val callBackListener: CallBackListener
) :
    RecyclerView.Adapter<AllCharitiesAdapter.ViewHolder>() {
    /**
     * Index of the highlighted row. It starts at 0, so the first category is selected before any
     * tap; with an empty list no row matches.
     */
    var selectedPos = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterCharitiesTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.b.txtTitle.text = list[position].name

        // Every row is restyled on each bind, because recycled holders keep the background and
        // text colour of whichever row they showed before.
        if (selectedPos == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_white_main)
            holder.b.txtTitle.setTextColor(context.getColor(R.color.orange_light))

            // Fired from binding rather than from the tap, so it runs again whenever the selected
            // row is rebound, including the full rebind after each click.
            callBackListener.onClick(position, list[position].id)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_orange_dark_50)
            holder.b.txtTitle.setTextColor(context.getColor(R.color.white))

        }
        holder.itemView.setOnClickListener {
            selectedPos = position
            // A full rebind is needed because both the old and the new highlighted rows must be
            // restyled.
            notifyDataSetChanged()


        }
    }

    override fun getItemCount()= list.size

    class ViewHolder(val b: AdapterCharitiesTypeBinding) : RecyclerView.ViewHolder(b.root)

    interface CallBackListener {
        fun onClick(position: Int,id:String)
    }

}
