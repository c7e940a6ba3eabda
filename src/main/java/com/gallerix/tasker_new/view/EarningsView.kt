/*
 * Adds four screen-state calls to BaseView; each uses AddToEndSingleStrategy, so the latest call
 * of each kind stays queued and is re-applied whenever a view attaches.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.TransactionsAdapter
import com.gallerix.tasker_new.model.other.EarningSummary
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface EarningsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupEarningSummary(earningSummary: EarningSummary)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTotalIncome(income: Float?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: TransactionsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContentLayout()
}
