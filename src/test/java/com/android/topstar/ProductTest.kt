/*
 * Tests the product detail screen under Robolectric against the shared Store server: size and
 * price display, the quantity counter, and adding to the cart or wishlist. Before each test, setUp
 * resets Store, registers a product reply, starts the activity for product 101, and blocks until
 * the reply has filled the screen. Each test then taps views or picks a size from the dropdown. It
 * checks the shown texts, the latest toast, the started intent, or the form fields Store recorded
 * for a path.
 */
package com.android.topstar

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.android.topstar.Activitys.Login_Activity
import com.android.topstar.Activitys.Product_detail_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Product detail: sizes and prices, quantity, add to cart, add to wishlist. */
@RunWith(RobolectricTestRunner::class)
class ProductTest {
    private lateinit var detail: Product_detail_Activity

    @Before
    fun setUp() {
        // Store is an object shared by all tests, so replies and recorded requests from the
        // previous test must be cleared before this one registers its own.
        Store.reset()
        // The variation and price arrays line up by position: index 1 is "20 kg" with price 80 and
        // vari_id 1012, which is what the later checks expect after pickSize(1).
        Store.reply("wpproduct/v2/product", """{"message":"ok","description":"Sizes: 5 kg, 20 kg",
            "product":[{"id":"101","name":"Grey Urban","categories":"Urban","price":"$25 - $80","image_url":"${Store.image}","description":"A thin coat."}],
            "varition":[{"attribute_size":"5 kg"},{"attribute_size":"20 kg"}],"price":[{"price":"25","vari_id":"1011"},{"price":"80","vari_id":"1012"}]}""")
        // The "id" extra becomes the product_id form field of the detail request.
        val intent = Intent(RuntimeEnvironment.getApplication(), Product_detail_Activity::class.java).putExtra("id", "101")
        detail = Robolectric.buildActivity(Product_detail_Activity::class.java, intent).setup().get()
        // The reply arrives on an OkHttp thread, and its callback is posted to the main looper;
        // the product name appearing shows the callback ran.
        Store.waitUntil { text(R.id.sub_name) == "Grey Urban" }
    }

    private fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = detail.findViewById<View>(id).performClick()

    /**
     * R.id.AutoCompleteText1 is the size dropdown; position indexes its entries in reply order.
     */
    private fun pickSize(position: Int) = Store.pick(detail.findViewById(R.id.AutoCompleteText1), position)

    @Test
    fun detailShowsProductAndThePickedSizesPrice() {
        assertEquals("101", Store.sent("wpproduct/v2/product")["product_id"])
        assertEquals(listOf("Urban", "$25 - $80", "A thin coat.", "Sizes: 5 kg, 20 kg"),
            listOf(text(R.id.name), text(R.id.prize_range), text(R.id.dispription), text(R.id.dispription_details)))
        // The single price stays hidden until a size is picked.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.prize).visibility)
        pickSize(1)
        assertEquals("$80.00", text(R.id.prize))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.prize).visibility)
    }

    @Test
    fun detailWithoutSizeListsOffersNoSize() {
        // This overrides setUp's reply with a product that has no varition or price arrays, then
        // starts a second activity for it.
        Store.reply("wpproduct/v2/product", """{"message":"ok","product":[{"id":"102","name":"Plain Slab","price":"$30"}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), Product_detail_Activity::class.java).putExtra("id", "102")
        detail = Robolectric.buildActivity(Product_detail_Activity::class.java, intent).setup().get()
        Store.waitUntil { text(R.id.sub_name) == "Plain Slab" }
        // Waits for any outstanding request to finish and runs its callbacks, so the adapter count
        // below is final.
        Store.settle()
        assertEquals(0, detail.findViewById<AutoCompleteTextView>(R.id.AutoCompleteText1).adapter.count)
        click(R.id.add_to_cart)
        assertEquals("Select Size", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun quantityNeverGoesBelowOne() {
        // At quantity 1, remove leaves 1; two adds give 3, and one remove gives 2.
        click(R.id.remove)
        assertEquals("1", text(R.id.itemcount))
        click(R.id.add)
        click(R.id.add)
        assertEquals("3", text(R.id.itemcount))
        click(R.id.remove)
        assertEquals("2", text(R.id.itemcount))
    }

    @Test
    fun addToCartNeedsASizeThenSendsSizePriceTimesQuantity() {
        // The logged-in id "7" is sent as monile_ipaddress in the cart request.
        Store.logIn("7")
        Store.reply("wpproduct/v4/add-cart", """{"message":"Added to cart"}""")
        // No size has been picked yet, so the tap only raises the toast.
        detail.findViewById<AppCompatButton>(R.id.add_to_cart).performClick()
        assertEquals("Select Size", ShadowToast.getTextOfLatestToast())
        pickSize(1)
        click(R.id.add)
        click(R.id.add)
        click(R.id.add_to_cart)
        Store.waitUntil { ShadowToast.getTextOfLatestToast() == "Added to cart" }
        val line = Store.sent("wpproduct/v4/add-cart")
        // Subtotal is the picked size's price times the quantity: 80 × 3 = 240. The name joins the
        // product name and the size with " - ".
        assertEquals(mapOf("product_id" to "101", "image_url" to Store.image, "name_product" to "Grey Urban - 20 kg",
            "price" to "80", "QTY" to "3", "items" to "3", "Subtotal" to "240", "monile_ipaddress" to "7",
            "variation_id" to "1012"), line)
    }

    @Test
    fun cartAndWishlistNeedALogin() {
        // A size is picked so that the size check passes and the login check is what stops both
        // taps.
        pickSize(0)
        click(R.id.add_to_cart)
        assertEquals(Login_Activity::class.java.name, Store.started()!!.component!!.className)
        click(R.id.wishlist_add)
        assertEquals(Login_Activity::class.java.name, Store.started()!!.component!!.className)
        // The only recorded request is the product load from setUp.
        assertEquals(1, Store.sent.size)
    }

    @Test
    fun addToWishlistSwapsTheHeart() {
        Store.logIn("7")
        Store.reply("wpproduct/v7/wishlist", """{"message":"Added to wishlist"}""")
        click(R.id.wishlist_add)
        Store.waitUntil { detail.findViewById<ImageView>(R.id.wishlist_remove).visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.wishlist_add).visibility)
        // The wishlist entry carries the price range string as unit_price, and the user id as
        // ipaddress.
        assertEquals(mapOf("ipaddress" to "7", "product_id" to "101", "image_url" to Store.image,
            "product_name" to "Grey Urban", "unit_price" to "$25 - $80", "Stock_status" to "In Stock"),
            Store.sent("wpproduct/v7/wishlist"))
    }
}
