/*
 * Declares the calendar screen's view contract for Moxy. Each method carries a state strategy that
 * decides whether its call is kept for views attached later; the other calls come from BaseView.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderMainAdapter

import java.util.Calendar
import java.util.Date

import kotlin.ranges.IntRange

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CalendarView : BaseView {

    /**
     * One-execution calls reach a view once. If no view is attached, they wait for the next view
     * to attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupSelectedDayInfo(selectedDay: Calendar)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAcceptOrdersSettings(intervalDysAhead: IntRange, selectedDaysAhead: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkingDayScreen(date: Date)

    /**
     * Add-to-end-single keeps only the newest call of this method and replays it to each view that
     * attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityMsgPlaceholder(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: OrderMainAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNewOrdersAdapter(adapter: OrderMainAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetails(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFreeTimeInfoDialog(msg: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setNewOrdersCount(count: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setOrdersCount(count: Int)
}
