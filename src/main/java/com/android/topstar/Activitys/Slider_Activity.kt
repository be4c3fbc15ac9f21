/*
 * Shows a four-page horizontal introduction. posttolist fills two parallel lists of titles and
 * body texts, View_adapter receives both, and CircleIndicator3 follows the current page of the
 * ViewPager2. The lists must be filled before the adapter is created. The indicator is bound only
 * after the adapter is set, so it can read the page count. The Next button opens Home_Activity
 * without finishing this screen, so Back returns to the slides.
 */
package com.android.topstar.Activitys

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2
import com.android.topstar.Activitys.adapter.View_adapter
import com.android.topstar.R
import me.relex.circleindicator.CircleIndicator3

class Slider_Activity : AppCompatActivity() {

    /**
     * Titles. They pair by index with the entries of texts.
     */
    private val titles: MutableList<String> = mutableListOf()
    /**
     * Page body texts. They stay the same length as titles because addtolist is the only place
     * either list grows.
     */
    private val texts: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slider)

        val viewpager: ViewPager2 = findViewById(R.id.viewpager)
        val indicater: CircleIndicator3 = findViewById(R.id.indicater)
        val next: AppCompatButton = findViewById(R.id.next)

        // Emptied before posttolist so the pages hold only the four entries added there.
        titles.clear()
        texts.clear()

        next.setOnClickListener {
            startActivity(Intent(this, Home_Activity::class.java))
        }


        posttolist()

        val adaptor = View_adapter(titles, texts)
        viewpager.adapter = adaptor
        viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        indicater.setViewPager(viewpager)
    }

    private fun addtolist(title: String, text: String) {
        texts.add(text)
        titles.add(title)
    }

    /**
     * The order of these calls sets the page order: MEETING is page 0 and BUILD & INSTALL is page
     * 3.
     */
    private fun posttolist() {
        addtolist(
            "MEETING",
            "Write down everything that is required in order to understand the objective with client. The information should include the contact information of the client, the address of the project, proposed timeline, budget, rooms to be included in the project, preferred colors, and permissions and consents required from the client and local zoning or planning departments. "
        )
        addtolist(
            "SITE VISIT",
            "Measure the rooms and video-record or photograph them. Hand-sketch the rooms showing the current position of all fixtures, windows, doorways, services, lighting and furniture to be used. "
        )
        addtolist(
            "IDEA & CONCEPT",
            "Create a formal plan that includes details of every element of the project, including a site plan, floor plan, elevations, services, plumbing and drainage, electrical, ceiling plan with lighting and other features, plus detailed construction plans for demolition or renovation and installation of cabinets, etc. ensure that the project will comply with the local code-enforcement agencies, and that all permits have been obtained. "
        )
        addtolist(
            "BUILD & INSTALL",
            "Meet with the client and have him or her sign to approve the final plans for the project. Monitor the renovation and decorating process to ensure that your specifications are followed accurately. "
        )
    }
}
