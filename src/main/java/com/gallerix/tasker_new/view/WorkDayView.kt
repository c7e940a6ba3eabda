/*
 * Declares the single-day screen's commands: the time-interval list and the shown date are kept
 * for replay to a reattached view, while close runs only once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.TimeIntervalAdapter
import java.util.Date
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WorkDayView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTimeIntervalAdapter(adapter: TimeIntervalAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDate(date: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
