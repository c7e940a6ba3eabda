package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.WeeklyScheduleAdapter
import java.util.Date
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface WeeklyScheduleView : BaseView {

    /**
     * The five day headers, first the current day.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTimes(days: List<String>)

    /**
     * The grid, scrolled to the row scrollTo.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: WeeklyScheduleAdapter, scrollTo: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkDayIntervals(time: Date)
}
