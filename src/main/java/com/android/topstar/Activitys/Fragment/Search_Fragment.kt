/*
 * Shows a search screen where the user picks a category from a dropdown, types a query and sees
 * the matching results in a vertical list. onCreateView wires the views and starts get_catogory,
 * whose Retrofit callback fills catogory_list and dropdown_list. dropdown_list backs the dropdown
 * adapter. Picking a dropdown item stores its label in selectedCategory. search then sends that
 * category with the typed text, refills list and builds a fresh Search_Adapter over it. Both
 * requests show the shared progress dialog from CommonUtils and hide it on every outcome.
 */
package com.android.topstar.Activitys.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.topstar.Activitys.Models.Catogory_data_model
import com.android.topstar.Activitys.Models.Catogory_model
import com.android.topstar.Activitys.Models.Search_data_model
import com.android.topstar.Activitys.Models.Search_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Search_Adapter
import com.android.topstar.R
import com.google.android.material.textfield.TextInputLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Search_Fragment : Fragment() {
    private lateinit var search_text: EditText
    private lateinit var search: AppCompatButton
    private lateinit var recyclerview: RecyclerView
    private lateinit var noorder_text: TextView
    /**
     * Search results shown by the RecyclerView; the same list object is handed to each new
     * Search_Adapter and is cleared at the start of every search.
     */
    var list: ArrayList<Search_data_model> = ArrayList()

    private lateinit var back: ImageView
    private var InputLayout1: TextInputLayout? = null
    private var CompleteText1: AutoCompleteTextView? = null
    private var Adapter: ArrayAdapter<String>? = null
    var catogory_list: ArrayList<Catogory_data_model> = ArrayList()
    /**
     * Category labels for the dropdown, one per Catogory_data_model, in response order; this list
     * is the backing data of Adapter.
     */
    var dropdown_list: ArrayList<String> = ArrayList()
    /**
     * Stays null until the user picks a dropdown item, and is then sent unchanged as the category
     * argument of the search request.
     */
    private var selectedCategory: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search_, container, false)
        search = view.findViewById(R.id.search)
        search_text = view.findViewById(R.id.search_text)
        recyclerview = view.findViewById(R.id.recyclerview)
        noorder_text = view.findViewById(R.id.noorder_text)
        InputLayout1 = view.findViewById(R.id.InputField1)
        CompleteText1 = view.findViewById(R.id.AutoCompleteText1)


        // Hidden here and in search; shown only after a successful search that returns no results.
        noorder_text.visibility = View.GONE
        back = view.findViewById(R.id.back)
        back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()

        }
        search.setOnClickListener {
            // The query must have at least 4 characters: "ceme" triggers a search, while "cem"
            // shows the toast instead.
            if (search_text.text.length >= 4) {
                search()
            } else {
                Toast.makeText(context, "Write more than 4 characters", Toast.LENGTH_SHORT).show()
            }
        }
        // Starts the category request before Adapter exists; Retrofit delivers the callback later
        // on the main thread, so the labels it adds land in dropdown_list after the adapter has
        // been built on it.
        get_catogory()
        // Adapter stays null if the fragment has no activity at this point.
        Adapter = activity?.let { ArrayAdapter(it, R.layout.itemspinner, dropdown_list) }
        CompleteText1!!.apply {
            setAdapter(Adapter)
            setOnItemClickListener { parent, _, position, _ ->
                val category: String? = parent.getItemAtPosition(position).toString()
                Log.e("sizearray", "onCreateView: " + position)
                Log.e("sizearray", "onCreateView: " + category)
                // Holds the label text of the tapped item, not its position.
                selectedCategory = category
            }
        }
        return view

    }

    /**
     * Loads all categories asynchronously; the progress dialog is shown before the call and hidden
     * in the callback, or in the catch block if building the call throws.
     */
    private fun get_catogory() {
        try {
            catogory_list.clear()
            CommonUtils.initProgressDialog(requireContext())
            val call: Call<Catogory_model>? = ApiUtils.getService().all_catogory()
            if (call != null) {
                call.enqueue(object : Callback<Catogory_model> {
                    override fun onResponse(
                        call: Call<Catogory_model?>,
                        response: Response<Catogory_model?>
                    ) {
                        Log.e("Product_model", "onResponse: " + response)
                        CommonUtils.hideProgressDialog()
                        // The response can arrive after the fragment is detached; the dialog is
                        // hidden first, and the rest is then skipped because it needs a context.
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            val catogory_Model = response.body()
                            val catogory_Data: ArrayList<Catogory_data_model> =
                                catogory_Model?.data ?: ArrayList()
                            catogory_list.addAll(catogory_Data)

                            for (i in 0..catogory_Data.size - 1) {
                                dropdown_list.add(catogory_Data.get(i).categories.toString())

                            }
                        } else {
                            // A non-2xx response shows only the HTTP status message.
                            Toast.makeText(context, "" + response.message(), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    override fun onFailure(call: Call<Catogory_model?>, t: Throwable) {
                        if (isAdded) Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show()
                        CommonUtils.hideProgressDialog()
                    }
                })
            }
        } catch (e: Exception) {
            Log.e("Product_model", "1111111111 " + e)
            CommonUtils.hideProgressDialog()
        }
    }

    /**
     * Runs one search with the current category and text, then replaces the results list and its
     * adapter when the response arrives.
     */
    private fun search() {
        try {
            // Clearing first means a failed request leaves the old results in list, but the
            // RecyclerView still shows them until a new adapter is set.
            list.clear()
            noorder_text.visibility = View.GONE
            CommonUtils.initProgressDialog(requireContext())
            val call: Call<Search_model>? =
                ApiUtils.getService().search(selectedCategory, search_text.text.toString())
            if (call != null) {
                call.enqueue(object : Callback<Search_model> {
                    override fun onResponse(
                        call: Call<Search_model?>,
                        response: Response<Search_model?>
                    ) {
                        CommonUtils.hideProgressDialog()
                        if (!isAdded) return
                        if (response.isSuccessful) {
                            val model = response.body()
                            list.addAll(model?.data ?: ArrayList())
                            recyclerview.layoutManager = LinearLayoutManager(context)
                            // A new adapter is created for every successful response instead of
                            // notifying the old one.
                            val adaptor = Search_Adapter(context!!, list)
                            recyclerview.adapter = adaptor
                            // An empty result, including a null body, reveals the no-results text.
                            if (list.size == 0) {
                                noorder_text.visibility = View.VISIBLE
                            }
                        } else {
                            Log.e("getdetails", "onResponse: " + response.message())
                            Toast.makeText(requireContext(), "" + response.message(), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    override fun onFailure(call: Call<Search_model?>, t: Throwable) {
                        CommonUtils.hideProgressDialog()
                        // Hidden before this check so the dialog is dismissed even if the fragment
                        // has gone.
                        if (!isAdded) return
                        Log.e("getdetails", "onResponse: " + t)
                        Toast.makeText(requireContext(), "" + t, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        } catch (e: Exception) {
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 " + e)
        }
    }
}
