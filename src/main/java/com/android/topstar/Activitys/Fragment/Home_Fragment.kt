/*
 * Builds the home screen from two pagers: a tabbed ViewPager holding three fixed fragments, set up
 * at once, and a ViewPager2 of categories filled from the product-list API with a dot indicator
 * underneath. The tabs are ready as soon as onCreateView returns, while the ViewPager2 stays
 * without an adapter until getdata's callback arrives with a successful body. The categories list
 * lives on the fragment and is cleared before each fetch so a recreated view does not append a
 * second copy.
 */
package com.android.topstar.Activitys.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.android.topstar.Activitys.Models.Categories_model
import com.android.topstar.Activitys.Models.Product_model
import com.android.topstar.Activitys.Retrofit.ApiUtils
import com.android.topstar.Activitys.Utils.CommonUtils
import com.android.topstar.Activitys.adapter.Categories_Adapter
import com.android.topstar.Activitys.adapter.SimpleViewPagerAdapter
import com.android.topstar.R
import com.google.android.material.tabs.TabLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import me.relex.circleindicator.CircleIndicator3

class Home_Fragment : Fragment() {

    private lateinit var circleindicater : CircleIndicator3
    private lateinit var viewpager2 : ViewPager2

    private lateinit var ViewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    var list = ArrayList<Categories_model>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_home_, container, false)

        tabLayout = view.findViewById(R.id.tabLayout)
        ViewPager = view.findViewById(R.id.ViewPager)
        circleindicater = view.findViewById(R.id.circleindicater)
        viewpager2 = view.findViewById(R.id.viewpager2)

        // Clearing here matters because the list field keeps its items when the fragment's view is
        // rebuilt from the back stack.
        list.clear()
        getdata()

        val adapter: SimpleViewPagerAdapter =
            SimpleViewPagerAdapter(childFragmentManager)

        adapter.addFragment(Urban_Cement_Fragment(), "Urban Cement")
        adapter.addFragment(Porcelain_Slab_Fragment(), "Porcelain Slab")
        adapter.addFragment(Cement_Fragment(), "Cement")

        ViewPager.adapter = adapter
        // Links the tab row to the pager, so tapping a tab switches page and swiping moves the
        // selected tab.
        tabLayout.setupWithViewPager(ViewPager)

        return view
    }

    private fun getdata() {

        try {
            CommonUtils.initProgressDialog(requireContext())

            val call: Call<Product_model> = ApiUtils.getService().product_list()

            if (call != null) {
                call.enqueue(object : Callback<Product_model> {
                    override fun onResponse(
                        call: Call<Product_model>,
                        response: Response<Product_model>
                    ) {
                        CommonUtils.hideProgressDialog()
                        // The dialog is hidden before the isAdded check so it closes even if the
                        // user has left; the check then keeps view and context work off a detached
                        // fragment.
                        if (!isAdded) return
                        Log.e("Product_model", "onResponse: " + response)

                        if (response.isSuccessful) {
                            val productModel = response.body()
                            if (productModel != null) {
                                list.addAll(productModel.categories)

                                val adaptor: Categories_Adapter =
                                    Categories_Adapter(context!!, list)
                                viewpager2.adapter = adaptor
                                viewpager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL

                                // Attached after the adapter is set so the indicator can read the
                                // page count and draw one dot per category.
                                circleindicater.setViewPager(viewpager2)

                            }
                        } else {
                            Toast.makeText(
                                context,
                                "" + response.message(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onFailure(call: Call<Product_model>, t: Throwable) {
                        CommonUtils.hideProgressDialog()
                        if (!isAdded) return
                        Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        } catch (e: Exception) {
            // An exception while creating or queueing the call only closes the dialog and logs it;
            // nothing is shown to the user and the ViewPager2 stays empty.
            CommonUtils.hideProgressDialog()
            Log.e("Product_model", "1111111111 " + e)
        }
    }


}
