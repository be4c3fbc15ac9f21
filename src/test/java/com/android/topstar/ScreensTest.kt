/*
 * Tests the drawer screens of Home_Activity under Robolectric against the shared Store server:
 * wishlist, search, downloads and contact us. It also tests the login gate those jobs share and
 * the progress dialog around each request. Each test registers replies per path, builds Home with
 * Store.home, and opens a screen through Store.open, which taps the drawer item and returns the
 * fragment in R.id.frame. Because replies are handled on OkHttp threads, checks on loaded views go
 * through Store.waitUntil, which idles the main looper until the condition holds or ten seconds
 * pass. Assertions read recorded form fields, toasts and the intents the app started.
 */
package com.android.topstar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.topstar.Activitys.Login_Activity
import com.android.topstar.Activitys.Utils.CommonUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Wishlist, search, downloads, contact us, and what every login job and request shares. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Clears replies and recorded requests left in the shared Store object by earlier tests.
     */
    @Before
    fun setUp() = Store.reset()

    @Test
    fun wishlistShowsEntriesOrSaysNoItem() {
        Store.logIn("7")
        // Wishlist entries come under the "cement" key, and the request carries the user id as
        // ipaddress.
        Store.reply("wpproduct/v8/get-wishlist", """{"cement":[{"product_id":"101","image_url":"${Store.image}","product_name":"Grey Urban","unit_price":"$25 - $80","Stock_status":"In Stock"}]}""")
        val home = Store.home()
        val list = Store.open(home, R.id.wishlist)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The row only appears once the reply's callback has run on the main looper.
        Store.waitUntil { list.childCount == 1 }
        assertEquals("7", Store.sent("wpproduct/v8/get-wishlist")["ipaddress"])
        // texts collects the shown TextViews of the row in layout order: name, price, stock
        // status.
        assertEquals(listOf("Grey Urban", "$25 - $80", "In Stock"), texts(list))

        // With the reply switched to an empty list, reselecting the wishlist tab reloads it, and
        // the empty-state text appears. The safe call is needed because no_item may not be in the
        // hierarchy yet.
        Store.reply("wpproduct/v8/get-wishlist", """{"cement":[]}""")
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.wishlist_bottem_Fragment
        Store.waitUntil { home.findViewById<TextView>(R.id.no_item)?.visibility == View.VISIBLE }
    }

    @Test
    fun searchNeedsFourCharactersAndListsResultsOrSaysNoResult() {
        // Two categories fill the search dropdown; picking index 1 selects "Cement", which is
        // later sent as the category field.
        Store.reply("wp/v14/all-categories", """{"data":[{"categories":"Urban Cement"},{"categories":"Cement"}]}""")
        Store.reply("wpproduct/v10/search-products", """{"data":[${Store.product("302", "White Cement", "Cement", "$14")}]}""")
        val search = Store.open(Store.home(), R.id.search)!!.requireView()
        val category = search.findViewById<AutoCompleteTextView>(R.id.AutoCompleteText1)
        Store.waitUntil { category.adapter.count == 2 }
        Store.pick(category, 1)

        val query = search.findViewById<EditText>(R.id.search_text)
        val button = search.findViewById<AppCompatButton>(R.id.search)
        // Three characters are refused with a toast, and no search request is recorded; four
        // characters are enough to send.
        query.setText("whi")
        button.performClick()
        assertEquals("Write more than 4 characters", ShadowToast.getTextOfLatestToast())
        assertTrue(Store.sent.none { it.path == "wpproduct/v10/search-products" })

        query.setText("whit")
        button.performClick()
        val results = search.findViewById<RecyclerView>(R.id.recyclerview)
        Store.waitUntil { results.childCount == 1 }
        // The form carries the picked category and the typed text as value.
        assertEquals(mapOf("category" to "Cement", "value" to "whit"), Store.sent("wpproduct/v10/search-products"))
        assertEquals(listOf("White Cement", "$14"), texts(results))
        assertEquals(View.GONE, search.findViewById<View>(R.id.noorder_text).visibility)

        // An empty data array clears the results and shows noorder_text.
        Store.reply("wpproduct/v10/search-products", """{"data":[]}""")
        button.performClick()
        Store.waitUntil { search.findViewById<View>(R.id.noorder_text).visibility == View.VISIBLE }
        assertEquals(0, results.adapter!!.itemCount)
    }

    @Test
    fun searchCategoriesLoadOnceAndEmptyRepliesListNothing() {
        Store.reply("wp/v14/all-categories", """{"data":[{"categories":"Urban Cement"},{"categories":"Cement"}]}""")
        val home = Store.home()
        // Opens search, lets its category request finish, moves to about us, and pops back. The
        // search screen restored from the back stack still lists both categories.
        Store.open(home, R.id.search)
        Store.settle()
        Store.open(home, R.id.aboutus)
        home.supportFragmentManager.popBackStack()
        Store.settle()
        val again = home.supportFragmentManager.findFragmentById(R.id.frame)!!.requireView()
        assertEquals(2, again.findViewById<AutoCompleteTextView>(R.id.AutoCompleteText1).adapter.count)

        // A 204 reply with an empty body leaves the dropdown empty, and a search then shows the
        // no-result text instead of any rows.
        Store.reply("wp/v14/all-categories", "", 204)
        Store.reply("wpproduct/v10/search-products", "", 204)
        home.supportFragmentManager.popBackStack()
        val empty = Store.open(home, R.id.search)!!.requireView()
        Store.settle()
        assertEquals(0, empty.findViewById<AutoCompleteTextView>(R.id.AutoCompleteText1).adapter.count)
        empty.findViewById<EditText>(R.id.search_text).setText("whit")
        empty.findViewById<AppCompatButton>(R.id.search).performClick()
        Store.waitUntil { empty.findViewById<View>(R.id.noorder_text).visibility == View.VISIBLE }
    }

    @Test
    fun downloadTileHandsItsPdfToAViewer() {
        Store.reply("wpproduct/v9/get-dwonload", """{"message":"ok","cement":[{"image_url":"${Store.image}","pdf_link":"http://store.example/a.pdf"},{"image_url":"${Store.image}","pdf_link":"http://store.example/b.pdf"}]}""")
        val grid = Store.open(Store.home(), R.id.dawnload)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        Store.waitUntil { grid.childCount == 2 }
        // Downloads are laid out in two columns.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Tapping the second tile starts an ACTION_VIEW intent for that tile's pdf_link, typed
        // application/pdf.
        grid.getChildAt(1).performClick()
        val viewer = Store.started()!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("http://store.example/b.pdf", viewer.dataString)
        assertEquals("application/pdf", viewer.type)
    }

    @Test
    fun contactChecksFieldsInOrderThenSendsTheMessage() {
        Store.logIn("7")
        Store.reply("wp/v18/contact-us", """{"message":"Message sent"}""")
        val home = Store.home()
        val contact = Store.open(home, R.id.contactus)!!.requireView()
        val send = contact.findViewById<AppCompatButton>(R.id.send_msg_btn)
        // Each field is paired with the toast shown when it is the first empty one, in the order
        // the send button checks them.
        val fields = listOf(R.id.name_et to "Enter Name ", R.id.email_et to "Enter Email ", R.id.phone_et to "Enter Phone number ",
            R.id.title_et to "Enter Title ", R.id.message_et to "Enter Message ")
        // Each pass taps send while the current field is still empty, checks its warning, then
        // fills it with "x" plus its id. This way the next tap gets past it to the following
        // field.
        for ((id, warning) in fields) {
            send.performClick()
            assertEquals(warning, ShadowToast.getTextOfLatestToast())
            contact.findViewById<EditText>(id).setText("x$id")
        }
        // Five refused taps sent nothing, although a reply for the path is registered.
        assertTrue(Store.sent.none { it.path == "wp/v18/contact-us" })
        send.performClick()
        Store.waitUntil { ShadowToast.getTextOfLatestToast() == "Message sent" }
        val sent = Store.sent("wp/v18/contact-us")
        assertEquals(listOf("7", "x${R.id.name_et}", "x${R.id.message_et}"), listOf(sent["user_id"], sent["name"], sent["message"]))
        // Running the looper lets the screen close after a sent message, which leaves R.id.frame
        // empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, home.supportFragmentManager.findFragmentById(R.id.frame))

        // The website text opens the company site in a browser intent.
        Store.open(home, R.id.contactus)!!.requireView().findViewById<TextView>(R.id.website).performClick()
        val browser = Store.started()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.company.example", browser.dataString)
    }

    @Test
    fun loginJobsOpenLoginWithoutAUser() {
        // No user is logged in, so cart, my orders and wishlist each start Login_Activity instead
        // of showing their screen. The contact send button does the same.
        val home = Store.home()
        for (item in listOf(R.id.cart, R.id.myorders, R.id.wishlist)) {
            Store.open(home, item)
            assertEquals(Login_Activity::class.java.name, Store.started()!!.component!!.className)
        }
        Store.open(home, R.id.contactus)!!.requireView().findViewById<AppCompatButton>(R.id.send_msg_btn).performClick()
        assertEquals(Login_Activity::class.java.name, Store.started()!!.component!!.className)
        assertTrue(Store.sent.isEmpty())
    }

    @Test
    fun progressDialogShowsWhileARequestRunsAndHidesOnEveryOutcome() {
        val home = Store.home()
        // Home's own startup requests show the dialog first; it must be hidden before each case is
        // checked.
        Store.waitUntil { !CommonUtils.dialog!!.isShowing }
        // Three outcomes are checked: a valid reply, a body that is not JSON, and an empty 500.
        // The 300 ms header delay keeps the request running long enough for the dialog to be seen
        // showing.
        for ((body, code) in listOf("""{"message":"ok","cement":[]}""" to 200, "not json" to 200, "" to 500)) {
            Store.reply("wpproduct/v9/get-dwonload", body, code, delayMs = 300)
            Store.open(home, R.id.dawnload)
            assertTrue(CommonUtils.dialog!!.isShowing)
            Store.waitUntil { !CommonUtils.dialog!!.isShowing }
            home.supportFragmentManager.popBackStack()
        }
    }
}
