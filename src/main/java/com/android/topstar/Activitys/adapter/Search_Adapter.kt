/*
 * Shows search results in a RecyclerView as rows of image, name and price. Rows are inflated in
 * onCreateViewHolder and their three views are kept in Viewholder. onBindViewHolder loads the
 * image through Picasso and copies the name and price from the result at that position. No click
 * action is set, so tapping a result does nothing here.
 */
package com.android.topstar.Activitys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Models.Search_data_model
import com.android.topstar.R
import com.squareup.picasso.Picasso

class Search_Adapter (
    private val context: Context,
    private val list: List<Search_data_model>
) : RecyclerView.Adapter<Search_Adapter.Viewholder>() {
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView= itemView.findViewById(R.id.image)
        val prize: TextView= itemView.findViewById(R.id.prize)
        val name: TextView= itemView.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_search, parent, false
        )
        return Viewholder(v)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val model = list[position]
        // Picasso fetches the image in the background and scales it to exactly 250 by 250 pixels,
        // so non-square sources are stretched.
        Picasso.get().load(model.imageUrl).resize(250, 250).into(holder.image)

        holder.name.text= model.name
        // The price is shown exactly as given, with no currency sign or formatting added by this
        // adapter.
        holder.prize.text= model.price

    }

    override fun getItemCount(): Int {
        return list.size
    }



}
