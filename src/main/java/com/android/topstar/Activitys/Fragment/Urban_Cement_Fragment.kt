/*
 * Shows the "urbancement" part of the product list in a two-column grid. onCreateView finds the
 * RecyclerView and calls getdata every time the view is created. getdata clears list and requests
 * product_list through Retrofit while the shared CommonUtils progress dialog is visible. The
 * callback fills list from the response's urbancement field and attaches a new
 * Urban_ceent_Adapter. The dialog is hidden on success, on error and when the call cannot be
 * started.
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

import com.android.topstar.Activitys.Models.Product_model
import com.android.topstar.Activitys.Models.Urbancement_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Urban_ceent_Adapter
import com.android.topstar.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Urban_Cement_Fragment : Fragment() {
    private lateinit var recyclerview:RecyclerView
    /**
     * Holds only the urbancement entries of the latest response and is handed to the adapter.
     */
    var list:ArrayList<Urbancement_model> =ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view=inflater.inflate(R.layout.fragment_urban__cement_, container, false)
        recyclerview=view.findViewById(R.id.recycler_view)
        // Runs on every view creation, so returning from the back stack triggers a fresh request.
        getdata()
        return view
    }

    /**
     * Clears the list before requesting, so items from an earlier load never mix with new ones.
     */
    private fun getdata() {
        try {
            list.clear()
            CommonUtils.initProgressDialog(requireContext())
            val call: Call<Product_model>? = ApiUtils.getService().product_list()
            if (call != null) {
                call.enqueue(object : Callback<Product_model> {
                    override fun onResponse(
                        call: Call<Product_model?>,
                        response: Response<Product_model?>
                    ) {
                        Log.e("Product_model", "onResponse: " +response )
                        CommonUtils.hideProgressDialog()
                        // Skips the UI updates when the fragment is no longer attached, since they
                        // need its context.
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            val model=response.body()
                            // A successful response with no body leaves the grid empty and shows
                            // no message.
                            if (model!=null){
                                list.addAll(model.urbancement)
                                // Two items per row.
                                recyclerview.layoutManager = GridLayoutManager(context, 2)
                                val adaptor = Urban_ceent_Adapter(context!!, list)
                                recyclerview.adapter = adaptor
                                Log.e("Product_model", "onResponse: " +model.message )

                            }


                        } else {
                            // A non-2xx response shows only the HTTP status message.
                            Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    override fun onFailure(call: Call<Product_model?>, t: Throwable) {
                        // The toast is shown only while attached, but the dialog is always hidden.
                        if (isAdded) Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show()
                        CommonUtils.hideProgressDialog()
                    }
                })
            }
        } catch (e: Exception) {
            Log.e("Product_model", "1111111111 " +e )
            CommonUtils.hideProgressDialog()
        }
    }
}
