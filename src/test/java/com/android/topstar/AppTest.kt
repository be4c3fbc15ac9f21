/*
 * Robolectric tests for the splash delay, the home carousel and product tabs, drawer and bottom
 * navigation, screens left before their replies arrive, and the two pagers that need no reply.
 * setUp gives the home request a reply with two categories and four products, so every test that
 * opens Home has data. Where timing matters, the main looper is advanced by hand, and
 * Store.waitUntil covers asynchronous replies.
 */
package com.android.topstar

import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.android.topstar.Activitys.Fragment.About_us_Fragment
import com.android.topstar.Activitys.Fragment.Addtocart_Fragment
import com.android.topstar.Activitys.Fragment.Contactus_Fragment
import com.android.topstar.Activitys.Fragment.Download_Fragment
import com.android.topstar.Activitys.Fragment.Home_Fragment
import com.android.topstar.Activitys.Fragment.My_orders_Fragment
import com.android.topstar.Activitys.Fragment.Profile_Fragment
import com.android.topstar.Activitys.Fragment.Search_Fragment
import com.android.topstar.Activitys.Fragment.Wishlist_Fragment
import com.android.topstar.Activitys.Fragment.Wishlist_bottem_Fragment
import com.android.topstar.Activitys.Home_Activity
import com.android.topstar.Activitys.Slider_Activity
import com.android.topstar.Activitys.SpleshActivity
import com.android.topstar.Activitys.adapter.SimpleViewPagerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import me.relex.circleindicator.CircleIndicator3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Start, Home, its drawer and bottom items, and the two pagers that need no store. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Before
    fun setUp() {
        Store.reset()
        // Two categories and four products: one under urbancement, one under porcelain and two
        // under cement, which the tab grids below count.
        Store.reply("wpproduct/v1/home", """{"message":"ok","categories":[{"name":"Floors","image_url":"${Store.image}"},{"name":"Walls","image_url":"${Store.image}"}],
            "urbancement":[${Store.product("1", "Grey Urban", "Urban", "$10 - $20")}],
            "porcelain":[${Store.product("2", "White Slab", "Slab", "$30")}],
            "cement":[${Store.product("3", "Raw Cement", "Cement", "$5")},${Store.product("4", "Fine Cement", "Cement", "$6")}]}""")
    }

    @Test
    fun splashOpensHomeAfterOneAndAHalfSeconds() {
        val splash = Robolectric.buildActivity(SpleshActivity::class.java).setup().get()
        // At 1400 ms nothing has started; 100 ms more reaches 1500 ms, when the splash starts Home
        // and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertNull(Store.started())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(Home_Activity::class.java.name, Store.started()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeShowsCategoryCarouselAndThreeProductTabs() {
        val home = Store.home()
        val carousel = home.findViewById<ViewPager2>(R.id.viewpager2)
        // Two categories give two carousel pages and two indicator dots.
        Store.waitUntil { carousel.adapter?.itemCount == 2 }
        assertEquals(2, home.findViewById<CircleIndicator3>(R.id.circleindicater).childCount)
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // Tab titles come in the order Urban Cement, Porcelain Slab, Cement.
        assertEquals(listOf("Urban Cement", "Porcelain Slab", "Cement"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })

        val pager = home.findViewById<ViewPager>(R.id.ViewPager)
        // Each page's root view is its RecyclerView grid, reached through the fragment the adapter
        // stores.
        val grid = { page: Int -> (pager.adapter as SimpleViewPagerAdapter).getItem(page).requireView() as RecyclerView }
        // The first tab's single product shows its category, name and price, in that order.
        Store.waitUntil { texts(grid(0)) == listOf("Urban", "Grey Urban", "$10 - $20") }
        // Selecting the third tab lets its page build its view; the cement tab then holds both
        // cement products in a two-column grid.
        tabs.getTabAt(2)!!.select()
        Store.waitUntil { grid(2).childCount == 2 }
        assertEquals(2, (grid(2).layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Cement", "Raw Cement", "$5", "Cement", "Fine Cement", "$6"), texts(grid(2)))
    }

    @Test
    fun drawerAndBottomItemsShowTheirScreens() {
        // Logs in user 7 first, so every screen runs with a stored user.
        Store.logIn("7")
        val home = Store.home()
        val screens = mapOf(
            R.id.search to Search_Fragment::class.java, R.id.cart to Addtocart_Fragment::class.java,
            R.id.myorders to My_orders_Fragment::class.java, R.id.wishlist to Wishlist_Fragment::class.java,
            R.id.dawnload to Download_Fragment::class.java, R.id.aboutus to About_us_Fragment::class.java,
            R.id.contactus to Contactus_Fragment::class.java
        )
        // Each drawer item must open the matching fragment in R.id.frame, and that screen's back
        // arrow must empty the frame again.
        for ((item, screen) in screens) {
            val opened = Store.open(home, item)!!
            assertEquals(screen, opened.javaClass)
            // Lets the screen finish loading before its back arrow is pressed.
            Store.settle()
            opened.requireView().findViewById<ImageView>(R.id.back).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(home.supportFragmentManager.findFragmentById(R.id.frame))
        }
        // Our process opens an activity instead of a fragment.
        Store.open(home, R.id.our_process)
        assertEquals(Slider_Activity::class.java.name, Store.started()!!.component!!.className)

        val bottom = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        val shown = { home.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.javaClass }
        assertEquals(Home_Fragment::class.java, shown())
        bottom.selectedItemId = R.id.wishlist_bottem_Fragment
        // Fragment commits are asynchronous, so the main looper must run before the shown fragment
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Wishlist_bottem_Fragment::class.java, shown())
        bottom.selectedItemId = R.id.profile_Fragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Profile_Fragment::class.java, shown())
        // With a drawer screen open, the drawer's home item opens nothing in R.id.frame and puts
        // Home_Fragment back as the root.
        Store.open(home, R.id.cart)
        assertNull(Store.open(home, R.id.home))
        assertEquals(Home_Fragment::class.java, shown())
    }

    @Test
    fun screensLeftBeforeTheirRepliesArriveLetTheAppGoOn() {
        // Every request gets a reply delayed by 300 ms, and each screen is left before it arrives.
        // The test passes when no late reply breaks the app and every request was still sent.
        Store.logIn("7")
        val home = Store.home()
        val paths = listOf("wpproduct/v1/home", "wp/v15/user-profile", "wp/v14/all-categories", "wpproduct/v5/get-add-cart",
            "wp/v13/get-my-orders", "wpproduct/v8/get-wishlist", "wpproduct/v9/get-dwonload")
        // Failing 500 replies with empty bodies, delayed so they land after the screen is gone.
        paths.forEach { Store.reply(it, "", 500, delayMs = 300) }
        // Contact us gets a success reply instead, with the same delay.
        Store.reply("wp/v18/contact-us", """{"message":"Message sent"}""", delayMs = 300)
        // Forgets the requests from start-up, so the home path in the expected set must come from
        // returning to the home item.
        Store.sent.clear()
        // leave performs one navigation step and executes its transaction at once, so the screen
        // is gone before its delayed reply lands.
        val leave = { go: () -> Unit -> Store.answered(); go(); home.supportFragmentManager.executePendingTransactions() }
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Profile, then Home, then Profile: each bottom swap leaves the previous root before its
        // reply.
        leave { bottom.selectedItemId = R.id.profile_Fragment }
        shadowOf(Looper.getMainLooper()).idle()
        leave { bottom.selectedItemId = R.id.home_Fragment }
        shadowOf(Looper.getMainLooper()).idle()
        leave { bottom.selectedItemId = R.id.profile_Fragment }
        for (item in listOf(R.id.search, R.id.cart, R.id.myorders, R.id.wishlist, R.id.dawnload, R.id.contactus)) {
            val screen = Store.open(home, item)!!.requireView()
            if (item == R.id.contactus) {
                // Fills all five fields so the send button posts a message.
                listOf(R.id.name_et, R.id.email_et, R.id.phone_et, R.id.title_et, R.id.message_et).forEach { screen.findViewById<EditText>(it).setText("x") }
                screen.findViewById<AppCompatButton>(R.id.send_msg_btn).performClick()
            }
            // Back pops the drawer screen right after it opens.
            leave { home.onBackPressedDispatcher.onBackPressed() }
        }
        Store.settle()
        // Every screen still sent its request, and contact us sent its message.
        assertEquals(paths.toSet() + "wp/v18/contact-us", Store.sent.map { it.path }.toSet())
        // Every drawer screen was popped, leaving R.id.frame empty.
        assertNull(home.supportFragmentManager.findFragmentById(R.id.frame))
    }

    @Test
    fun ourProcessShowsFourStepsAndGoesHome() {
        val slider = Robolectric.buildActivity(Slider_Activity::class.java).setup().get()
        val pager = slider.findViewById<ViewPager2>(R.id.viewpager)
        // Four slides with four dots, one of them showing MEETING.
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(4, slider.findViewById<CircleIndicator3>(R.id.indicater).childCount)
        assertTrue(texts(pager).containsAll(listOf("MEETING")))
        // The next button goes to Home.
        slider.findViewById<AppCompatButton>(R.id.next).performClick()
        assertEquals(Home_Activity::class.java.name, Store.started()!!.component!!.className)
    }

    @Test
    fun aboutUsShowsThreeReviews() {
        val about = Store.open(Store.home(), R.id.aboutus)!!.requireView()
        val pager = about.findViewById<ViewPager2>(R.id.viewpager2)
        // Three reviews with three dots.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, about.findViewById<CircleIndicator3>(R.id.circleindicater).childCount)
        assertTrue(texts(pager).contains("Jordan Reed, 18 May 2019"))
    }
}
