/*
 * Creates an account: the button sends first name, last name, username, email and password to the
 * register endpoint. A 2xx reply returns to the previous screen, such as Login_Activity, which
 * opens this one. The response body is never read, and a non-2xx reply only hides the progress
 * dialog and shows no message.
 */
package com.android.topstar.Activitys

import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.android.topstar.Activitys.Models.Data_model
import com.android.topstar.Activitys.Retrofit.ApiInterface
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Register_Activity : AppCompatActivity() {

    private lateinit var sharePrefs: Share_Prefers
    private lateinit var firstname_et: EditText
    private lateinit var lastname_et: EditText
    private lateinit var username_et: EditText
    private lateinit var email_et: EditText
    private lateinit var password_et: EditText
    private lateinit var register_btn: AppCompatButton
    private lateinit var back: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register)

        sharePrefs = Share_Prefers(this)

        back = findViewById(R.id.back)
        username_et = findViewById(R.id.username_et)
        register_btn = findViewById(R.id.register_btn)
        password_et = findViewById(R.id.password_et)
        firstname_et = findViewById(R.id.firstname_et)
        lastname_et = findViewById(R.id.lastname_et)
        email_et = findViewById(R.id.email_et)

        back.setOnClickListener {
            onBackPressed()
        }

        register_btn.setOnClickListener {
            register_user()
        }


    }

    private fun register_user() {

        try {

            CommonUtils.initProgressDialog(this)

            val api: ApiInterface = ApiUtils.getService()

            // Arguments are positional, so their order must match the parameters of
            // ApiInterface.register. Values are sent as typed, with no check for empty fields.
            val call: Call<Data_model> = api.register(
                firstname_et.text.toString(), lastname_et.text.toString(),
                username_et.text.toString(), email_et.text.toString(), password_et.text.toString()
            )

            call.enqueue(object : Callback<Data_model> {
                override fun onResponse(call: Call<Data_model>, response: Response<Data_model>) {

                    CommonUtils.hideProgressDialog()

                    // Success is judged on the HTTP status alone; the Data_model content is
                    // ignored.
                    if (response.isSuccessful) {
                        onBackPressed()
                    }
                }

                // Network or conversion failure: the throwable's text is shown as a short toast.
                override fun onFailure(call: Call<Data_model>, t: Throwable) {

                    CommonUtils.hideProgressDialog()
                    Toast.makeText(
                        this@Register_Activity,
                        t.toString(), Toast.LENGTH_SHORT
                    ).show()
                }

            })
        } catch (e: java.lang.Exception) {
            // Catches only failures while building or enqueueing the call; the callbacks run
            // later, outside this block.
            Log.e("Exception", "register_user: $e")
        }

    }


}
