/*
 * Shows the stored user's profile fields and a button that either opens login or logs out.
 * onCreateView binds the text views and calls getdata. It then labels and wires the button by
 * whether Share_Prefers holds a user id. getdata's asynchronous callback writes the first record
 * of the response into the four text views. A progress dialog covers the request and is hidden in
 * both callbacks and in the catch block.
 */
package com.android.topstar.Activitys.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.android.topstar.Activitys.Home_Activity
import com.android.topstar.Activitys.Login_Activity
import com.android.topstar.Activitys.Models.Profile_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Share_prefs.Share_Prefers
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Profile_Fragment : Fragment() {
    private lateinit var firstname_tv:TextView
    private lateinit var lastname_tv:TextView
    private lateinit var email_tv:TextView
    private lateinit var username_tv:TextView
    private lateinit var logout:AppCompatButton
    private lateinit var  sharePrefers:Share_Prefers
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root= inflater.inflate(R.layout.fragment_profile_, container, false)
        sharePrefers= Share_Prefers(requireContext())
        email_tv=root.findViewById(R.id.email_tv)
        username_tv=root.findViewById(R.id.username_tv)
        lastname_tv=root.findViewById(R.id.lastname_tv)
        firstname_tv=root.findViewById(R.id.firstname_tv)
        logout=root.findViewById(R.id.logout)
        // getdata runs before the id check. With no stored id, the !! inside it throws at once,
        // and its catch hides the dialog, so the fields keep their layout text.
        getdata()
        // The label and action are chosen once, when the view is built. A login or logout done
        // elsewhere shows here only after the view is rebuilt.
        if (sharePrefers.getuserid()==null){
            logout.text="Login"
           logout.setOnClickListener {
               startActivity(
                       Intent(requireContext(),Login_Activity::class.java)
                       .putExtra("string","1"))
           }
        }else{
            logout.text="Logout"
            // Logout starts Home_Activity and finishes the current activity, then clears the
            // stored id. As a result, the next profile view offers Login.
            logout.setOnClickListener {
                startActivity(Intent(requireContext(), Home_Activity::class.java))
                activity?.finish()
                sharePrefers.setuserid(null)
            }
        }

        return root
    }

    private fun getdata() {
        try {
            CommonUtils.initProgressDialog(requireContext())
            val apiInterface = ApiUtils.getService()
            val call =    apiInterface.profile(sharePrefers.getuserid()!!)
            call.enqueue(object : Callback<Profile_model> {
                override fun onResponse(call: Call<Profile_model>, response: Response<Profile_model>) {
                    CommonUtils.hideProgressDialog()
                    // The dialog is hidden first so it closes even if the fragment was detached;
                    // requireContext and the text views below need the fragment attached.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        val co=response.body()
                        // Here success is code 201. Any other code shows the body's message; a
                        // null body turns into the text "null" through string concatenation.
                        if (co?.code == 201) {
                            if (co?.data!=null) {
                                Log.e("datadetails", "get_orders: "+co?.data )
                                // Only the first record of data fills the four fields, and any
                                // later records are not shown.
                                firstname_tv.text=co.data.get(0).firstName
                                lastname_tv.text=co.data.get(0).lastName
                                email_tv.text=co.data.get(0).email
                                username_tv.text=co.data.get(0).username
                            }else{
                                Toast.makeText(requireContext(), "username & Password not match", Toast.LENGTH_LONG).show()
                            }


                        }else{
                            Toast.makeText(requireContext(), ""+co?.message, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(requireContext(), "" + response.message(), Toast.LENGTH_LONG).show()
                    }
                }
                override fun onFailure(call: Call<Profile_model>, t: Throwable) {
                    CommonUtils.hideProgressDialog()
                    if (!isAdded) return
                    Toast.makeText(requireContext(), "" + t, Toast.LENGTH_LONG).show()
                    Log.e("exeption", "login: " + t)
                }
            })
        } catch (e: Exception) {
            CommonUtils.hideProgressDialog()
            Log.e("exeption", "login: " + e)
        }

    }


}
