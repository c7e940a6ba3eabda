/*
 * Declares the calls a presenter makes on the working-day screen. Each call carries the Moxy
 * strategy that decides how WorkingDayView$$State queues it for views that attach later.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.TimeIntervalAdapter
import com.gallerix.tasker_new.adapter.WorkingDayRepeatsAdapter
import com.gallerix.tasker_new.model.local.WorkingDay
import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.util.Calendar
import java.util.Date

/**
 * Extends BaseView, whose progress, toast, error and alert methods the state class also
 * implements.
 */
interface WorkingDayView: BaseView {

    /**
     * AddToEndSingleStrategy marks calls that set screen content; only the newest of each is
     * replayed.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTimeIntervals(adapter: TimeIntervalAdapter)

    /**
     * OneExecutionStateStrategy marks one-off actions such as navigation and dialogs, which are
     * delivered to a view once and then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkingIntervalScreen(
        startHour: Int?, startMinute: Int?, endHour: Int?,
        endMinute: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDatePickerDialog(calendar: Calendar)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupDate(date: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReplaceDateDialog(date: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDuplicateScreen(date: Date, intervals: List<WorkingDayTimeInterval>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupWorkingDay(workingDay: WorkingDay, workingDayRepeatAdapter: WorkingDayRepeatsAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteConfirmation()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupRepeat(checked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWarningDeleteRepeatsForWorkingDay()

    /**
     * The action stays with the queued command until a view shows the dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSaveDialog(action: (() -> Unit))

}
