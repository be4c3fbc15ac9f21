/*
 * Lists urban cement products in a RecyclerView, each row with an image, category, name and price.
 * Tapping a row starts Product_detail_Activity for that row's product. Viewholder looks up the
 * four views once per inflated row. onBindViewHolder copies the fields of the entry at the bound
 * position and sets a click listener that captures that entry. Only the product id is passed on,
 * as the "id" extra, so the detail screen has to load the rest itself.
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
import com.android.topstar.Activitys.Models.Urbancement_model
import com.android.topstar.Activitys.Product_detail_Activity
import com.android.topstar.R
import com.squareup.picasso.Picasso

class Urban_ceent_Adapter(
    private val context: Context,
    private val list: List<Urbancement_model>
) : RecyclerView.Adapter<Urban_ceent_Adapter.Viewholder>() {
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView= itemView.findViewById(R.id.image)
        val name: TextView= itemView.findViewById(R.id.name)
        val sub_name: TextView= itemView.findViewById(R.id.sub_name)
        val prize: TextView= itemView.findViewById(R.id.prize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder{
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_urbancement, parent, false
        )
        return Viewholder(v)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val model = list[position]
        // The image is scaled to a fixed 250 by 250 pixels whatever its source shape.
        Picasso.get().load(model.imageUrl).resize(250, 250).into(holder.image)
        // The category goes into the name view and the product name into sub_name, matching the
        // porcelain slab rows.
        holder.name.text= model.categories
        holder.sub_name.text= model.name
        holder.prize.text= model.price

        holder.itemView.setOnClickListener {
            // A fresh listener is installed on every bind, so a recycled row always opens the
            // product it currently shows. The row view's own context is used to start the
            // activity.
            val intent= Intent(holder.itemView.context,Product_detail_Activity::class.java)
            intent.putExtra("id",model.id)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
