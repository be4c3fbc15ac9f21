/*
 * Fetches the downloads list from the API when the view is created and shows its cement entries in
 * a two-column grid. The list field outlives the view, so getdata clears it before each request.
 * The grid's layout manager and adapter are attached only once a successful non-null body arrives,
 * so until then the RecyclerView shows nothing. The progress dialog opened before the request is
 * hidden on every outcome, including an exception thrown while building the call.
 */
package com.android.topstar.Activitys.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.topstar.Activitys.Models.Download_data_model
import com.android.topstar.Activitys.Models.Download_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Download_adapter
import com.android.topstar.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Download_Fragment : Fragment() {

    private lateinit var back: ImageView
    private lateinit var recyclerview : RecyclerView
    /**
     * Kept on the fragment instance, so it survives view recreation and is cleared at the start of
     * getdata to avoid showing items twice.
     */
    var list = ArrayList<Download_data_model>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_download_, container, false)

        recyclerview = view.findViewById(R.id.recycler_view)
        back = view.findViewById(R.id.back)

        // Runs after recyclerview is bound, because the callback writes to it.
        getdata()
        back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        return view
    }

    private fun getdata() {
        try {

            list.clear()
            CommonUtils.initProgressDialog(requireContext())

            val call: Call<Download_model>? = ApiUtils.getService().getdownload()
            if (call != null) {
                call.enqueue(object : Callback<Download_model> {
                    override fun onResponse(
                        call: Call<Download_model>,
                        response: Response<Download_model>
                    ) {
                        Log.e("Product_model", "onResponse: " + response)

                        CommonUtils.hideProgressDialog()
                        // The dialog is hidden first so it never stays up; the isAdded guard stops
                        // requireContext from throwing once the fragment is detached.
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            val downloadmodel = response.body()
                            if (downloadmodel != null) {
                                // Only the cement array of the body is shown, and the adapter gets
                                // the same list object that was just filled.
                                list.addAll(downloadmodel.cement)

                                recyclerview.layoutManager = GridLayoutManager(requireContext(),2)
                                val adaptor: Download_adapter =
                                    Download_adapter(context!!, list)
                                recyclerview.adapter = adaptor
                                Log.e(
                                    "Product_model",
                                    "onResponse: " + downloadmodel.message
                                )
                            }
                        } else {
                            // For an error status the toast shows the HTTP reason phrase from
                            // Response.message.
                            Toast.makeText(
                                context,
                                "" + response.message(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<Download_model>, t: Throwable) {
                        if (isAdded) Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show()
                        CommonUtils.hideProgressDialog()
                    }
                })
            }
        } catch (e: Exception) {
            Log.e("Product_model", "1111111111 $e")
            CommonUtils.hideProgressDialog()
        }
    }
}
