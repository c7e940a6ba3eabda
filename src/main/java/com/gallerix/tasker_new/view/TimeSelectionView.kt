/*
 * Declares the calls a time-picker presenter makes on its view: hour, minute and interval setup
 * are kept for replay to a view that attaches later, while the change notices are delivered once.
 */
package com.gallerix.tasker_new.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * One side of a working interval: intervalPosition 0 is the start, 1 the end.
 */
interface TimeSelectionView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupHour(hour: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupMinute(minute: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyHourChanged(intervalPosition: Int, hour: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyMinuteChanged(intervalPosition: Int, minute: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupIntervalUI(intervalPosition: Int)
}
