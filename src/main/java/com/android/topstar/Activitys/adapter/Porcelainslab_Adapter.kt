/*
 * Shows porcelain slab products in a RecyclerView, each row with an image, category, name and
 * price, and opens Product_detail_Activity for the product that is tapped. onCreateViewHolder
 * inflates the row layout, and Viewholder looks up the four views once. onBindViewHolder fills
 * them from the list entry at that position and sets a click listener that captures that entry.
 * The detail screen learns which product to show only through the "id" extra.
 */
package com.android.topstar.Activitys.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Models.Porcelain_model
import com.android.topstar.Activitys.Product_detail_Activity
import com.android.topstar.R
import com.squareup.picasso.Picasso

class Porcelainslab_Adapter(
    private val context: Context,
    private val list: List<Porcelain_model>
) : RecyclerView.Adapter<Porcelainslab_Adapter.Viewholder>() {
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView= itemView.findViewById(R.id.image)
        val name: TextView= itemView.findViewById(R.id.name)
        val sub_name: TextView= itemView.findViewById(R.id.sub_name)
        val prize: TextView= itemView.findViewById(R.id.prize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder{
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_porcelainslab, parent, false
        )
        return Viewholder(v)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val model = list[position]
        // Each image is scaled to exactly 250 by 250 pixels without cropping.
        Picasso.get().load(model.imageUrl).resize(250, 250).into(holder.image)
        // The name view gets the category and sub_name gets the product name, so the category is
        // the headline of each row.
        holder.name.text= model.categories
        holder.sub_name.text= model.name
        holder.prize.text= model.price

        holder.itemView.setOnClickListener {
            // Each bind sets a new listener that replaces the old one, so a recycled row always
            // opens the product it is showing now. The intent uses the row view's context rather
            // than the stored context field.
            val intent= Intent(holder.itemView.context,Product_detail_Activity::class.java)
            intent.putExtra("id",model.id)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
