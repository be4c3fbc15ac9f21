/*
 * Shows the cart items being ordered as rows of product name and price in a RecyclerView. Each row
 * is inflated once and its two TextViews are kept in Viewholder. onBindViewHolder fills them from
 * the cart entry at that position. The stored context is not read anywhere in this adapter.
 */
package com.android.topstar.Activitys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Models.Cartlist_data_model
import com.android.topstar.R

class Place_order_adapter(
    private val context: Context,
    private val list: List<Cartlist_data_model>
) : RecyclerView.Adapter<Place_order_adapter.Viewholder>() {
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val prize: TextView= itemView.findViewById(R.id.prize)
        val name: TextView= itemView.findViewById(R.id.name)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_placeorder, parent, false
        )
        return Viewholder(v)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val model = list[position]
        holder.name.text= model.productName
        // The text is built by plain concatenation, so a price of 25 shows as $25.00; any decimals
        // already in price stay in place before the added .00.
        holder.prize.text= "$"+ model.price+".00"

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
