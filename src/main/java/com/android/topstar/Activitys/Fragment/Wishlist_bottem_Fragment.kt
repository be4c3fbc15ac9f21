/*
 * Shows the signed-in user's wishlist as a vertical list, without a back button. onCreateView
 * inflates the layout, binds the empty-message text and the RecyclerView, and hides the message.
 * It then either calls get_wishlist when a user id is stored or starts the login activity.
 * get_wishlist clears the list, shows a progress dialog and enqueues the request. The callback
 * dismisses the dialog, returns early once the fragment is detached, and on success fills the list
 * and attaches a new adapter; an empty result reveals the no-items text.
 */
package com.android.topstar.Activitys.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class Wishlist_bottem_Fragment : Fragment() {

    private lateinit var recycler_view : RecyclerView
    private lateinit var sharePrefers: Share_Prefers
    /**
     * Reset to null at the top of every onCreateView and set to "1" just before the login screen
     * is started.
     */
    private var value : String? = null
    private lateinit var no_item : TextView


    /**
     * Backing rows for the adapter, emptied before each request so results never accumulate across
     * calls.
     */
    var list = arrayListOf<Wishlist_data_model>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view= inflater.inflate(R.layout.fragment_wishlist_bottem_, container, false)


        value = null

        sharePrefers = Share_Prefers(requireContext())


        no_item = view.findViewById(R.id.no_item)
        recycler_view = view.findViewById(R.id.recycler_view)

        // Kept hidden until a successful response proves the wishlist is empty.
        no_item.visibility=View.GONE


        if(value=="1")

        {
            activity?.supportFragmentManager?.popBackStack()
        }else{

            Log.e("elsedetails","else: ")
        }



        // Without a stored user id nothing is fetched; the login activity is launched on top of
        // this fragment instead.
        if(sharePrefers.getuserid() != null) {
            get_wishlist()
        }else{
            value = "1"
            startActivity(Intent(requireContext(), Login_Activity::class.java))
        }

        return view
    }

    private fun get_wishlist() {
        try {

            list.clear()

            // The dialog opened here is closed on every path: failure, any response, or an
            // exception while starting the call.
            CommonUtils.initProgressDialog(requireContext())

            val call = ApiUtils.getService().getwishlist(sharePrefers.getuserid())
            if (call != null) {
                call.enqueue(object : Callback<Wishlist_model> {
                    override fun onFailure(call: Call<Wishlist_model>, t: Throwable) {
                        CommonUtils.hideProgressDialog()
                        // Detached fragments skip all UI work, because requireContext and the
                        // views are no longer usable after the fragment is removed.
                        if (!isAdded) return
                        Log.e("getdetails","onResponse: "+t)
                        Toast.makeText(requireContext(), ""+t, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<Wishlist_model>, response: Response<Wishlist_model>) {
                        CommonUtils.hideProgressDialog()
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            val data = response.body()

                            // Copies the cement entries of the body into the shared list that the
                            // adapter shows.
                            list.addAll(data!!.cement)

                            recycler_view.layoutManager = LinearLayoutManager(context)
                            // Each successful load replaces the adapter with a new one over the
                            // same list.
                            val adaptor = Wishlist_Adapter(context!!,list)
                            recycler_view.adapter = adaptor


                            // For example, zero entries turns the message visible; any positive
                            // count leaves it hidden.
                            if(list.size == 0){
                                no_item.visibility=View.VISIBLE
                            }

                            Log.e("getdetails","onResponse: "+data.cement)
                        } else {
                            Log.e("getdetails","onResponse: "+response.message())
                            // Non-2xx responses show the HTTP status message as a short toast and
                            // leave the list empty.
                            Toast.makeText(requireContext(), ""+response.message(), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            // Only failures raised before the request is queued reach this handler; callback
            // errors happen later, outside this try.
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 " + e)
        }
    }


}
