/*
 * Shows each download entry as a cover image in a RecyclerView and, when a row is tapped, asks the
 * system to open that entry's PDF link in an outside viewer app. onCreateViewHolder inflates a row
 * and Viewholder keeps its ImageView. onBindViewHolder fills that view from the list entry at the
 * same position and attaches the tap handler. getItemCount sets how many positions RecyclerView
 * will ask for. The context and list are fixed when the adapter is built.
 */
package com.android.topstar.Activitys.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Models.Download_data_model
import com.android.topstar.R
import com.squareup.picasso.Picasso

class Download_adapter(
    private val context: Context,
    private val list: List<Download_data_model>
) : RecyclerView.Adapter<Download_adapter.Viewholder>() {
    class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView= itemView.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Download_adapter.Viewholder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_dawnload, parent, false
        )
        return Viewholder(v)
    }

    override fun onBindViewHolder(holder: Download_adapter.Viewholder, position: Int) {
        val model = list[position]

        // Picasso loads the image in the background and scales it to exactly 500 by 800 pixels
        // without cropping, so a source with another aspect ratio is stretched to fit.
        Picasso.get().load(model.imageUrl).resize(500, 800).into(holder.image)

        holder.itemView.setOnClickListener {
            try {
                // This toast is shown before the launch is tried, so it appears even when no
                // viewer is found and the error toast follows it.
                Toast.makeText(context,"Opening PDF... ",Toast.LENGTH_SHORT).show()

                val intent = Intent(Intent.ACTION_VIEW)
                // Setting the PDF MIME type limits the match to apps that declare they handle
                // PDFs; if none exists, startActivity throws ActivityNotFoundException, which the
                // catch below handles.
                intent.setDataAndType(Uri.parse(model.pdfLink), "application/pdf")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app is installed that can open a PDF
                Log.e("Viewer", e.message!!)
                Toast.makeText(context,"No app can open the PDF",Toast.LENGTH_SHORT).show()
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }


}
