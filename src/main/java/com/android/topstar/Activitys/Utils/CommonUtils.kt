/*
 * Shows one shared, non-cancelable progress dialog over an Activity and hides it again. The dialog
 * field holds the one most recently built, so each initProgressDialog first dismisses the previous
 * one and hideProgressDialog dismisses whatever is stored. Errors in either method are printed and
 * swallowed.
 */
package com.android.topstar.Activitys.Utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

import com.android.topstar.R
import com.pnikosis.materialishprogress.ProgressWheel

object CommonUtils {

    var dialog : Dialog? = null

    fun initProgressDialog(context: Context) {
        try {
            hideProgressDialog()
            dialog = Dialog(context)
            dialog!!.setCancelable(false)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.inflate_progress_bar)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // A context that is not an Activity makes this cast throw, which lands in the catch,
            // so the dialog is already built and stored but never shown.
            val display = (context as Activity).windowManager.defaultDisplay
            var wheel : ProgressWheel = dialog!!.findViewById(R.id.progreeWheel)
            wheel.barColor = context.resources.getColor(R.color.white)
            wheel.rimWidth = wheel.barWidth * 3
            val size = Point()
            display!!.getSize(size)
            var width = size.x
            // The width is the screen width less 60 pixels, so 1080 gives 1020, and the height
            // wraps the content.
            dialog!!.window!!.setLayout(width - 60, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideProgressDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
