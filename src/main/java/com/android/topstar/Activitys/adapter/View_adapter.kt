package com.android.topstar.Activitys.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.R

/**
 * Pairs titles from list with texts from list1 by position.
 */
class View_adapter(
    private val list: List<String>,
    private val list1: List<String>
) : RecyclerView.Adapter<View_adapter.Viewholder>() {
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView= itemView.findViewById(R.id.title)
        val title_text: TextView= itemView.findViewById(R.id.title_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_viwpager, parent, false
        )
        return Viewholder(v)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.title.text= list[position]
        // list1 needs at least as many entries as list, or this throws IndexOutOfBoundsException.
        holder.title_text.text= list1[position]
    }

    /**
     * The count comes only from list, so extra entries in list1 are never shown.
     */
    override fun getItemCount(): Int {
       return list.size
    }
}
