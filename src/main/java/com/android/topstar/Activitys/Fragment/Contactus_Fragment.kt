/*
 * Shows a contact form whose five fields are sent to the server through the API service. Tapping
 * send first checks the stored user id: with none the login screen opens, otherwise validation
 * runs, and only a fully filled form reaches send_msg. A successful reply shows the server's
 * message and pops this fragment off the back stack, and a failure shows the error.
 */
package com.android.topstar.Activitys.Fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.android.topstar.Activitys.Login_Activity
import com.android.topstar.Activitys.Models.Data_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Contactus_Fragment : Fragment() {

    private lateinit var back: ImageView
    private lateinit var website : TextView
    private lateinit var name_et : EditText
    private lateinit var email_et : EditText
    private lateinit var title_et : EditText
    private lateinit var phone_et : EditText
    private lateinit var message_et : EditText
    private lateinit var send_msg_btn : AppCompatButton
    private lateinit var sharePrefers: Share_Prefers



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_contactus_, container, false)

        // Created here because requireContext only works once the fragment is attached.
        sharePrefers = Share_Prefers(requireContext())

        back = view.findViewById(R.id.back)
        website = view.findViewById(R.id.website)
        message_et = view.findViewById(R.id.message_et)
        name_et = view.findViewById(R.id.name_et)
        email_et = view.findViewById(R.id.email_et)
        phone_et = view.findViewById(R.id.phone_et)
        title_et = view.findViewById(R.id.title_et)
        send_msg_btn = view.findViewById(R.id.send_msg_btn)

        website.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example"))
            startActivity(i)
        }

        back.setOnClickListener {
            // Pops the top entry of the activity's back stack; an empty stack leaves the screen as
            // is, and with no activity the safe calls skip it.
            activity?.supportFragmentManager?.popBackStack()
        }

        // Sending requires a logged-in user
        send_msg_btn.setOnClickListener {
            // A null user id means no login is stored, so the login screen opens and nothing is
            // validated or sent.
            if (sharePrefers.getuserid() == null) {
                startActivity(Intent(requireContext(),Login_Activity::class.java))
            }
            else{
                validation()
            }
        }

        return view
    }

    private fun validation() {
        // Fields are checked in screen order and only the first empty one is reported, e.g. a
        // filled name with an empty email shows "Enter Email" and sends nothing; text made only of
        // spaces is not empty and passes.
        if (name_et.text.isEmpty()) {
            Toast.makeText(requireContext(),"Enter Name ",Toast.LENGTH_SHORT).show()
        }
        else if (email_et.text.isEmpty()){
            Toast.makeText(requireContext(),"Enter Email ",Toast.LENGTH_SHORT).show()
        }
        else if (phone_et.text.isEmpty()){
            Toast.makeText(requireContext(),"Enter Phone number ",Toast.LENGTH_SHORT).show()
        }
        else if (title_et.text.isEmpty()){
            Toast.makeText(requireContext(),"Enter Title ",Toast.LENGTH_SHORT).show()
        }
        else if (message_et.text.isEmpty()){
            Toast.makeText(requireContext(),"Enter Message ",Toast.LENGTH_SHORT).show()
        }
        else {
            send_msg()
        }
    }

    private fun send_msg() {
        try {
            CommonUtils.initProgressDialog(requireContext())

            // The user id is non-null here because send_msg is reached only through the logged-in
            // branch of the send listener.
            val call: Call<Data_model> = ApiUtils.getService().send_msg_contectus(sharePrefers.getuserid().toString(),name_et.text.toString(),email_et.text.toString(),phone_et.text.toString(),title_et.text.toString(),message_et.text.toString())

            call.enqueue(object : Callback<Data_model> {
                override fun onResponse(call: Call<Data_model>, response: Response<Data_model>) {
                    // The dialog is hidden before the isAdded check so it closes even after the
                    // user has left; returning then stops requireContext from throwing on a
                    // detached fragment.
                    CommonUtils.hideProgressDialog()
                    if (!isAdded) return
                    // A non-successful status falls through without a message: the dialog is gone
                    // and the form stays open.
                    if (response.isSuccessful)
                    {
                        val datamodel:Data_model? =  response.body()

                        Toast.makeText(requireContext(),""+datamodel?.message,Toast.LENGTH_SHORT).show()
                        activity?.supportFragmentManager?.popBackStack()

                    }
                }

                override fun onFailure(call: Call<Data_model>, t: Throwable) {
                    CommonUtils.hideProgressDialog()
                    if (!isAdded) return
                    Log.e("Exception", "send_msg: "+t )
                    Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show()
                }
            })

        }catch (e:Exception)
        {
            Log.e("Exception", "send_msg: "+e )
            Toast.makeText(context,""+e,Toast.LENGTH_SHORT).show()
        }
    }


}
