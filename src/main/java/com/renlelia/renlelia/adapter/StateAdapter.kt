/*
 * Lists state names and reports the tapped state's name and abbreviation to the caller through
 * CallBackListener.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlelia.renlelia.databinding.AdapterStateBinding
import com.renlelia.renlelia.model.response.StateModel

import java.util.ArrayList

/**
 * The list is held by reference, so the caller must call a notify method after changing it.
 */
class StateAdapter(
    var context: Context,
    var list: ArrayList<StateModel>,
    val callBackListener: StateAdapter.CallBackListener
) :
    RecyclerView.Adapter<StateAdapter.ViewHolder>() {

    class ViewHolder(val b: AdapterStateBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterStateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.b.tvTitle.text = list[position].stateName
        // The click handler looks up list[position] when tapped, using the position this bind
        // received.
        holder.itemView.setOnClickListener {
            callBackListener.onClick(
                list[position].stateName,
                list[position].stateAbbreviation
            )

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The receiver gets the name first and the abbreviation second.
     */
    interface CallBackListener {
        fun onClick(stateName: String, stateAbbreviation: String)
    }

}
