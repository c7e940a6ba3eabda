/*
 * Supplies the order tabs of a ViewPager2, where each page is an entry of Pages and the pager
 * position is that entry's ordinal. The enum builds each page's fragment, handing it the pager,
 * and gives a string resource for the page title.
 */
package com.gallerix.tasker_new.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.ui.OrdersFragment

class OrdersPagerAdapter(
    val context: Context,
    val viewPager: ViewPager2,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    enum class Pages {

        ACTIVE {
            override fun getFragment(viewPager: ViewPager2): Fragment =
                OrdersFragment.createFragment(this, viewPager)

            override fun getTitleResId(): Int = R.string.orders_active
        },

        COMPLETED {
            override fun getFragment(vp: ViewPager2): Fragment =
                OrdersFragment.createFragment(this, vp)

            override fun getTitleResId(): Int = R.string.orders_completed
        };

        abstract fun getFragment(viewPager: ViewPager2): Fragment

        abstract fun getTitleResId(): Int
    }

    /**
     * The count follows the enum, so adding an entry adds a page.
     */
    override fun getItemCount(): Int = Pages.values().size

    override fun createFragment(position: Int): Fragment =
        Pages.values()[position].getFragment(viewPager)

}
