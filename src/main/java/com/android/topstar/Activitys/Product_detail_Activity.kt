/*
 * Shows one product fetched by the id in the launching Intent, lets the user pick a size and a
 * quantity, and sends wishlist and cart requests through the Retrofit service. onCreate binds the
 * views and click handlers, then getdetails fetches the product asynchronously and fills the text
 * views, the image, the size list and priceModel. Picking a size reads priceModel at the same
 * position to set price and vari_id and shows the price. The cart button goes ahead only after a
 * size is picked, and add_to_cart then combines those fields with the quantity counter. Each
 * request opens a CommonUtils progress dialog and hides it in both callbacks and in its catch.
 */
package com.android.topstar.Activitys

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.android.topstar.Activitys.Models.Data_model
import com.android.topstar.Activitys.Models.Price_model
import com.android.topstar.Activitys.Models.Product_detail_model
import com.android.topstar.Activitys.Models.Varition_model
import com.android.topstar.Activitys.Retrofit.ApiInterface
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.R
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Product_detail_Activity : AppCompatActivity() {

    private lateinit var image: ImageView
    private lateinit var add: ImageView
    private lateinit var remove: ImageView
    private lateinit var itemcount: TextView
    private lateinit var name: TextView
    private lateinit var sub_name: TextView
    private lateinit var dispription_details: TextView
    private lateinit var prize_range: TextView
    private lateinit var prize: TextView
    private lateinit var dispription: TextView
    private lateinit var back: ImageView
    private lateinit var add_to_cart: AppCompatButton
    private lateinit var wishlist_remove: ImageView
    private lateinit var wishlist_add: ImageView
    private lateinit var spinner: Spinner

    /**
     * Null until a size is picked from the dropdown; the add-to-cart handler uses this to decide
     * between the request and the "Select Size" toast.
     */
    private var selectedSize: String? = null
    private lateinit var sharePrefers: Share_Prefers
    private lateinit var productDetailModel: Product_detail_model
    /**
     * Size labels shown by the dropdown, one per variation entry, in the order they arrive in the
     * response.
     */
    var list = ArrayList<String>()
    var variation = ArrayList<Varition_model>()
    /**
     * Price entries for the sizes, indexed by the dropdown position, so the n-th size shown pairs
     * with the n-th entry here.
     */
    var priceModel = ArrayList<Price_model>()
    private lateinit var id: String
    /**
     * Quantity counter mirrored in itemcount; it starts at 1 and the remove handler never takes it
     * below 1.
     */
    private var quantity: Int = 0
    /**
     * Dropdown position of the picked size, later reused by add_to_cart to look up the unit price
     * again.
     */
    private var postion: Int = 0
    /**
     * Price text of the picked entry, set only in the dropdown listener and sent as the unit price
     * in add_to_cart.
     */
    private lateinit var price: String
    private lateinit var vari_id: String

    private var InputLayout1: TextInputLayout? = null
    private var CompleteText1: AutoCompleteTextView? = null
    private var Adapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)

        sharePrefers = Share_Prefers(this)

        image = findViewById(R.id.image)
        add = findViewById(R.id.add)
        remove = findViewById(R.id.remove)
        itemcount = findViewById(R.id.itemcount)
        name = findViewById(R.id.name)
        sub_name = findViewById(R.id.sub_name)
        dispription_details = findViewById(R.id.dispription_details)
        prize_range = findViewById(R.id.prize_range)
        prize = findViewById(R.id.prize)
        dispription = findViewById(R.id.dispription)
        add_to_cart = findViewById(R.id.add_to_cart)
        back = findViewById(R.id.back)
        wishlist_remove = findViewById(R.id.wishlist_remove)
        wishlist_add = findViewById(R.id.wishlist_add)

        // The lists start empty here, so whatever getdetails adds later is their only content.
        list.clear()
        variation.clear()
        priceModel.clear()
        quantity = 1
        // The price stays hidden until a size is picked, because only a picked size has a single
        // price to show.
        prize.visibility = View.GONE
        itemcount.text = quantity.toString()
        wishlist_add.visibility = View.VISIBLE

        add.setOnClickListener {
            // Since quantity never drops below 1, this check always passes, so every tap adds one.
            if (quantity >= 1) {
                quantity += 1
                itemcount.text = quantity.toString()
            }
        }

        wishlist_add.setOnClickListener {
            // A null user id sends the user to the login screen instead of making the request.
            if (sharePrefers.getuserid() != null) {
                Addtowishlist()
            } else {
                startActivity(Intent(this,Login_Activity::class.java))
            }
        }

        remove.setOnClickListener {
            // Keeps the minimum at 1. For example, at quantity 2 one tap gives 1, and further taps
            // change nothing.
            if (quantity > 1) {
                quantity -= 1
                itemcount.text = quantity.toString()
            }
        }

        back.setOnClickListener {
            onBackPressed()
        }

        add_to_cart.setOnClickListener {
            if (selectedSize != null) {
                if (sharePrefers.getuserid() != null) {
                    add_to_cart()
                } else {
                    startActivity(Intent(this,Login_Activity::class.java))
                }
            } else {
                Toast.makeText(baseContext, "Select Size", Toast.LENGTH_SHORT).show()
            }

        }

        // If the extra is absent, calling toString on null gives the text "null", and that text is
        // what gets sent as the product id.
        id = intent.getStringExtra("id").toString()
        getdetails(id)
        InputLayout1 = findViewById<TextInputLayout>(R.id.InputField1)
        CompleteText1 = findViewById<AutoCompleteTextView>(R.id.AutoCompleteText1)
        // The adapter is built over the same list object that getdetails fills when the response
        // arrives later.
        Adapter = ArrayAdapter<String>(this, R.layout.itemspinner, list)
        CompleteText1!!.setAdapter(Adapter)
        CompleteText1!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val size = parent.getItemAtPosition(position).toString()
                // The position is used as an index into priceModel, not into the size labels. For
                // this to give the right price, both lists must follow the same order.
                postion = position
                Log.e("price", "onResponse: " + postion)
                price = priceModel.get(postion).price.toString()
                vari_id = priceModel.get(postion).variId.toString()
                // Formats the whole-number price for display. For example, "25" becomes "$25.00".
                prize.text = "$" + price + ".00"
                prize.visibility = View.VISIBLE
                // selectedSize stays null until a size is picked, and the add-to-cart button checks
                // it, so price and vari_id are always set before add_to_cart reads them.
                selectedSize = size
            }

    }

    /**
     * Sends the first product's id, image, name and price with a fixed "In Stock" status.
     * productDetailModel is assigned only in getdetails' success callback; reading it before then
     * throws, and the catch below absorbs that.
     */
    private fun Addtowishlist() {
        try {
            CommonUtils.initProgressDialog(this)
            val apiService: ApiInterface? = ApiUtils.getService()
            val call: Call<Data_model>? = apiService?.addtowishlist(
                sharePrefers.getuserid(),
                productDetailModel.product?.get(0)?.id,
                productDetailModel.product?.get(0)?.imageUrl,
                productDetailModel.product?.get(0)?.name,
                productDetailModel.product?.get(0)?.price,
                "In Stock"
            )


            if (call != null) {
                call.enqueue(object : Callback<Data_model> {
                    override fun onResponse(call: Call<Data_model>, response: Response<Data_model>) {
                        CommonUtils.hideProgressDialog()
                        if (response.isSuccessful) {
                            val product_model: Data_model? = response.body()
                            Toast.makeText(
                                applicationContext, "" + product_model?.message, Toast.LENGTH_SHORT
                            ).show()
                            // The add icon is swapped for the remove icon only on a successful
                            // response; failures leave the icons as they were.
                            wishlist_add.visibility = View.GONE
                            wishlist_remove.visibility = View.VISIBLE
                        } else {
                            Log.e("getdetails", "onResponse: " + response.message())
                            Toast.makeText(
                                applicationContext,
                                "" + response.message(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<Data_model>, t: Throwable) {
                        CommonUtils.hideProgressDialog()
                        Log.e("getdetails", "onResponse: $t")
                        Toast.makeText(applicationContext, "" + t, Toast.LENGTH_SHORT).show()

                    }
                })
            }
        } catch (e: Exception) {
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 $e")
        }
    }

    /**
     * Requests the product by id and, on success, fills the views from the first product entry
     * plus the top-level description. It also loads the sizes into list and the prices into
     * priceModel. Both callbacks close the progress dialog before doing anything else.
     */
    private fun getdetails(id: String) {
        try {
            CommonUtils.initProgressDialog(this)
            val apiService: ApiInterface? = ApiUtils.getService()
            val call: Call<Product_detail_model>? = apiService?.product_detail(id)


            if (call != null) {
                call.enqueue(object : Callback<Product_detail_model> {
                    override fun onResponse(
                        call: Call<Product_detail_model>,
                        response: Response<Product_detail_model>
                    ) {
                        CommonUtils.hideProgressDialog()
                        if (response.isSuccessful) {
                            // The response body is kept in productDetailModel so the wishlist and
                            // cart requests can read the product later.
                            productDetailModel = response.body()!!
                            Log.e("getdetails", "onResponse: ${productDetailModel.product}")
                            name.text = productDetailModel.product?.get(0)?.categories
                            sub_name.text = productDetailModel.product?.get(0)?.name
                            prize_range.text = productDetailModel.product?.get(0)?.price
                            dispription.text = productDetailModel.product?.get(0)?.description
                            dispription_details.text = productDetailModel.description

                            // Picasso loads the image asynchronously and resizes it to 700 by 500
                            // before placing it in the view.
                            Picasso.get()
                                .load(productDetailModel.product?.get(0)?.imageUrl)
                                .resize(700, 500)
                                .into(image)

                            // A missing varition or price list counts as empty. The surrounding
                            // try only covers building and enqueuing the call.
                            variation.addAll(productDetailModel.varition ?: ArrayList())
                            // Each label comes from the variation at the same index. A null
                            // attributeSize becomes the text "null" through toString.
                            for (i in 0 until variation.size) {
                                list.add(productDetailModel.varition?.get(i)?.attributeSize.toString())
                            }

                            // This assignment replaces the list reference instead of copying into
                            // it. The dropdown listener reads the field each time, so it always
                            // sees this list.
                            priceModel = productDetailModel.price ?: ArrayList()

                        } else {
                            Log.e("getdetails", "onResponse: " + response.message())
                            Toast.makeText(
                                baseContext,
                                "" + response.message(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<Product_detail_model>, t: Throwable) {
                        CommonUtils.hideProgressDialog()
                        Log.e("getdetails", "onResponse: $t")
                        Toast.makeText(baseContext, "" + t, Toast.LENGTH_SHORT).show()

                    }
                })
            }
        } catch (e: Exception) {
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 $e")
        }
    }

    /**
     * Builds the cart line from the displayed product name joined to the picked size, the quantity
     * from itemcount, and the subtotal. The unit price sent is the price field, while a local copy
     * of the same price is used only to compute the subtotal.
     */
    private fun add_to_cart() {
        try {
            val name_complete = sub_name.text.toString() + " - " + selectedSize
            // This local price shadows the price field inside this method. That is why this.price
            // is used below to send the field.
            val price = priceModel.get(postion).price
            // The subtotal is the integer unit price times the quantity. For example, "25" with
            // quantity 3 gives 75. A price that is not an integer throws before the dialog opens,
            // and the catch handles it.
            val subtotal = price?.toInt()!! * quantity
            CommonUtils.initProgressDialog(this)
            val apiService: ApiInterface? = ApiUtils.getService()
            val call: Call<Product_detail_model>? = apiService?.addtocart(
                id, productDetailModel.product?.get(0)?.imageUrl, name_complete, this.price,
                itemcount.text.toString(),
                itemcount.text.toString(),
                subtotal.toString(), sharePrefers.getuserid(), vari_id
            )
            if (call != null) {
                call.enqueue(object : Callback<Product_detail_model> {
                    override fun onResponse(
                        call: Call<Product_detail_model>,
                        response: Response<Product_detail_model>
                    ) {
                        CommonUtils.hideProgressDialog()
                        // A successful response only shows the server message; nothing on this
                        // screen changes after adding to the cart.
                        if (response.isSuccessful) {
                            val product_model = response.body()
                            Toast.makeText(
                                baseContext,
                                "" + product_model?.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Log.e("getdetails", "onResponse: " + response.message())
                            Toast.makeText(
                                baseContext,
                                "" + response.message(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<Product_detail_model>, t: Throwable) {
                        CommonUtils.hideProgressDialog()
                        Log.e("getdetails", "onResponse: $t")
                        Toast.makeText(baseContext, "" + t, Toast.LENGTH_SHORT).show()

                    }
                })
            }
        } catch (e: Exception) {
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 $e")
        }
    }

}
