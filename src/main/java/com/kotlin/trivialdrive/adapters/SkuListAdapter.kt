/*
 * Shows products as single-line text rows and hands the tapped product to a subclass.
 * setSkuDetailsList replaces the whole list and redraws every row, and onBindViewHolder fills each
 * row with title and price and wires its click to onItemSelected.
 */
package com.kotlin.trivialdrive.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.trivialdrive.billingrepo.localdb.SkuDetail

abstract class SkuListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setSkuDetailsList is called.
     */
    private var skuDetailsList = emptyList<SkuDetail>()

    abstract fun onItemSelected(item: SkuDetail)

    fun setSkuDetailsList(list: List<SkuDetail>) {
        skuDetailsList = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = skuDetailsList.size

    /**
     * The platform simple_list_item_1 layout has a TextView as its root, which the cast in
     * onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = skuDetailsList[position]
        (holder.itemView as TextView).text = "${item.title} ${item.price}"
        // Each bind sets a new listener with the item bound now, so a recycled row reports the
        // item it currently shows.
        holder.itemView.setOnClickListener { onItemSelected(item) }
    }
}
