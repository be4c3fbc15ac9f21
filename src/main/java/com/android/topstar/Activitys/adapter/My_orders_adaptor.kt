/*
 * Lists the user's orders in a RecyclerView, one row per entry showing its id, status and total.
 * Each row is inflated once, and its three TextViews are looked up a single time in Viewholder.
 * onBindViewHolder copies the fields of the entry at the given position into those views. No click
 * handling is attached, so rows are display only.
 */
package com.android.topstar.Activitys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Models.Myorders_data_model
import com.android.topstar.R

class My_orders_adaptor (
    private val context: Context,
    private val list: List<Myorders_data_model>
) : RecyclerView.Adapter<My_orders_adaptor.Viewholder>() {
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val order_id: TextView= itemView.findViewById(R.id.order_id)
        val status: TextView= itemView.findViewById(R.id.status)
        val prize: TextView= itemView.findViewById(R.id.prize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_myorders, parent, false
        )
        return Viewholder(v)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val model = list[position]

        // The id is turned into a string before it is assigned as the row text.
        holder.order_id.text= model.id.toString()
        holder.status.text= model.status
        // The total is joined to a dollar sign by plain concatenation with no formatting, so a
        // total of 12.5 shows as $12.5.
        holder.prize.text= "$"+ model.total

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
