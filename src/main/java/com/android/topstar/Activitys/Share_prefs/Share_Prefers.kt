/*
 * Keeps the user id in the private "Yourc" preferences; setuserid writes it synchronously with
 * commit, and getuserid returns null until then or after setuserid(null).
 */
package com.android.topstar.Activitys.Share_prefs

import android.content.Context
import android.content.SharedPreferences

class Share_Prefers(context: Context) {

    private val sharedPreferences : SharedPreferences = context.getSharedPreferences("Yourc", Context.MODE_PRIVATE)

    fun setuserid(userid: String?) {
        val editor = sharedPreferences.edit()
        editor.putString("userid", userid)
        editor.commit()
    }

    fun getuserid(): String? {
        return sharedPreferences.getString("userid", null)
    }
}
