/*
 * Robolectric tests for log in, registration and the profile screen. Each test starts from
 * Store.reset, sets the reply body for a request path with Store.reply, then drives the real
 * activities by typing into fields and clicking. Store.waitUntil waits for the asynchronous reply
 * to take effect. Assertions compare the fields the app posted, read back with Store.sent, and the
 * user id held in Share_Prefers.
 */
package com.android.topstar

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.android.topstar.Activitys.Home_Activity
import com.android.topstar.Activitys.Login_Activity
import com.android.topstar.Activitys.Register_Activity
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Log in, register and the profile screen. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The getter builds Share_Prefers on each access, so it sees writes made during the test; null
     * means no user is stored.
     */
    private val userId get() = Share_Prefers(RuntimeEnvironment.getApplication()).getuserid()

    /**
     * Starts each test from a reset store, so no stored user or reply carries over between tests.
     */
    @Before
    fun setUp() = Store.reset()

    /**
     * Opens Login_Activity, optionally with the intent that launched it, types the fixed username
     * and the given password and taps login. The reply arrives later, so callers must wait before
     * checking results.
     */
    private fun logIn(password: String, intent: Intent? = null): Login_Activity {
        val login = Robolectric.buildActivity(Login_Activity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.username_et).setText("ann")
        login.findViewById<EditText>(R.id.password_et).setText(password)
        login.findViewById<AppCompatButton>(R.id.login_btn).performClick()
        return login
    }

    @Test
    fun logInStoresTheUserIdAndReturnsToTheCaller() {
        // Code 201 counts as success, and the id of the first data entry is the one stored.
        Store.reply("user/v11/login", """{"code":201,"message":"ok","data":[{"id":"7"}]}""")
        val login = logIn("secret")
        Store.waitUntil { login.isFinishing }
        assertEquals(mapOf("username" to "ann", "password" to "secret"), Store.sent("user/v11/login"))
        assertEquals("7", userId)
        // No activity is started: the login screen just finishes back to whatever opened it.
        assertNull(Store.started())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        // A 401 reply carries no data, only the message to show.
        Store.reply("user/v11/login", """{"code":401,"message":"Invalid username or password"}""")
        val login = logIn("wrong")
        // The toast shows the reply's message unchanged.
        Store.waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid username or password" }
        // A failed login stores no id and keeps the screen open.
        assertNull(userId)
        assertFalse(login.isFinishing)
    }

    @Test
    fun registerSendsTheFormAndClosesOnlyOnSuccess() {
        val register = Robolectric.buildActivity(Register_Activity::class.java).setup().get()
        val form = mapOf(R.id.firstname_et to "Ann", R.id.lastname_et to "Lee", R.id.username_et to "ann",
            R.id.email_et to "ann@example.com", R.id.password_et to "secret")
        form.forEach { (id, value) -> register.findViewById<EditText>(id).setText(value) }
        // A 400 reply with a message is the failing case.
        Store.reply("wp/v12/users/register", """{"message":"Username or email already exists"}""", 400)
        register.findViewById<AppCompatButton>(R.id.register_btn).performClick()
        // Waits until the single request has gone out and the CommonUtils progress dialog has
        // closed, so the failure is fully handled before checking the screen stayed open.
        Store.waitUntil { Store.sent.size == 1 && !CommonUtils.dialog!!.isShowing }
        assertFalse(register.isFinishing)

        // The same form now gets a success reply, which finishes the screen.
        Store.reply("wp/v12/users/register", """{"message":"Registration successful"}""")
        register.findViewById<AppCompatButton>(R.id.register_btn).performClick()
        Store.waitUntil { register.isFinishing }
        // The form fields are posted under the keys firstname, lastname, username, email and
        // password.
        assertEquals(mapOf("firstname" to "Ann", "lastname" to "Lee", "username" to "ann",
            "email" to "ann@example.com", "password" to "secret"), Store.sent("wp/v12/users/register"))
    }

    @Test
    fun profileShowsTheStoredUserAndLogsOut() {
        // Stores user id 7 before Home opens, so the profile screen asks the server for that user.
        Store.logIn("7")
        Store.reply("wp/v15/user-profile", """{"code":201,"message":"ok","data":[{"first_name":"Ann","last_name":"Lee","email":"ann@example.com","username":"ann"}]}""")
        val home = Store.home()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.profile_Fragment
        // username_tv may not exist until the profile fragment's view is created, hence the safe
        // call.
        Store.waitUntil { home.findViewById<TextView>(R.id.username_tv)?.text == "ann" }
        // The stored id goes out as user_id.
        assertEquals("7", Store.sent("wp/v15/user-profile")["user_id"])
        val profile = listOf(R.id.firstname_tv, R.id.lastname_tv, R.id.email_tv).map { home.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Ann", "Lee", "ann@example.com"), profile)
        val button = home.findViewById<AppCompatButton>(R.id.logout)
        // With a user stored, the button reads Logout.
        assertEquals("Logout", button.text)
        button.performClick()
        // Logging out clears the id, finishes Home and starts a fresh Home_Activity.
        assertNull(userId)
        assertTrue(home.isFinishing)
        assertEquals(Home_Activity::class.java.name, Store.started()!!.component!!.className)
    }

    @Test
    fun profileOffersLoginWithoutAUser() {
        val home = Store.home()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.profile_Fragment
        // Without a user, the profile screen sends no profile request and turns the same button
        // into Login.
        Store.waitUntil { home.findViewById<AppCompatButton>(R.id.logout) != null }
        val button = home.findViewById<AppCompatButton>(R.id.logout)
        assertEquals("Login", button.text)
        button.performClick()
        // The intent that opened login is passed to logIn, so the login screen runs as if started
        // from the profile.
        val intent = Store.started()!!
        assertEquals(Login_Activity::class.java.name, intent.component!!.className)
        assertTrue(Store.sent.none { it.path == "wp/v15/user-profile" })

        Store.reply("user/v11/login", """{"code":201,"message":"ok","data":[{"id":"7"}]}""")
        val login = logIn("secret", intent)
        Store.waitUntil { login.isFinishing }
        // After logging in from the profile, Home is started again rather than the screen just
        // finishing.
        assertEquals(Home_Activity::class.java.name, Store.started()!!.component!!.className)
    }
}
