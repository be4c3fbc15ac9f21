/*
 * Shows the signed-in user's cart. When a user id is stored, getlist shows a progress dialog and
 * queues the cartlist call; on reply it fills the RecyclerView and sums each item's subtotal
 * string into one whole-number figure, shown as both subtotal and total. With no stored id it
 * opens Login_Activity instead and leaves the cart empty. Checkout puts Checkout_Fragment into
 * R.id.frame on the back stack, so Back returns here and onCreateView, and thus getlist, runs
 * again. Each callback hides the dialog and then stops if the fragment is no longer added, because
 * the views may be gone.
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

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.topstar.Activitys.Login_Activity
import com.android.topstar.Activitys.Models.Cardlist_model
import com.android.topstar.Activitys.Models.Cartlist_data_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Cartlist_adapter
import com.android.topstar.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Addtocart_Fragment : Fragment() {


    private lateinit var back: ImageView
    private lateinit var subtotal_text: TextView
    private lateinit var recyclerview: RecyclerView
    private lateinit var checkout: AppCompatButton
    private lateinit var no_item: TextView
    private lateinit var total: TextView
    private lateinit var sharePrefs: Share_Prefers
    /**
     * Running sum in whole units, reset to 0 at the start of each load so a reload does not add
     * onto the last total.
     */
    private var subtotal = 0
    var list: ArrayList<Cartlist_data_model> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_addtocart_, container, false)

        sharePrefs = Share_Prefers(requireContext())
        back = view.findViewById(R.id.back)
        subtotal_text = view.findViewById(R.id.subtotal)
        recyclerview = view.findViewById(R.id.recyclerview)
        checkout = view.findViewById(R.id.checkout)
        no_item = view.findViewById(R.id.no_item)
        // Hidden by default; only a successful reply with no items makes it visible.
        no_item.visibility = View.GONE
        total = view.findViewById(R.id.total)

        if (sharePrefs.getuserid() != null) {
            getlist()
        } else {
            startActivity(Intent(requireContext(), Login_Activity::class.java))
        }

        back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        checkout.setOnClickListener {
            val fragment = Checkout_Fragment()
            fragmentManager?.beginTransaction()?.replace(R.id.frame, fragment)?.addToBackStack(null)
                ?.commit()
        }

        return view
    }


    private fun getlist() {
        try {
            list.clear()
            // Both resets matter because these fields survive the view being rebuilt after
            // returning from checkout.
            subtotal = 0

            CommonUtils.initProgressDialog(requireContext())

            ApiUtils.getService().cartlist(sharePrefs.getuserid()).let {
                it.enqueue(object : Callback<Cardlist_model> {
                    override fun onResponse(
                        call: Call<Cardlist_model>,
                        response: Response<Cardlist_model>
                    ) {
                        // Hidden before the isAdded check so the dialog does not stay up after the
                        // fragment has left.
                        CommonUtils.hideProgressDialog()
                        if (!isAdded) return

                        if (response.isSuccessful) {
                            val body = response.body()

                            Log.e("getdetails", "onResponse: ${body!!.cartlist_data_model}")

                            list.addAll(body.cartlist_data_model)
                            recyclerview.layoutManager = LinearLayoutManager(context)
                            val cartlistAdapter = Cartlist_adapter(context!!, list)
                            recyclerview.adapter = cartlistAdapter


                            if (list.size == 0) {
                                no_item.visibility = View.VISIBLE
                            }


                            try {
                                // list was just cleared and filled from body.cartlist_data_model,
                                // so the indexes match. Example: subtotals "120" and "35" give
                                // 155, shown as "$155.00". A value like "12.50" makes parseInt
                                // throw; the catch ends the loop and keeps the sum of the earlier
                                // items.
                                for (i in 0..list.size - 1) {
                                    val prize = body.cartlist_data_model.get(i).subtotal
                                    subtotal += Integer.parseInt(prize!!)
                                    Log.e("getsubtotal", "onResponse: $subtotal")

                                }
                            } catch (e: Exception) {
                                Log.e("getsubtotal", "onResponse: $e")

                            }
                            // The sum is an Int, so the cents are fixed text.
                            subtotal_text.text = "$" + subtotal + ".00"
                            total.text = "$" + subtotal + ".00"

                            Log.e("getsubtotal", "onResponse: $subtotal")


                        } else {
                            // For a non-2xx reply, the HTTP status message is logged and shown as
                            // a toast.
                            Log.e("getdetails", "onResponse: ${response.message()}")
                            Toast.makeText(
                                requireContext(),
                                response.message() + "",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<Cardlist_model>, t: Throwable) {
                        CommonUtils.hideProgressDialog()
                        if (!isAdded) return
                        Log.e("getdetails", "onResponse: $t")
                        Toast.makeText(requireContext(), t.toString() + "", Toast.LENGTH_SHORT)
                            .show()

                    }
                })

            }
        } catch (e: Exception) {
            // Reached only for errors raised before or while the call is queued; errors inside the
            // callbacks happen later and are not caught here.
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 $e");
        }
    }

}
