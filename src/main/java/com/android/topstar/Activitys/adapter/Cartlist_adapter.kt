/*
 * Shows cart items in a RecyclerView with their image, name, price and a quantity the user can
 * change. Each bind reads the row's quantity from model.QTY. The plus and minus buttons change the
 * quantity in place, never taking it below 1, and update both the model and the label. The changes
 * stay in the list objects passed in.
 */
package com.android.topstar.Activitys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.topstar.Activitys.Models.Cartlist_data_model
import com.android.topstar.R
import com.squareup.picasso.Picasso

class Cartlist_adapter(private val context: Context, private val list: List<Cartlist_data_model>) : RecyclerView.Adapter<Cartlist_adapter.Viewholder>(){
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.image)
        val prize = itemView.findViewById<TextView>(R.id.prize)
        val name = itemView.findViewById<TextView>(R.id.name)
        val itemcount = itemView.findViewById<TextView>(R.id.itemcount)
        val remove = itemView.findViewById<ImageView>(R.id.remove)
        val add = itemView.findViewById<ImageView>(R.id.add)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cartlist_adapter.Viewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cartview, parent, false)
        return Viewholder(view)
    }

    override fun onBindViewHolder(holder: Cartlist_adapter.Viewholder, position: Int) {
        val model = list[position]
        // count lives only for this bind and is captured by both listeners. Clicks store it in
        // model.QTY too, so a rebound row keeps the changed quantity.
        var count = 0
        // Picasso loads asynchronously and scales the image to 250 by 250 pixels before setting
        // it.
        Picasso.get().load(model.imageUrl).resize(250,250).into(holder.image)

        holder.name.text = model.productName
        holder.itemcount.text = model.QTY
        // The price text gets a dollar sign and ".00", so a price of "12" shows as "$12.00".
        holder.prize.text = "$"+ model.price +".00"

        val qty = model.QTY
        // A null QTY throws here, and non-numeric text throws NumberFormatException.
        count = qty!!.toInt()

        holder.add.setOnClickListener{
            // From 0 neither button changes the count, since add needs at least 1 and remove needs
            // more than 1; from 1, add gives 2 and remove does nothing.
            if (count>=1){
                count++
                model.QTY = count.toString()
                holder.itemcount.text = count.toString()
            }
        }

        holder.remove.setOnClickListener{
            if (count>1){
                count--
                model.QTY = count.toString()
                holder.itemcount.text = count.toString()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
