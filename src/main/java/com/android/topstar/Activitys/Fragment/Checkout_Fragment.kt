/*
 * Shows a checkout screen: it loads the signed-in user's cart, lists it and totals it, and turns
 * the form fields into an order request when Place Order is tapped. The view is built in
 * onCreateView, which sends the user to Login_Activity when no user id is stored. getlist fills
 * the shared list, cardlistModel and subtotal from the cart response. getjsonarray reads those
 * fields and the form to fill obj, and placeorder sends obj. The order can only carry line items
 * once the cart response has filled the list.
 */
package com.android.topstar.Activitys.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.android.topstar.Activitys.Models.Data_model
import com.android.topstar.Activitys.Retrofit.ApiInterface
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Place_order_adapter
import com.android.topstar.R

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Checkout_Fragment : Fragment() {

    private lateinit var back: ImageView
    private lateinit var recyclerview: RecyclerView
    private lateinit var firstname: EditText
    private lateinit var lastname: EditText
    private lateinit var companyname: EditText
    private lateinit var streetaddress: EditText
    private lateinit var towndistict: EditText
    private lateinit var region: EditText
    private lateinit var postcode: EditText
    private lateinit var phone: EditText
    private lateinit var address: EditText
    private lateinit var about: EditText
    private lateinit var contry: EditText
    private lateinit var subtotal_text: TextView
    private lateinit var total: TextView
    private lateinit var place_order: AppCompatButton
    private lateinit var sharePrefers: Share_Prefers
    private lateinit var cardlistModel: Cardlist_model
    /**
     * Holds the cart rows shown in the RecyclerView. getjsonarray uses its size to pick how many
     * rows of cardlistModel become line items.
     */
    var list = ArrayList<Cartlist_data_model>()
    /**
     * Running sum of the cart rows' subtotals in whole units. It is set to zero at the start of
     * each getlist call.
     */
    private var subtotal:Int = 0
    /**
     * The order request body. It is kept as a field so placeorder can send what getjsonarray
     * built. JSONObject.put replaces an existing key, so each new tap overwrites the keys rather
     * than adding to them.
     */
    private var obj:JSONObject = JSONObject()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_checkout_, container, false)
        sharePrefers = Share_Prefers(requireContext())
        firstname = view.findViewById(R.id.firstname)
        back = view.findViewById(R.id.back)
        recyclerview = view.findViewById(R.id.recyclerview)
        lastname = view.findViewById(R.id.lastname)
        companyname =view.findViewById(R.id.companyname)
        streetaddress = view.findViewById(R.id.streetaddress)
        towndistict = view.findViewById(R.id.towndistict)
        region =  view.findViewById(R.id.region)
        postcode = view.findViewById(R.id.postcode)
        phone = view.findViewById(R.id.phone)
        address = view.findViewById(R.id.address)
        about = view.findViewById(R.id.about)
        contry = view.findViewById(R.id.contry)
        subtotal_text = view.findViewById(R.id.subtotal)
        total = view.findViewById(R.id.total)
        place_order =view.findViewById(R.id.place_order)

        // The cart is only requested for a stored user id. Without one, the login screen opens and
        // the form stays empty.
        if (sharePrefers.getuserid()!=null){
            getlist()
        }else{
            startActivity(Intent(requireContext(),Login_Activity::class.java))
        }

        back.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // Builds the order body from the current form and cart, and sends it only if a user id is
        // still stored.
        place_order.setOnClickListener {
            getjsonarray()
        }
        return view
    }
    /**
     * Sends obj to the placeorder endpoint asynchronously. On success it shows the server's
     * message and leaves the screen. On an error status or a network failure it shows the reason
     * and stays, so the user can tap again.
     */
    private fun placeorder() {
        try {
            CommonUtils.initProgressDialog(requireContext())
            val call: Call<Data_model> = ApiUtils.getService().placeorder(obj)
            call.enqueue(object : Callback<Data_model> {
                override fun onResponse(call: Call<Data_model>, response: Response<Data_model>) {
                    CommonUtils.hideProgressDialog()
                    // The callback can arrive after the fragment is detached. requireContext would
                    // throw then, so it returns after only hiding the progress dialog.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        val data = response.body()
                        Log.e("placeorder", "onResponse: " + data!!.message)
                        Toast.makeText(requireContext(), "" + data.message, Toast.LENGTH_SHORT).show()
                        activity?.supportFragmentManager?.popBackStack()
                    } else {
                        Log.e("placeorder", "onResponse_---: " + response.message())
                        Toast.makeText(requireContext(), "" + response.message(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<Data_model>, t: Throwable) {
                    CommonUtils.hideProgressDialog()
                    if (!isAdded) return
                    Log.e("placeorder", "onFailure: $t")
                    Toast.makeText(requireContext(), "" + t, Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            // Only errors raised while building or enqueueing the call land here. Errors inside
            // the callbacks are not covered, so the dialog is hidden on this path too.
            CommonUtils.hideProgressDialog()
            Log.e("placeorder", "Exception $e")
        }
    }

    /**
     * Requests the user's cart, shows it in the RecyclerView and writes the summed subtotal to
     * both total labels. The same sum is shown as subtotal and total, since no shipping cost is
     * added.
     */
    private fun getlist() {
        try {
            // Reset before refilling, so a recreated view does not add the cart to the old sum.
            list.clear()
            subtotal = 0
            CommonUtils.initProgressDialog(requireContext())
            val apiInterface: ApiInterface = ApiUtils.getService()
            // The call is nullable, so if none is returned nothing is enqueued and the progress
            // dialog stays up.
            val call: Call<Cardlist_model>? = apiInterface.cartlist(sharePrefers.getuserid())
            call?.enqueue(object : Callback<Cardlist_model> {
                override fun onResponse(call: Call<Cardlist_model>, response: Response<Cardlist_model>) {
                    CommonUtils.hideProgressDialog()
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        cardlistModel = response.body()!!
                        Log.e("getdetails", "onResponse: ${response.body()}")
                        // The list and cardlistModel.cartlist_data_model hold the same rows in the
                        // same order, so an index into one is valid for the other.
                        list.addAll(cardlistModel.cartlist_data_model)
                        recyclerview.layoutManager = LinearLayoutManager(context)
                        val adaptor = Place_order_adapter(context!!, list)
                        recyclerview.adapter = adaptor
                        // Each row's subtotal string is parsed as an Int and added. For example,
                        // rows with "12" and "30" give subtotal 42.
                        for (index in 0..list.size-1) {
                            val prize =  cardlistModel.cartlist_data_model.get(index).subtotal
                            subtotal +=  prize!!.toInt()
                            Log.e("getsubtotal", "onResponse: $subtotal")
                        }
                        // The sum is shown with a literal ".00" suffix, so 42 shows as "$42.00".
                        subtotal_text.text ="$"+subtotal.toString()+".00"
                        total.text = "$"+subtotal.toString()+".00"
                        Log.e("getsubtotal", "onResponse: $subtotal")
                    } else {
                        Log.e("getdetails", "onResponse: ${response.message()}")
                        Toast.makeText(requireContext(), "" + response.message(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<Cardlist_model>, t: Throwable) {
                    CommonUtils.hideProgressDialog()
                    if (!isAdded) return
                    Log.e("getdetails", "onResponse: $t")
                    Toast.makeText(requireContext(),""+t,Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 $e")
        }
    }

    /**
     * Builds billing, shipping, line items and a single shipping line into obj, then calls
     * placeorder. Each JSONException is printed and skipped, so a part that failed is sent as far
     * as it got.
     */
    private fun getjsonarray() {
        //Define Object
        val billing = JSONObject()
        try {
            billing.put("first_name", firstname.text.toString())
            billing.put("last_name", lastname.text.toString())
            billing.put("address_1", streetaddress.text.toString())
            billing.put("address_2", "");
            billing.put("city", towndistict.text.toString())
            billing.put("state", region.text.toString())
            billing.put("postcode", postcode.text.toString())
            billing.put("country", contry.text.toString())
            // The email is taken from the address field, trimmed of surrounding whitespace.
            billing.put("email", address.text.trim().toString())
            billing.put("phone", phone.text.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Shipping repeats the billing name and address values but has no email or phone.
        val shipping = JSONObject()
        try {
            shipping.put("first_name", firstname.text.toString())
            shipping.put("last_name", lastname.text.toString())
            shipping.put("address_1", streetaddress.text.toString())
            shipping.put("address_2","");
            shipping.put("city", towndistict.text.toString())
            shipping.put("state", region.text.toString())
            shipping.put("postcode",postcode.text.toString())
            shipping.put("country",contry.text.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val array = JSONArray()
        try {

            // If the cart has not loaded, the list is empty and the loop never touches
            // cardlistModel. The order is then sent with an empty line_items array.
            for (i in 0 until list.size) {
                val line_items = JSONObject()
                // Each line item takes its product id, variation id and quantity from the cart row
                // at the same index.
                line_items.put("product_id", cardlistModel.cartlist_data_model.get(i).productId)
                line_items.put("variation_id", cardlistModel.cartlist_data_model.get(i).variationId)
                line_items.put("quantity",cardlistModel.cartlist_data_model.get(i).QTY)
                array.put(line_items)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The shipping line uses fixed method values and a fixed total, with no link to the form
        // or the cart.
        val shipping_lines = JSONObject()
        try {
            shipping_lines.put("method_id","flat_rate")
            shipping_lines.put("method_title","Flat Rate")
            shipping_lines.put("total","00.00")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val arrayshipping_lines = JSONArray()
        arrayshipping_lines.put(shipping_lines)

        // customer_id uses the stored user id. The null check below runs after the body is built,
        // so a missing id only blocks sending.
        obj.put("customer_id",sharePrefers.getuserid())
        obj.put("payment_method","bacs")
        obj.put("payment_method_title","Direct Bank Transfer")
        obj.put("set_paid","false")
        obj.put("billing",billing)
        obj.put("shipping",shipping)
        obj.put("line_items",array)
        obj.put("shipping_lines",arrayshipping_lines)
        Log.e("obj_array", "onResponse: $obj")
        if (sharePrefers.getuserid()!=null){
            placeorder()
        }else{
            startActivity(Intent(requireContext(),Login_Activity::class.java))
        }
    }

}
