/*
 * Lists FAQ questions, rendering each entry's name as HTML. A tap on a row first reports its
 * position to the listener, then opens FAQDetailActivity with the entry's description under the
 * "FaqDes" extra. Only the description reaches the detail screen; the question text stays here.
 */
package com.renlelia.renlelia.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlelia.renlelia.activity.FAQDetailActivity
import com.renlelia.renlelia.databinding.AdapterFaqBinding
import com.renlelia.renlelia.model.response.FaqResponse

class FAQAdapter(
    var context: Context,
    var list: ArrayList<FaqResponse.Data> = ArrayList(),
    val callBackListener: CallBackListener
) :
    RecyclerView.Adapter<FAQAdapter.ViewHolder>() {
    class ViewHolder(val b: AdapterFaqBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // From API 24 (N) the overload with flags is used in compact mode; older devices only have
        // the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.b.txtDes.setText(
                Html.fromHtml(
                    list.get(position).name,
                    Html.FROM_HTML_MODE_COMPACT
                )
            )
        } else {
            holder.b.txtDes.setText(Html.fromHtml(list.get(position).name))
        }
        // The callback runs before the activity is started, so the host sees the tap even as the
        // detail screen opens.
        holder.itemView.setOnClickListener {
            callBackListener.onClick(position)
            context.startActivity(
                Intent(
                    context,
                    FAQDetailActivity::class.java
                ).putExtra("FaqDes", list.get(position).description)
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface CallBackListener {
        fun onClick(position: Int)
    }
}
