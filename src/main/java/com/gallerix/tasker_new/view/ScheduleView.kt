/*
 * Declares the commands a presenter can send to the schedule screen, on top of those inherited
 * from BaseMainNavigationView. Each method's StateStrategyType tells Moxy's generated view state
 * whether the call is delivered once or kept and replayed to views that attach later.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.ScheduleOrdersAdapter

import java.util.Calendar
import java.util.Date

import kotlin.ranges.IntRange

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ScheduleView : BaseMainNavigationView {

    /**
     * OneExecutionStateStrategy delivers the call to a view once and does not replay it on a later
     * attach. If no view is attached at the time, it waits for the next one.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupSelectedDayInfo(selectedDay: Calendar)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAcceptOrdersSettings(intervalDysAhead: IntRange, selectedDaysAhead: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkingDayScreen(date: Date)

    /**
     * AddToEndSingleStrategy keeps only the newest call of this kind, so a re-attached view gets
     * the last visibility rather than every change.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityMsgPlaceholder(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: ScheduleOrdersAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetails(orderId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReceivingOrdersBtn(receivingOrders: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFreeTimeInfoDialog(msg:Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityBtnEditWorkingDay(visible: Boolean)
}
