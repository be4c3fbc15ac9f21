/*
 * Signs a user in: the button sends the typed username and password to the login endpoint through
 * ApiUtils' service, and a reply whose body has code 201 and a data list stores the first entry's
 * id through Share_Prefers. Where the screen goes next depends on the "string" intent extra read
 * in onCreate. Without it the activity just goes back; with it Home_Activity starts and this
 * screen finishes. Other replies and network failures end in a long toast, and the progress dialog
 * opened before the request is hidden on each of these paths.
 */
package com.android.topstar.Activitys

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.android.topstar.Activitys.Models.Login_data_model
import com.android.topstar.Activitys.Models.Login_model
import com.android.topstar.Activitys.Retrofit.ApiInterface
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Login_Activity : AppCompatActivity() {
    private lateinit var sharePrefs: Share_Prefers
    private lateinit var username_et: EditText
    private lateinit var register_tv: TextView
    private lateinit var password_et: EditText
    private lateinit var login_btn: AppCompatButton
    private lateinit var back: ImageView
    /**
     * Holds the "string" extra; whether it is null picks the destination after a successful login.
     * It is reset in onCreate before the extra is read.
     */
    private var login: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        login = null
        sharePrefs = Share_Prefers(this)

        username_et = findViewById(R.id.username_et)
        register_tv = findViewById(R.id.register_tv)
        password_et = findViewById(R.id.password_et)
        login_btn = findViewById(R.id.login_btn)
        back = findViewById(R.id.back)

        // Opens registration on top of this screen, which stays on the back stack, so
        // Register_Activity's onBackPressed returns here.
        register_tv.setOnClickListener {
            startActivity(
                Intent(
                    baseContext, Register_Activity::class.java
                )
            )
        }

        try {
            // Only Profile's Login button sends the "string" extra; without it login stays null.
            login = intent.getStringExtra("string")
        } catch (e: Exception) {
            Log.e("exeption", "login: $e")
        }

        back.setOnClickListener {
            onBackPressed()
        }

        login_btn.setOnClickListener {
            login()
        }

    }

    private fun login() {
        try {

            CommonUtils.initProgressDialog(this)

            val api: ApiInterface = ApiUtils.getService()

            val call: Call<Login_model> = api.login(
                username_et.text.toString(),
                password_et.text.toString()
            )

            // enqueue returns at once and the callbacks run later on the main thread, so the
            // surrounding try/catch does not cover them.
            call.enqueue(object : Callback<Login_model> {
                override fun onResponse(
                    call: Call<Login_model>,
                    response: Response<Login_model>
                ) {

                    CommonUtils.hideProgressDialog()
                    if (response.isSuccessful) {
                        val item: Login_model? = response.body()
                        val code: Int? = item?.code
                        // Only code 201 in the body counts as success. A 2xx reply with any other
                        // code goes to the item.message toast, which shows "null" when the body or
                        // message is missing.
                        if (item != null && code != null && code == 201) {
                            if (item.data != null) {
                                val data: ArrayList<Login_data_model>? = item.data

                                // Takes the id of the first data entry; a null id is stored as the
                                // text "null".
                                sharePrefs.setuserid(data?.get(0)?.id.toString())

                                if (login == null) {
                                    onBackPressed()
                                } else {
                                    startActivity(
                                        Intent(
                                            baseContext, Home_Activity::class.java
                                        )
                                    )
                                    finish()
                                }
                            } else {
                                Toast.makeText(
                                    baseContext, "username & Password not match",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                baseContext, "" + item?.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    } else {
                        // HTTP status outside 2xx: shows the status message of the response.
                        Toast.makeText(
                            baseContext, "" + response.message(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<Login_model>, t: Throwable) {
                    CommonUtils.hideProgressDialog()
                    Toast.makeText(
                        baseContext, t.toString(),
                        Toast.LENGTH_LONG
                    ).show()
                }

            })
        } catch (e: java.lang.Exception) {
            // Reached only for exceptions thrown while building or enqueueing the call; hiding the
            // dialog here keeps it from staying on screen.
            CommonUtils.hideProgressDialog()
            Log.e("exeption", "login: $e")
        }

    }


}
