/*
 * Binds one statement entry per row, showing its rounded amount with a "+ $" prefix and its amount
 * with "$". The title line prefers the entry's description and falls back to its title.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlelia.renlelia.databinding.AdapterFeedSecondBinding
import com.renlelia.renlelia.model.response.StatementCustomModel

class FeedSecondAdapter(
    var context: Context,
    var list: List<StatementCustomModel.Data.SubData>,
    val callBackListener: CallBackListener
) :
    RecyclerView.Adapter<FeedSecondAdapter.ViewHolder>() {
    class ViewHolder(val b: AdapterFeedSecondBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterFeedSecondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = list.get(position)
        // Values are joined as they come, with no number formatting, e.g. roundamt 0.25 and amount
        // 4.75 show "+ $0.25" and "$4.75".
        holder.b.txtAmount.text = "+ $" + entry.roundamt
        holder.b.txtMinusAmount.text = "$" + entry.amount
        // Only an exactly empty description falls back to title; any other value, even whitespace,
        // is shown instead of the title.
        if (entry.description == "") {
            holder.b.txtTitle.text = entry.title
        } else {
            holder.b.txtTitle.text = entry.description
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * This adapter never calls the listener itself.
     */
    interface CallBackListener {
        fun onClick(position: Int, id: String)
    }
}
