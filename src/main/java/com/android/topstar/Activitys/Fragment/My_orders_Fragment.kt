/*
 * Loads the signed-in user's orders from the server and shows them in a vertical list, or opens
 * the login screen when no user id is stored. onCreateView binds the views, then either calls
 * get_orders or launches Login_Activity. get_orders sends an asynchronous request, and its
 * callback fills list and attaches the adapter. The progress dialog opened before the request is
 * hidden in both callbacks and in the catch block.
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
import com.android.topstar.Activitys.Models.My_orders_model
import com.android.topstar.Activitys.Models.Myorders_data_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.My_orders_adaptor
import com.android.topstar.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class My_orders_Fragment : Fragment() {
    private  lateinit var recycler_view : RecyclerView
    /**
     * The list belongs to the fragment, not the view, so it outlives a view rebuild; get_orders
     * clears it first so a second load does not duplicate orders.
     */
    var list =ArrayList<Myorders_data_model>()
   private lateinit var  sharePrefers:Share_Prefers
    private lateinit var no_item:TextView
    private lateinit var back:ImageView
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root= inflater.inflate(R.layout.fragment_my_orders_, container, false)
        sharePrefers= Share_Prefers(requireContext())
        back=root.findViewById(R.id.back)
        no_item=root.findViewById(R.id.no_item)
        recycler_view=root.findViewById(R.id.recycler_view)
        // no_item starts hidden and becomes visible only after a successful response whose data
        // list is empty.
        no_item.visibility=View.GONE
        back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // This check guards the !! in get_orders, so a missing id sends the user to login instead
        // of making a request.
        if (sharePrefers.getuserid()!=null){
            get_orders()
        }else{
            startActivity(Intent(requireContext(),Login_Activity::class.java))
        }
        return root
    }

    private fun get_orders() {
        Log.e("getuserid", "get_orders: "+sharePrefers.getuserid() )
        try {
            list.clear()
            CommonUtils.initProgressDialog(requireContext())
            val apiInterface = ApiUtils.getService()
            val call =    apiInterface.my_orders(sharePrefers.getuserid()!!)
            call.enqueue(object : Callback<My_orders_model> {
                override fun onResponse(call: Call<My_orders_model>, response: Response<My_orders_model>) {
                    CommonUtils.hideProgressDialog()
                    // The dialog is hidden before this check so it closes even if the fragment was
                    // detached meanwhile; the code below uses requireContext and the bound views,
                    // which need the fragment attached.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        val co=response.body()
                        // Only code 200 counts as success. Any other code leaves the list empty
                        // and no_item hidden, and no message is shown.
                        if (co?.code == 200) {
                            if (co?.data!=null) {
                                Log.e("getuserid", "get_orders: "+sharePrefers.getuserid() )
                                list.addAll(co?.data!!)
                                // The layout manager and adapter are set only on this path. For
                                // example, data holding 3 orders gives a 3-row list, and no_item
                                // stays hidden.
                                recycler_view.layoutManager=LinearLayoutManager(context)
                                recycler_view.adapter= My_orders_adaptor(context!!,list)
                                if (list.size==0){
                                    no_item.visibility = View.VISIBLE
                                }
                            }else{
                                Toast.makeText(requireContext(), "username & Password not match", Toast.LENGTH_LONG).show()
                            }


                        }
                    } else {
                        Toast.makeText(requireContext(), "" + response.message(), Toast.LENGTH_LONG).show()
                    }
                }
                override fun onFailure(call: Call<My_orders_model>, t: Throwable) {
                    CommonUtils.hideProgressDialog()
                    if (!isAdded) return
                    Toast.makeText(requireContext(), "" + t, Toast.LENGTH_LONG).show()
                    Log.e("exeption", "login: " + t)
                }
            })
        } catch (e: Exception) {
            CommonUtils.hideProgressDialog()
            Log.e("exeption", "login: " + e)
        }
    }


}
