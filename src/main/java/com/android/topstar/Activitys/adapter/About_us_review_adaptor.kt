/*
 * Binds plain review strings into a RecyclerView: each row inflates item_aboutus_review and puts
 * the review in text and its author in text1. Rows are recycled, so each bind overwrites both
 * texts.
 */
package com.android.topstar.Activitys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.topstar.R

/**
 * reviews and authors are parallel: row i shows reviews[i] and authors[i]. The row count follows
 * reviews, so a shorter authors list throws IndexOutOfBoundsException while binding.
 */
class About_us_review_adaptor(private val context: Context, private val reviews: List<String>, private val authors: List<String>) : RecyclerView.Adapter<About_us_review_adaptor.Viewholder>(){
    /**
     * The views are looked up once per holder, so binding only has to set the text.
     */
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text1 = itemView.findViewById<TextView>(R.id.text1)
        val text = itemView.findViewById<TextView>(R.id.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): About_us_review_adaptor.Viewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aboutus_review, parent, false)
        return Viewholder(view)
    }

    override fun onBindViewHolder(holder: About_us_review_adaptor.Viewholder, position: Int) {
        holder.text.text = reviews[position]
        holder.text1.text = authors[position]
    }

    /**
     * With an empty reviews list the view shows no rows and authors is never read.
     */
    override fun getItemCount(): Int {
        return reviews.size
    }
}
