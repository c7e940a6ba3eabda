/*
 * Declares the main screen's commands on top of BaseView and gives each a Moxy state strategy. The
 * two badge counts and the receiving-orders switch use AddToEndSingleStrategy, so a view that
 * attaches again is given the latest value. initialView, navigation and alerts use
 * OneExecutionStateStrategy and are delivered once.
 */
package com.gallerix.tasker_new.view

import android.content.ComponentName
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initialView()

    /**
     * Runs once, so the alert is not raised again when the view re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceProtectedAlert(component: ComponentName)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupNotViewedOrdersBadge(count: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupUnreadMessageBadgeFromSupport(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openHomeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openScheduleScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrdersScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openProfileScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReceivingOrdersBtnSwitch(receivingOrders: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNewMainActivity()
}
