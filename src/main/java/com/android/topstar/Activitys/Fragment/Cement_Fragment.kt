/*
 * Lists cement products in a two-column grid. Each time the view is created, getdata clears the
 * list, shows a progress dialog and queues the product_list call. On a successful reply it adds
 * only the response's cement entries to the list behind Cement_adapter. Both callbacks hide the
 * dialog, and a rejected reply or network failure shows a toast instead of data.
 */
package com.android.topstar.Activitys.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.topstar.Activitys.Models.Cement_model
import com.android.topstar.Activitys.Models.Product_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Cement_adapter
import com.android.topstar.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Cement_Fragment : Fragment() {

    private lateinit var recyclerview: RecyclerView
    var list: ArrayList<Cement_model> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val view = inflater.inflate(R.layout.fragment_cement_, container, false)

        recyclerview = view.findViewById(R.id.recycler_view)

        getdata()

        return view
    }

    private fun getdata() {
        try {
            // The list is a field kept across view rebuilds, so clearing it stops a second load
            // from doubling the entries.
            list.clear()



            CommonUtils.initProgressDialog(requireContext())

            ApiUtils.getService().product_list().let {
                it.enqueue(object : Callback<Product_model> {
                    override fun onResponse(
                        call: Call<Product_model>,
                        response: Response<Product_model>
                    ) {
                        Log.e("Product_model", "onResponse: $response")
                        CommonUtils.hideProgressDialog()
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            val body = response.body()
                            // A successful reply with no body leaves the grid empty with no
                            // message.
                            if (body != null) {

                                list.addAll(body.cement)

                                // The layout manager and adapter are set only once data arrives,
                                // so the grid stays blank while loading.
                                recyclerview.layoutManager = GridLayoutManager(context, 2)
                                val adaptor = Cement_adapter(context!!, list)
                                recyclerview.adapter = adaptor

                                Log.e("Product_model", "onResponse: ${body.message}")
                            }
                        } else {
                            Toast.makeText(
                                context,
                                response.message() + "",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<Product_model>, t: Throwable) {
                        // Unlike onResponse, this callback guards only the toast; the dialog is
                        // hidden even when the fragment is gone.
                        if (isAdded) Toast.makeText(context, t.toString() + "", Toast.LENGTH_SHORT).show()
                        CommonUtils.hideProgressDialog()

                    }
                })

            }
        } catch (e: Exception) {
            // Covers only errors thrown while building or queuing the call.
            Log.e("Product_model", "1111111111 $e");
            CommonUtils.hideProgressDialog()
        }
    }


}
