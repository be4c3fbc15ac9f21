/*
 * Wires the main screen in onCreate: it finds the drawer, drawer menu and bottom bar, links the
 * drawer toggle to the action bar, then installs one listener per menu. Both listeners route
 * through show, which empties the back stack and swaps the root fragment, or open, which stacks a
 * screen in R.id.frame. Since show pops first, picking any bottom item, or the drawer's fallback
 * item, also removes every open drawer screen.
 */
package com.android.topstar.Activitys

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.android.topstar.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

/**
 * Main screen: the bottom items swap Home, Wishlist and Profile in fragmentContainerView; the
 * drawer opens its screens in R.id.frame over them, on the back stack.
 */
class Home_Activity : AppCompatActivity() {
    /**
     * Assigned in onCreate; the drawer listener closes it before routing.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var toggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView: NavigationView = findViewById(R.id.navigationView)
        val bottomNav: BottomNavigationView = findViewById(R.id.bottomNav)

        // The two strings are the accessibility descriptions for opening and closing the drawer.
        toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close)
        drawerLayout.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs after the up button is enabled, so the indicator matches the drawer's current
        // state.
        toggle.syncState()

        // Ids other than wishlist and profile, home included, fall back to Home_Fragment.
        bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.wishlist_bottem_Fragment -> show(Wishlist_bottem_Fragment())
                R.id.profile_Fragment -> show(Profile_Fragment())
                else -> show(Home_Fragment())
            }
            true
        }
        // After recreation the fragment manager restores the shown fragment itself, so Home is
        // added only on a fresh start.
        if (savedInstanceState == null) show(Home_Fragment())

        navigationView.setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawers()
            // Every other id, home among them, selects the home bottom item, whose listener then
            // calls show.
            when (item.itemId) {
                R.id.search -> open(Search_Fragment())
                R.id.cart -> open(Addtocart_Fragment())
                R.id.myorders -> open(My_orders_Fragment())
                R.id.wishlist -> open(Wishlist_Fragment())
                R.id.dawnload -> open(Download_Fragment())
                R.id.aboutus -> open(About_us_Fragment())
                R.id.contactus -> open(Contactus_Fragment())
                R.id.our_process -> startActivity(Intent(this, Slider_Activity::class.java))
                else -> bottomNav.selectedItemId = R.id.home_Fragment
            }
            true
        }
    }

    /** Clears the drawer screens, then shows a bottom item's fragment. */
    private fun show(fragment: Fragment) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is queued ahead of
        // the replace below, so drawer screens are gone before the root changes.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainerView, fragment)
            .commit()
    }

    /**
     * Adding to the back stack lets Back, or a later show, remove the screen and uncover the root.
     */
    private fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.frame, fragment)
            .addToBackStack(null).commit()
    }

    /**
     * The toggle takes the home button tap to open or close the drawer; any other item goes to
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
}
