/*
 * Binds category models into rows inflated from item_categories. Each row shows the category name
 * and the image from imageUrl, scaled by Picasso to 380 by 250 pixels. The rows have no click
 * handling.
 */
package com.android.topstar.Activitys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.topstar.Activitys.Models.Categories_model
import com.android.topstar.R
import com.squareup.picasso.Picasso

class Categories_Adapter(private val context: Context, private val list: List<Categories_model>) : RecyclerView.Adapter<Categories_Adapter.Viewholder>(){
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image1 = itemView.findViewById<ImageView>(R.id.image1)
        val text = itemView.findViewById<TextView>(R.id.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Categories_Adapter.Viewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_categories, parent, false)
        return Viewholder(view)
    }

    override fun onBindViewHolder(holder: Categories_Adapter.Viewholder, position: Int) {
        val model = list[position]

        // The load is asynchronous, so a recycled row can briefly keep its old image; Picasso
        // cancels the earlier request for the same ImageView.
        Picasso.get().load(model.imageUrl).resize(380,250).into(holder.image1)
        holder.text.text = model.name
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
