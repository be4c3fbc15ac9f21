/*
 * Shows the splash layout for 1500 ms, then opens Home_Activity and finishes, so Back does not
 * return to the splash.
 */
package com.android.topstar.Activitys

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.R

class SpleshActivity : AppCompatActivity() {
    private lateinit var sharePrefers: Share_Prefers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.splesh_main)
        sharePrefers = Share_Prefers(this)


        // The no-argument Handler posts to the Looper of the calling thread, here the main thread,
        // so the Runnable can start an activity.
        Handler().postDelayed(Runnable {
            val nextScreen = Intent(this, Home_Activity::class.java)
            startActivity(nextScreen)
            finish()
        }, 1500)
    }
}
