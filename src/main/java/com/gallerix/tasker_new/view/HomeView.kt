/*
 * Declares what the home screen must show and do, and gives each call a Moxy strategy.
 * OneExecutionStateStrategy calls reach a view once and are never replayed. AddToEndSingleStrategy
 * calls stay queued, so a view that attaches again gets the latest one.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderMainAdapter
import com.gallerix.tasker_new.model.db.ProfileRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface HomeView: BaseMainNavigationView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupInfo(profileRealm: ProfileRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEarningScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRatingScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetailsScreen(orderId: Int, isActive: Boolean)

    /**
     * Both order lists are replayed on reattach, so a recreated view is given the same adapter
     * instance that was passed last.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOrdersForToday(adapter: OrderMainAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMyOrders(adapter: OrderMainAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setWorkingStatus(isWorking: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setEarnings(earnings: Float)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAverageRating(rating: Float)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRefreshing(refreshing: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTodayOrdersCount(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setMyTasksCount(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrdersForToday(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMyTasks(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoOrdersLabel(isVisible: Boolean)

    /**
     * showLoading and hideLoading are separate commands, so both can stay queued at once, and
     * their order decides which state a reattached view ends in.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoading()
}
