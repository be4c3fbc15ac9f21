package com.android.topstar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.topstar.Activitys.Home_Activity
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.PicassoProvider
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The store for the tests: answers each path with the JSON a test gives (shared/API.md's shapes)
 * and records the form fields the app sent. ApiUtils reads base_url once, so one server serves
 * every test.
 */
object Store {
    class Sent(val path: String, val fields: Map<String, String>)

    private val replies = HashMap<String, MockResponse>()
    val sent = CopyOnWriteArrayList<Sent>()
    private val server = MockWebServer()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.substringAfter("/wp-json/", "")
                val reply = replies[path] ?: return MockResponse().setResponseCode(404)
                val fields = request.body.readUtf8().split('&').filter { it.isNotEmpty() }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                sent.add(Sent(path, fields))
                return reply
            }
        }
        server.start()
        System.setProperty("base_url", server.url("/").toString())
    }

    /** An image address for the replies; the app's images load from it and get a 404. */
    val image: String get() = server.url("/image.png").toString()

    /** Also does what a device does at start and Robolectric does not: creates Picasso's provider. */
    fun reset() {
        replies.clear()
        sent.clear()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    fun reply(path: String, body: String, code: Int = 200, delayMs: Long = 0) {
        replies[path] = MockResponse().setResponseCode(code).setBody(body).setHeadersDelay(delayMs, TimeUnit.MILLISECONDS)
    }

    fun sent(path: String): Map<String, String> = sent.last { it.path == path }.fields

    /** A product entry P of shared/API.md. */
    fun product(id: String, name: String, category: String, price: String) =
        """{"id":"$id","name":"$name","categories":"$category","price":"$price","image_url":"$image"}"""

    fun logIn(id: String?) = Share_Prefers(RuntimeEnvironment.getApplication()).setuserid(id)

    /** Home, once the requests its tabs make are answered. */
    fun home(): Home_Activity = Robolectric.buildActivity(Home_Activity::class.java).setup().get().also { settle() }

    private val client get() = ReflectionHelpers.getStaticField<OkHttpClient>(ApiUtils::class.java, "client")

    /** Waits until no request of the app's runs, then runs the callbacks they posted. */
    fun settle() {
        waitUntil { client.dispatcher().runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until no request of the app's runs, leaving the callbacks they posted to wait. */
    fun answered() {
        while (client.dispatcher().runningCallsCount() > 0) Thread.sleep(10)
    }

    /** Taps a drawer item and returns the screen it opened in R.id.frame. */
    fun open(home: Home_Activity, item: Int): Fragment? {
        home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentById(R.id.frame)
    }

    /** Picks a dropdown's entry as a tap on its popup row does. */
    fun pick(dropdown: AutoCompleteTextView, position: Int) {
        dropdown.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        val list = ReflectionHelpers.getField<ListPopupWindow>(dropdown, "mPopup").listView!!
        list.performItemClick(list.getChildAt(position), position, position.toLong())
    }

    /** The intent the app last started, if any. */
    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Runs the main looper until the condition holds, as callbacks arrive from OkHttp's threads. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}

/** The texts of the TextViews under root that are shown. */
fun texts(root: View): List<String> =
    if (root is TextView) listOfNotNull(root.text.toString().takeIf { root.isShown })
    else if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else emptyList()
