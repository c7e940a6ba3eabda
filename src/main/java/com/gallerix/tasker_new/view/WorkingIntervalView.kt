/*
 * Declares what the working interval screen adds to BaseView: showing the chosen start and end
 * times, reporting an empty start, an empty end or an invalid interval, and finishing with the
 * four time parts.
 */
package com.gallerix.tasker_new.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * -1 stands for a part of the interval not chosen yet.
 */
interface WorkingIntervalView : BaseView {

    /**
     * This is the only method here whose call is kept and replayed to a later-attached view; every
     * other method runs once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimeView(startHour: Int?, startMinute: Int?, endHour: Int?, endMinute: Int?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyStartIntervalError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyEndIntervalError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidIntervalError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setResultAndFinish(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int)
}
