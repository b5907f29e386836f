/*
 * Lists banks by name and logo and hands the tapped bank's whole Data item to CallBackListener.
 * filterList swaps in a different list, such as a filtered subset, and redraws every row. Logos
 * are loaded with Coil through a loader built with an SVG decoder. It shows a placeholder while
 * loading and also when loading fails.
 */
package com.renlelia.renlelia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.AdapterBankListBinding
import com.renlelia.renlelia.model.response.BankListResponse

import java.util.ArrayList

class BankAdapter(
    var context: Context,
    val view: View,
    var list: ArrayList<BankListResponse.Data>,
    val callBackListener: CallBackListener
) :
    RecyclerView.Adapter<BankAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterBankListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.b.tvTitle.text = list[position].name

        // A new loader is built on every bind. Registering SvgDecoder lets Coil decode SVG logo
        // data, which it cannot decode without that component.
        val imageLoader = ImageLoader.Builder(context)
            .componentRegistry {
                add(SvgDecoder(context = context))


            }
            .build()
        val request = ImageRequest.Builder(context)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .data(list[position].logo)
            .target(holder.b.bankLogo)
            .build()
        // enqueue loads asynchronously and writes the result into bankLogo when it arrives.
        imageLoader.enqueue(request)

        holder.itemView.setOnClickListener {
           // Passes the whole item, not just an id, so the receiver can use any field of the bank.
           callBackListener.onClick(position,list[position])
        }

    }

    override fun getItemCount()= list.size

    class ViewHolder(val b: AdapterBankListBinding) : RecyclerView.ViewHolder(b.root)

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterList: ArrayList<BankListResponse.Data>) {
        /**
         * Keeps a reference to the given list rather than a copy, so later changes to that list
         * also show here.
         */
        list = filterList
        /**
         * Every row is rebound because no per-item difference is computed between the old and new
         * lists.
         */
        notifyDataSetChanged()
    }

    interface CallBackListener {
        fun onClick(position: Int,data:BankListResponse.Data)
    }

}
