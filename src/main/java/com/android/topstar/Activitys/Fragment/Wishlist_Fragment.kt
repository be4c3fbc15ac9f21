/*
 * Shows the signed-in user's wishlist as a vertical list, with a back arrow that pops the host's
 * fragment back stack. onCreateView inflates the layout, binds the views and hides the empty
 * message. It then calls get_wishlist if a user id is stored, or starts the login activity if not.
 * get_wishlist clears the shared list, shows a progress dialog and sends an asynchronous request.
 * Its callback hides the dialog, fills the list from the response and attaches a new adapter.
 */
package com.android.topstar.Activitys.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Login_Activity
import com.android.topstar.Activitys.Models.Wishlist_data_model
import com.android.topstar.Activitys.Models.Wishlist_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Wishlist_Adapter
import com.android.topstar.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Wishlist_Fragment : Fragment() {

    private lateinit var back : ImageView
    private lateinit var recycler_view : RecyclerView
    private lateinit var sharePrefers: Share_Prefers
    private lateinit var no_item : TextView


    /**
     * Rows handed to the adapter; cleared at the start of each fetch, so a repeated call replaces
     * the old results instead of appending duplicates.
     */
    var list = arrayListOf<Wishlist_data_model>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view= inflater.inflate(R.layout.fragment_wishlist_, container, false)

        sharePrefers = Share_Prefers(requireContext())


        back = view.findViewById(R.id.back)
        no_item = view.findViewById(R.id.no_item)
        recycler_view = view.findViewById(R.id.recycler_view)

        // Hidden up front so the empty message does not show while the request is in flight; only
        // a successful response with zero entries makes it visible again.
        no_item.visibility=View.GONE

        // A null user id means no one is signed in, so the wishlist is never requested and the
        // login activity is opened instead.
        if(sharePrefers.getuserid() != null) {
            get_wishlist()
        }else{
            startActivity(Intent(requireContext(), Login_Activity::class.java))
        }

        back.setOnClickListener {
            // Pops the most recent back-stack entry of the host activity; the safe call does
            // nothing when the fragment has no activity.
            activity?.supportFragmentManager?.popBackStack()
        }

        return view
    }

    private fun get_wishlist() {
        try {

            list.clear()

            CommonUtils.initProgressDialog(requireContext())

            val call = ApiUtils.getService().getwishlist(sharePrefers.getuserid())
            if (call != null) {
                call.enqueue(object : Callback<Wishlist_model> {
                    override fun onFailure(call: Call<Wishlist_model>, t: Throwable) {
                        CommonUtils.hideProgressDialog()
                        // Retrofit delivers callbacks on the main thread, possibly after the
                        // fragment has been detached; requireContext would then throw, so the
                        // callback stops right after dismissing the dialog.
                        if (!isAdded) return
                        Log.e("getdetails","onResponse: "+t)
                        Toast.makeText(requireContext(), ""+t, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<Wishlist_model>, response: Response<Wishlist_model>) {
                        CommonUtils.hideProgressDialog()
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            val data = response.body()

                            // The response's cement entries become the adapter's rows.
                            list.addAll(data!!.cement)

                            recycler_view.layoutManager = LinearLayoutManager(context)
                            // A fresh adapter is built on every successful response, wrapping this
                            // same list object.
                            val adaptor = Wishlist_Adapter(context!!,list)
                            recycler_view.adapter = adaptor


                            // For example, a body whose cement list has size 0 reveals the
                            // message; size 3 leaves it hidden as set in onCreateView.
                            if(list.size == 0){
                                no_item.visibility=View.VISIBLE
                            }

                            Log.e("getdetails","onResponse: "+data.cement)
                        } else {
                            Log.e("getdetails","onResponse: "+response.message())
                            Toast.makeText(requireContext(), ""+response.message(), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            // Catches only exceptions thrown while building or enqueueing the call, such as
            // requireContext failing; the callbacks run later, outside this try.
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 " + e)
        }
    }
}
