/*
 * Fetches the product list from the server and shows its porcelain entries in a two-column grid.
 * onCreateView binds the recycler view and starts getdata at once. The asynchronous callback fills
 * list and attaches the adapter. A progress dialog is shown while the request runs and is hidden
 * in each callback and in the catch block.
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

import com.android.topstar.Activitys.Models.Porcelain_model
import com.android.topstar.Activitys.Models.Product_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Porcelainslab_Adapter
import com.android.topstar.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Porcelain_Slab_Fragment : Fragment() {
    private  lateinit var recyclerview : RecyclerView
    /**
     * The list is kept across view rebuilds, and getdata clears it before each request so entries
     * are not added twice.
     */
    var list = ArrayList<Porcelain_model>()
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root= inflater.inflate(R.layout.fragment_porcelain__slab_, container, false)
        recyclerview=root.findViewById(R.id.recycler_view)
        getdata()
        return root
    }

    private fun getdata() {
        try {
            list.clear()
            CommonUtils.initProgressDialog(requireContext())
            val apiInterface = ApiUtils.getService()
            val call: Call<Product_model>? = apiInterface.product_list()

            // The request is queued only when the service returns a call object.
            if (call != null) {

                call.enqueue(object : Callback<Product_model?> {
                    override  fun onResponse(
                            call: Call<Product_model?>,
                            response: Response<Product_model?>
                    ) {
                        Log.e("Product_model", "onResponse: "+response )
                        CommonUtils.hideProgressDialog()
                        // The dialog is hidden first so it closes even after the fragment is
                        // detached; the views and context used below need the fragment attached.
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            val co=response.body()
                            // A null body is skipped without a message. Only the porcelain part of
                            // the body is shown, so 6 entries fill 3 rows of 2.
                            if (co!=null) {
                                list.addAll(co.porcelain)
                                recyclerview.layoutManager=GridLayoutManager(context,2)
                                recyclerview.adapter=Porcelainslab_Adapter(context!!,list)
                                Log.e("Product_model", "onResponse: "+co.message )
                            }
                        } else {
                            Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override  fun onFailure(call: Call<Product_model?>, t: Throwable) {
                        // The toast is shown only while attached because context is null after
                        // detach, but the dialog is hidden either way.
                        if (isAdded) Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show()
                        CommonUtils.hideProgressDialog()
                    }
                })
            }
        } catch (ex: Exception) {
            Log.e("Product_model", "1111111111 " + ex)
            CommonUtils.hideProgressDialog()
        }

    }

}
