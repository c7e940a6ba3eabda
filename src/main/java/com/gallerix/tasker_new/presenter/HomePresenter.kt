/*
 * Draws the stored profile and orders from Realm as soon as a view attaches, then requests fresh
 * profile, earnings and orders. Each load passes a callback that redraws from Realm. The two order
 * adapters are made once and handed to the view on first attach. updateOrderViews refills both
 * from Realm queries, and an order already in today's list is left out of the second one. The
 * working switch goes through switchReceivingOrders, with loading shown around the request and the
 * new status set on the switch.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.OrderMainAdapter
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.realm_repos.getOrdersForToday
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.realm_repos.getSecondaryOrders
import com.gallerix.tasker_new.view.HomeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Home: the profile, this week's earnings, the rating, today's orders and the tasker's other
 * active orders, and the switch that starts and stops receiving orders.
 */
@InjectViewState
class HomePresenter : BaseMainNavigationPresenter<HomeView>(), OnOrderClickListener {

    /**
     * Both adapters report clicks to this presenter. Only the item layout differs between them.
     */
    private val todayAdapter = OrderMainAdapter(this, R.layout.item_order_small)
    private val myTasksAdapter = OrderMainAdapter(this, R.layout.item_my_orders_square)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Given to the view only on first attach. Later refreshes only change the adapters'
        // contents.
        viewState.setOrdersForToday(todayAdapter)
        viewState.setMyOrders(myTasksAdapter)
    }

    /**
     * HomeView's commands run once, so each view that attaches (Home selected again after another
     * tab) gets the stored profile and orders, then fresh data.
     */
    override fun attachView(view: HomeView?) {
        super.attachView(view)
        // Draws from Realm at once, so the screen isn't empty while the requests run.
        updateProfileViews()
        updateOrderViews()
        // Runs on every attach, so returning to Home refreshes the data.
        loadData()
    }

    override fun loadData() {
        // Each callback redraws its part from Realm.
        loadProfile { updateProfileViews() }
        loadEarnings()
        loadOrders { updateOrderViews() }
    }

    /**
     * A missing weekly total shows as 0.
     */
    private fun loadEarnings() {
        subscription += restApi().profileService.getEarningSummary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { viewState.setEarnings(it.week ?: 0f) },
                onError = { handleError(it) }
            )
    }

    private fun updateProfileViews() {
        // Without a stored profile, nothing about the profile is drawn.
        val profile = realm.getProfile() ?: return
        viewState.setupInfo(profile)
        viewState.setWorkingStatus(profile.receivingOrders)
        viewState.setAverageRating(profile.rating)
    }

    private fun updateOrderViews() {
        // Also runs on attach, so any refresh indicator is off whenever the lists are redrawn.
        viewState.setRefreshing(false)
        // Copied to a list so the id checks below work on one fixed set.
        val today = realm.getOrdersForToday().toList()
        // Orders in today's list are dropped by id. For example, today {1, 2} and others {2, 3}
        // leave {3}.
        val others = realm.getSecondaryOrders().filter { order -> today.none { it.id == order.id } }
        // Clear then addAll replaces each list's contents in full.
        todayAdapter.clear()
        todayAdapter.addAll(today)
        myTasksAdapter.clear()
        myTasksAdapter.addAll(others)
        viewState.setTodayOrdersCount(today.size)
        viewState.setMyTasksCount(others.size)
        viewState.showOrdersForToday(today.isNotEmpty())
        viewState.showMyTasks(others.isNotEmpty())
        // The empty label shows only when both lists are empty.
        viewState.showNoOrdersLabel(today.isEmpty() && others.isEmpty())
    }

    /** Starts receiving orders when stopped, and stops when receiving. */
    fun updateWorkingStatus() =
        switchReceivingOrders({ viewState.showLoading() }, { viewState.hideLoading() }) { viewState.setWorkingStatus(it) }

    /**
     * The isActive flag from the adapter is passed through to the details screen unchanged.
     */
    override fun onOrderClick(order: OrderRealm, isActive: Boolean) {
        viewState.openOrderDetailsScreen(order.id, isActive)
    }
}
