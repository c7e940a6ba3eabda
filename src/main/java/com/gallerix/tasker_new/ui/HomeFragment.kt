/*
 * Shows the home screen: the profile header, a working-status toggle, earnings and rating tiles,
 * and two order lists (orders for today and the user's own tasks). The presenter drives the screen
 * through the HomeView callbacks, sending ready-made adapters, counts, visibility flags and
 * refresh state, and the fragment passes user actions back to it. setupView only wires listeners;
 * data loads only when the host calls onScreenOpened or the user pulls to refresh. Because
 * showProgress and hideProgress are overridden, progress requests appear as the swipe-refresh
 * spinner.
 */
package com.gallerix.tasker_new.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.OrderMainAdapter
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.presenter.HomePresenter
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.setVisibility
import com.gallerix.tasker_new.view.HomeView

import kotlinx.android.synthetic.main.fragment_home.*

import moxy.presenter.InjectPresenter

class HomeFragment : BaseFragmentView(), HomeView {

    @InjectPresenter
    override lateinit var presenter: HomePresenter

    override fun getLayoutResID() = R.layout.fragment_home

    override fun setupView(savedInstanceState: Bundle?) {
        setupOnClickListeners()

        onScrollListeners()

        swipeToRefreshLayout.setOnRefreshListener {
            // loadData runs only while the spinner is on, and the presenter ends the refresh
            // through setRefreshing(false).
            if (swipeToRefreshLayout.isRefreshing) {
                presenter.loadData()
            }
        }
    }

    override fun setOrdersForToday(adapter: OrderMainAdapter) {
        rvTodayOrders.adapter = adapter
    }

    override fun setMyOrders(adapter: OrderMainAdapter) {
        rvMyTasks.adapter = adapter
    }

    override fun setWorkingStatus(isWorking: Boolean) {
        if (isWorking) {
            work_status_toggle.setImageResource(R.drawable.ic_toggle_green)
            work_status.text = getString(R.string.working)
            work_status.setTextColor(ContextCompat.getColor(requireContext(), R.color.lime))
        } else {
            work_status_toggle.setImageResource(R.drawable.ic_toggle_red)
            work_status.text = getString(R.string.not_working)
            work_status.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_main))
        }
    }

    override fun setEarnings(earnings: Float) {
        // The raw Float is printed with the ₾ sign and no rounding, so 12.5 shows as "12.5₾" and
        // 12.0 shows as "12.0₾".
        tvEarnings.text = "$earnings₾"
        earnings_small.text = earnings.toString()
    }

    override fun setAverageRating(rating: Float) {
        tvRating.text = rating.toString()
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeToRefreshLayout.isRefreshing = refreshing
    }

    override fun setTodayOrdersCount(count: Int) {
        // The count is wrapped in parentheses, so 3 shows as "(3)".
        today_order_count.text = "($count)"
    }

    override fun setMyTasksCount(count: Int) {
        count_my_tasks.text = "($count)"
    }

    override fun showOrdersForToday(isVisible: Boolean) {
        // The header and the list are hidden together with GONE, so a hidden section takes up no
        // space.
        ordercountsection.visibility = (if (isVisible) View.VISIBLE else View.GONE)
        rvTodayOrders.visibility = (if (isVisible) View.VISIBLE else View.GONE)
    }

    override fun showMyTasks(isVisible: Boolean) {
        my_tasks_section.visibility = (if (isVisible) View.VISIBLE else View.GONE)
        rvMyTasks.visibility = (if (isVisible) View.VISIBLE else View.GONE)
    }

    override fun showNoOrdersLabel(isVisible: Boolean) {
        no_orders_txt.setVisibility(isVisible)
    }

    /**
     * This calls the base class's progress indicator directly and bypasses the overrides below,
     * which only toggle the swipe spinner.
     */
    override fun showLoading() {
        super.showProgress()
    }

    override fun hideLoading() {
        super.hideProgress()
    }

    override fun setupInfo(profileRealm: ProfileRealm) {
        ivProfileAvatar.setImage(profileRealm.avatar?.url)
        tvProfileName.text = profileRealm.fullName()
        tvProfileName2.text = profileRealm.fullName()
        // A TextView must be selected before a marquee ellipsis scrolls; without this, a long name
        // stays static.
        tvProfileName2.isSelected = true
    }

    override fun openEarningScreen() {
        startActivity(Intent(context, EarningsActivity::class.java))
    }

    override fun openOrderDetailsScreen(orderId: Int, isActive: Boolean) {
        startActivity(OrderDetailsActivity.createIntent(requireContext(), orderId, isActive))
    }

    override fun openRatingScreen() {
        startActivity(Intent(context, ReviewsActivity::class.java))
    }

    /**
     * The host calls this to trigger a load when the screen becomes visible.
     */
    fun onScreenOpened() {
        presenter.loadData()
    }

    private fun setupOnClickListeners() {
        itemEarnings.setOnClickListener {
            openEarningScreen()
        }

        itemRating.setOnClickListener {
            openRatingScreen()
        }

        work_status_toggle.setOnClickListener {
            presenter.updateWorkingStatus()
        }
    }

    /**
     * 1 and 0 match RecyclerView's dragging and idle states. Pull-to-refresh is turned off while
     * the task list is being dragged, so a vertical drag in the list cannot start a refresh.
     * During settling (2) nothing changes until the list is idle again.
     */
    private fun onScrollListeners() {
        rvMyTasks.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val SCROLLING = 1
                if (newState == SCROLLING) {
                    swipeToRefreshLayout.isEnabled = false
                }

                val stoppedScrolling = 0
                if (newState == stoppedScrolling) {
                    swipeToRefreshLayout.isEnabled = true
                }
            }
        })
    }

    /**
     * Any request to show progress, including one from base-class code, turns on the
     * pull-to-refresh spinner instead.
     */
    override fun showProgress() {
        swipeToRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        swipeToRefreshLayout.isRefreshing = false
    }
}
