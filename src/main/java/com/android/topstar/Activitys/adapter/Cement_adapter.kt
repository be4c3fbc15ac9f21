/*
 * Lists products from Cement_model in rows that show the image, the category text, the product
 * name and the price as received. Tapping a row opens Product_detail_Activity with the tapped
 * model's id in the intent extra "id".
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

import com.android.topstar.Activitys.Models.Cement_model
import com.android.topstar.Activitys.Product_detail_Activity
import com.android.topstar.R
import com.squareup.picasso.Picasso

class Cement_adapter(private val context: Context, private val list: List<Cement_model>) : RecyclerView.Adapter<Cement_adapter.Viewholder>(){
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.image)
        val name = itemView.findViewById<TextView>(R.id.name)
        val sub_name = itemView.findViewById<TextView>(R.id.sub_name)
        val prize = itemView.findViewById<TextView>(R.id.prize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cement_adapter.Viewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cement, parent, false)
        return Viewholder(view)
    }

    override fun onBindViewHolder(holder: Cement_adapter.Viewholder, position: Int) {
        val model = list[position]
        Picasso.get().load(model.imageUrl).resize(250,250).into(holder.image)

        // The name view shows the category text, and sub_name shows the product name.
        holder.name.text = model.categories
        holder.sub_name.text = model.name
        // The price is shown exactly as received, with none of the formatting the cart rows add.
        holder.prize.text = model.price

        // Each bind sets a new listener that captures this position's model, so a recycled row
        // opens the product it now shows.
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context,Product_detail_Activity::class.java)
            intent.putExtra("id",model.id)
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
