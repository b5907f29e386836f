/*
 * Outer list of a two-level feed. Each row shows a day's date heading and a nested RecyclerView,
 * rvCard, whose adapter is a new FeedSecondAdapter built over that day's subData. The nested
 * listener is empty, so taps on entries never reach this adapter's CallBackListener.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlelia.renlelia.databinding.AdapterFeedFirstBinding
import com.renlelia.renlelia.model.response.StatementCustomModel

class FeedFirstAdapter(
    var context: Context,
    var list: ArrayList<StatementCustomModel.Data>,
    val callBackListener: CallBackListener
) :
    RecyclerView.Adapter<FeedFirstAdapter.ViewHolder>() {
    /**
     * Holds the nested adapter from the most recent bind; each bind replaces it with a new one.
     */
    lateinit var feedSecondAdapter: FeedSecondAdapter
    class ViewHolder(val b: AdapterFeedFirstBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterFeedFirstBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = list.get(position)
        holder.b.txtDate.text = day.dateText
        // reversed() returns a new list in opposite order, so subData [a, b, c] is shown as c, b,
        // a while the day's own list is left unchanged.
        val entries = day.subData.reversed()
        feedSecondAdapter = FeedSecondAdapter(context, entries,
            object : FeedSecondAdapter.CallBackListener {
                override fun onClick(position: Int, id: String) {

                }

            })
        holder.b.rvCard.adapter = feedSecondAdapter
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface CallBackListener {
        fun onClick(position: Int, id: String)
    }
}
