/*
 * Shows a static about-us page. The view is inflated, two parallel lists of review quotes and
 * attribution lines are filled in code, and both go to About_us_review_adaptor on a horizontal
 * ViewPager2, whose CircleIndicator3 tracks the pages. The back arrow pops the host activity's
 * back stack. The lists are fields, so they outlive the view and are emptied each time
 * onCreateView runs.
 */
package com.android.topstar.Activitys.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.android.topstar.Activitys.adapter.About_us_review_adaptor
import com.android.topstar.R

import me.relex.circleindicator.CircleIndicator3

class About_us_Fragment : Fragment() {

    private lateinit var circleindicater: CircleIndicator3
    private lateinit var viewpager2: ViewPager2
    private lateinit var back: ImageView
    private var reviews: ArrayList<String> = ArrayList()
    private var authors: ArrayList<String> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_about_us_, container, false)

        circleindicater = view.findViewById(R.id.circleindicater)
        viewpager2 = view.findViewById(R.id.viewpager2)
        back = view.findViewById(R.id.back)

        // Without this, returning to the fragment from the back stack would run addlist again on
        // the kept lists, giving six quotes instead of three.
        reviews.clear()
        authors.clear()

        addlist()


        back.setOnClickListener {
            // The ?. chain makes the tap do nothing once the fragment has no activity.
            activity?.supportFragmentManager?.popBackStack()
        }

        return view
    }

    private fun addlist() {

        // Each quote pairs by index with the author line at the same position in authors, so
        // both lists must keep the same length and order.
        reviews.add("“ Given wherein. Doesn't called also and air sea to make first subdue beginning. Appear seasons the it after whose beginning. Hath can't good life. They're multiply made give divided open, be likeness Cattle be have. Life tree darkness. She'd very. ”")
        reviews.add("“ Given wherein. Doesn't called also and air sea to make first subdue beginning. Appear seasons the it after whose beginning. Hath can't good life. ”")
        reviews.add("“ Appear seasons the it after whose beginning. Hath can't good life. ”")


        authors.add("Jordan Reed, 18 May 2019")
        authors.add("Casey Lund, 28 May 2019")
        authors.add("Morgan Hale, 28 May 2020")

        Log.e("listdata", "addlist: $reviews")
        Log.e("listdata", "addlist: $authors")


        // requireContext does not throw here because addlist runs only from onCreateView, while
        // the fragment is attached.
        val adaptor = About_us_review_adaptor(requireContext(), reviews, authors)

        viewpager2.adapter = adaptor
        viewpager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Bound after the adapter is set, so the indicator is attached to a pager that already
        // holds its pages.
        circleindicater.setViewPager(viewpager2)


    }


}
