package com.android.topstar.Activitys.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.R

/**
 * Pairs each title with the text at the same position.
 */
class View_adapter(
    private val titles: List<String>,
    private val texts: List<String>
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
        holder.title.text= titles[position]
        // texts needs at least as many entries as titles, or this throws IndexOutOfBoundsException.
        holder.title_text.text= texts[position]
    }

    /**
     * The count comes only from titles, so extra entries in texts are never shown.
     */
    override fun getItemCount(): Int {
       return titles.size
    }
}
