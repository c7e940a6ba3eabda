/*
 * Shows one tab of the orders pager, paged from the server. The page name stored in the arguments
 * by createFragment picks the presenter. The presenter then hands over a paging adapter, and a
 * placeholder appears once paging ends with no items. Swipe-to-refresh goes to the presenter, and
 * hideProgress also stops its spinner.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.OrderPagingAdapter
import com.gallerix.tasker_new.adapter.OrdersPagerAdapter
import com.gallerix.tasker_new.presenter.orders.ActiveOrdersPresenter
import com.gallerix.tasker_new.presenter.orders.CompletedOrdersPresenter
import com.gallerix.tasker_new.presenter.orders.OrdersPresenter
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.OrdersView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * One tab of the orders pager: the active or the completed orders, paged from the server.
 */
class OrdersFragment : BaseFragmentView(), OrdersView {

    @InjectPresenter
    override lateinit var presenter: OrdersPresenter

    @ProvidePresenter
    fun providePresenter(): OrdersPresenter =
        when (arguments?.getString(KEY_PAGE)) {
            // Only the COMPLETED name selects completed orders. Any other value, or missing
            // arguments, falls back to active orders.
            OrdersPagerAdapter.Pages.COMPLETED.name -> CompletedOrdersPresenter(lifecycle)
            else -> ActiveOrdersPresenter(lifecycle)
        }

    override fun getLayoutResID() = R.layout.fragment_orders

    override fun setupView(savedInstanceState: Bundle?) {
        // requireView throws if called before the view exists, so this must run after the view is
        // created.
        requireView().findViewById<RecyclerView>(R.id.rvOrders).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener { presenter.onRefresh() }
    }

    override fun setupPagingAdapter(adapter: OrderPagingAdapter) {
        // The placeholder shows only when the end of the list has been reached with no items, not
        // while the first page is still loading.
        adapter.addLoadStateListener {
            // Here the view may already be gone when a load state arrives, hence the nullable
            // lookup.
            view?.findViewById<TextView>(R.id.tvPlaceholder)
                ?.visibleIf(it.append.endOfPaginationReached && adapter.itemCount == 0)
        }
        // The footer adapter shows loading and error rows for pages below the list.
        requireView().findViewById<RecyclerView>(R.id.rvOrders).adapter =
            adapter.withLoadStateFooter(PagingLoadStateAdapter())
    }

    override fun hideProgress() {
        super.hideProgress()
        // Also stops the swipe-refresh spinner started by a pull, while tolerating a destroyed
        // view.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)?.isRefreshing = false
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {
        requireView().findViewById<TextView>(R.id.tvPlaceholder).visibleIf(visible)
    }

    override fun openOrderDetailsScreen(orderId: Int, isActive: Boolean) {
        startActivity(OrderDetailsActivity.createIntent(requireContext(), orderId, isActive))
    }

    override fun openJobStatusScreen(orderId: Int) {
        startActivity(JobStatusActivity.createIntent(requireContext(), orderId))
    }

    override fun openSeeReview(orderId: Int) {
        startActivity(ReviewActivity.createIntent(requireContext(), orderId, "see_review"))
    }

    companion object {
        private const val KEY_PAGE = "page"

        fun createFragment(page: OrdersPagerAdapter.Pages, viewPager: ViewPager2) = OrdersFragment().apply {
            // The page is stored by its enum name, which providePresenter compares against.
            arguments = Bundle().apply { putString(KEY_PAGE, page.name) }
        }
    }
}
