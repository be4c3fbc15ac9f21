/*
 * Robolectric tests for the cart, checkout and orders screens, each run with user 7 stored and
 * Home open. The cart reply in setUp has two lines: 80 times 3 gives a subtotal of 240, and 9
 * times 1 gives 9, so the screens show 249 as $249.00. Tests fill forms, press buttons and then
 * read the JSON the app posted for the order.
 */
package com.android.topstar

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Fragment.Addtocart_Fragment
import com.android.topstar.Activitys.Fragment.Checkout_Fragment
import com.android.topstar.Activitys.Home_Activity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Cart, checkout and my orders. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    private lateinit var home: Home_Activity

    @Before
    fun setUp() {
        Store.reset()
        Store.logIn("7")
        // Two lines whose Subtotal values sum to 249; the items key has no model field, so Gson
        // skips it.
        Store.reply("wpproduct/v5/get-add-cart", """{"data":[
            {"product_id":"101","variation_id":"1012","image_url":"${Store.image}","name_product":"Grey Urban - 20 kg","price":"80","QTY":"3","items":"3","Subtotal":"240"},
            {"product_id":"301","variation_id":"3011","image_url":"${Store.image}","name_product":"Portland - 25 kg","price":"9","QTY":"1","items":"1","Subtotal":"9"}]}""")
        home = Store.home()
    }

    /**
     * Reads a text view from anywhere in Home, such as the totals.
     */
    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()

    @Test
    fun cartListsLinesAndSumsTheirSubtotals() {
        val cart = Store.open(home, R.id.cart)!!.requireView()
        val lines = cart.findViewById<RecyclerView>(R.id.recyclerview)
        Store.waitUntil { lines.childCount == 2 }
        // The cart request sends the stored user id under ipaddress.
        assertEquals("7", Store.sent("wpproduct/v5/get-add-cart")["ipaddress"])
        // Prices are shown with two decimals, so 80 becomes $80.00.
        assertEquals(listOf("Grey Urban - 20 kg", "$80.00", "3", "Portland - 25 kg", "$9.00", "1"), texts(lines))
        // 240 plus 9 gives $249.00 for both subtotal and total.
        assertEquals(listOf("$249.00", "$249.00"), listOf(text(R.id.subtotal), text(R.id.total)))
        assertEquals(View.GONE, cart.findViewById<View>(R.id.no_item).visibility)

        // On the second line, whose quantity is 1, remove leaves it at 1 and add raises it to 2.
        val second = lines.getChildAt(1)
        second.findViewById<View>(R.id.remove).performClick()
        assertEquals("1", second.findViewById<TextView>(R.id.itemcount).text)
        second.findViewById<View>(R.id.add).performClick()
        assertEquals("2", second.findViewById<TextView>(R.id.itemcount).text)
        // After the row is rebound it still shows 2, so the new count survives a redraw.
        lines.adapter!!.notifyItemChanged(1)
        Store.settle()
        assertEquals("2", lines.getChildAt(1).findViewById<TextView>(R.id.itemcount).text)
    }

    @Test
    fun emptyCartSaysNoItem() {
        // An empty data array shows the no_item view and a $0.00 total.
        Store.reply("wpproduct/v5/get-add-cart", """{"data":[]}""")
        val cart = Store.open(home, R.id.cart)!!.requireView()
        Store.waitUntil { cart.findViewById<View>(R.id.no_item).visibility == View.VISIBLE }
        assertEquals("$0.00", text(R.id.total))
    }

    @Test
    fun checkoutPostsTheOrderAndGoesBack() {
        val cart = Store.open(home, R.id.cart)!!
        Store.waitUntil { cart.requireView().findViewById<RecyclerView>(R.id.recyclerview).childCount == 2 }
        // Checkout replaces the cart in R.id.frame and shows the same $249.00 total.
        cart.requireView().findViewById<AppCompatButton>(R.id.checkout).performClick()
        Store.waitUntil { home.supportFragmentManager.findFragmentById(R.id.frame) is Checkout_Fragment }
        Store.waitUntil { text(R.id.total) == "$249.00" }
        assertEquals(listOf("Grey Urban - 20 kg", "$80.00", "Portland - 25 kg", "$9.00"), texts(home.findViewById(R.id.recyclerview)))
        assertEquals("$249.00", text(R.id.subtotal))
        // Opening about us and popping it again rebuilds the checkout view, and its totals must
        // come back unchanged.
        Store.open(home, R.id.aboutus)
        home.supportFragmentManager.popBackStack()
        Store.settle()
        assertEquals(listOf("$249.00", "$249.00"), listOf(text(R.id.subtotal), text(R.id.total)))
        val checkout = home.supportFragmentManager.findFragmentById(R.id.frame)!!.requireView()

        // The email value is padded with spaces; the order carries it trimmed.
        val form = mapOf(R.id.firstname to "Ann", R.id.lastname to "Lee", R.id.streetaddress to "1 Main St",
            R.id.towndistict to "Leeds", R.id.region to "West", R.id.postcode to "LS1", R.id.phone to "0123",
            R.id.address to " ann@example.com ", R.id.contry to "UK")
        form.forEach { (id, value) -> checkout.findViewById<EditText>(id).setText(value) }
        Store.reply("wpproduct/v6/place-order", """{"message":"Order 1001 placed"}""")
        checkout.findViewById<AppCompatButton>(R.id.place_order).performClick()
        // The toast shows the server's message, and success returns to the cart.
        Store.waitUntil { ShadowToast.getTextOfLatestToast() == "Order 1001 placed" }
        Store.waitUntil { home.supportFragmentManager.findFragmentById(R.id.frame) is Addtocart_Fragment }

        // The order is posted as one JSON string in the data field.
        val order = JSONObject(Store.sent("wpproduct/v6/place-order")["data"]!!)
        assertEquals("7", order.getString("customer_id"))
        val billing = order.getJSONObject("billing")
        // Billing fields follow the form, with city taken from the town field and the email from
        // the address field.
        assertEquals(listOf("Ann", "Lee", "1 Main St", "Leeds", "West", "LS1", "UK", "ann@example.com", "0123"),
            listOf("first_name", "last_name", "address_1", "city", "state", "postcode", "country", "email", "phone").map { billing.getString(it) })
        // Shipping's city matches the billing city.
        assertEquals("Leeds", order.getJSONObject("shipping").getString("city"))
        val items = order.getJSONArray("line_items")
        // Each line item carries product id, variation id and quantity from the cart lines:
        // 101/1012/3 and 301/3011/1.
        assertEquals(listOf("101/1012/3", "301/3011/1"), (0 until items.length()).map {
            items.getJSONObject(it).run { "${getString("product_id")}/${getString("variation_id")}/${getString("quantity")}" }
        })
        // The shipping line total is the literal text 00.00.
        assertEquals("00.00", order.getJSONArray("shipping_lines").getJSONObject(0).getString("total"))
    }

    @Test
    fun myOrdersListsEachOrderOrSaysNoItem() {
        // One order with total 249.00, shown as $249.00.
        Store.reply("wp/v13/get-my-orders", """{"code":200,"data":[{"id":"1001","status":"pending","total":"249.00"}]}""")
        val orders = Store.open(home, R.id.myorders)!!.requireView()
        val list = orders.findViewById<RecyclerView>(R.id.recycler_view)
        Store.waitUntil { list.childCount == 1 }
        // The orders request sends the stored id as user_id.
        assertEquals("7", Store.sent("wp/v13/get-my-orders")["user_id"])
        assertEquals(listOf("1001", "pending", "$249.00"), texts(list))

        // The second visit gets an empty list and shows no_item with no rows.
        Store.reply("wp/v13/get-my-orders", """{"code":200,"data":[]}""")
        orders.findViewById<View>(R.id.back).performClick()
        val none = Store.open(home, R.id.myorders)!!.requireView()
        Store.waitUntil { none.findViewById<View>(R.id.no_item).visibility == View.VISIBLE }
        assertNull(none.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))
    }
}
