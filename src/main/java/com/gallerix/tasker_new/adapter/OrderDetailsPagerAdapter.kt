/*
 * Backs an order details pager with two tabs, in the declaration order of PAGES: ORDER_INFO, then
 * RECEIPT. Each PAGES constant supplies a new fragment and a title string resource. Every fragment
 * it creates gets the order id in its arguments under "order_id".
 */
package com.gallerix.tasker_new.adapter

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.ui.OrderInfoFragment
import com.gallerix.tasker_new.ui.OrderReceiptFragment

class OrderDetailsPagerAdapter(val context: Context, private val orderId: Int, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already in the
     * manager, so each new instance gets its arguments once, before it is attached.
     */
    override fun getItem(position: Int): Fragment {
        return PAGES.values()[position].getFragment().apply {
            arguments = Bundle().apply {
                putInt("order_id", orderId)
            }
        }
    }

    override fun getCount() = PAGES.values().size

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(PAGES.values()[position].getTitleResId())
    }

    /**
     * getItem and getPageTitle index by values() order, not by getPosition, so reordering the
     * constants reorders the tabs.
     */
    enum class PAGES {
        ORDER_INFO {
            private var position = 0

            override fun getFragment(): Fragment {
                return OrderInfoFragment()
            }

            override fun getTitleResId(): Int {
                return R.string.order_info_title
            }

            override fun getPosition(): Int {
                return position
            }
        },
        RECEIPT {
            private val position = 1

            override fun getFragment(): Fragment {
                return OrderReceiptFragment()
            }

            override fun getPosition() = this.position

            override fun getTitleResId() = R.string.order_receipt_title
        };

        abstract fun getFragment(): Fragment

        abstract fun getPosition(): Int

        @StringRes
        abstract fun getTitleResId(): Int
    }
}
