/*
 * Hosts the orders pages in a ViewPager2 with a tab strip. setupView builds an OrdersPagerAdapter
 * on the child fragment manager and this fragment's lifecycle, sets it on the pager, and then
 * links the tabs to the pager. Tab titles come from OrdersPagerAdapter.Pages in declaration order,
 * so tab position N shows the title of the enum value with index N.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.OrdersPagerAdapter
import com.gallerix.tasker_new.presenter.OrdersViewPagerPresenter
import com.gallerix.tasker_new.view.OrdersViewPagerView
import moxy.presenter.InjectPresenter

/*
OrdersViewPagerFragment содержит ViewPager и адаптер для табов и страниц заказов.
*/

class OrdersViewPagerFragment: BaseFragmentView(), OrdersViewPagerView {
    @InjectPresenter
    override lateinit var presenter: OrdersViewPagerPresenter

    override fun getLayoutResID(): Int {
        return R.layout.fragment_orders_view_pager
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val adapter = OrdersPagerAdapter(
            context = requireContext(),
            viewPager = requireView().findViewById(R.id.viewPager),
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle
        )
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        // The adapter has to be set before attach, because TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter at attach time.
        TabLayoutMediator(
            requireView().findViewById(R.id.ordersTabs),
            requireView().findViewById(R.id.viewPager)
        ) { tab, position ->
            tab.setText(OrdersPagerAdapter.Pages.values()[position].getTitleResId())
        }.attach()
    }
}
