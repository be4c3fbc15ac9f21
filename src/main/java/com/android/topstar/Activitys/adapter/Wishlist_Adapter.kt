/*
 * Shows wishlist products in a RecyclerView, each row with an image, product name, unit price and
 * stock status. onCreateViewHolder inflates the row and Viewholder finds the four views once.
 * onBindViewHolder fills them from the entry at the given position, and getItemCount makes the
 * list length the number of rows. No click handler is set, so the rows are display only.
 */
package com.android.topstar.Activitys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Models.Wishlist_data_model
import com.android.topstar.R
import com.squareup.picasso.Picasso

class Wishlist_Adapter(
    private val context: Context,
    private val list: List<Wishlist_data_model>
) : RecyclerView.Adapter<Wishlist_Adapter.Viewholder>() {
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView= itemView.findViewById(R.id.imageView)
        val name: TextView= itemView.findViewById(R.id.name)
        val price: TextView= itemView.findViewById(R.id.price)
        val in_stock: TextView= itemView.findViewById(R.id.in_stock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_wishlist, parent, false
        )
        return Viewholder(v)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val model = list[position]
        // Picasso fetches the image in the background and scales it to exactly 250 by 250 pixels
        // without cropping, so non-square sources are stretched.
        Picasso.get().load(model.imageUrl).resize(250, 250).into(holder.imageView)
        holder.name.text= model.productName
        // The unit price is shown as given, with no currency sign added here.
        holder.price.text= model.unitPrice
        // The stock status is shown word for word; the adapter does not map it to any label or
        // color.
        holder.in_stock.text= model.stockStatus

    }

    override fun getItemCount(): Int {
        return list.size
    }




}
