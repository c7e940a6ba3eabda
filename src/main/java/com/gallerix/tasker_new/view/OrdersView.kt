/*
 * Declares the contract for an order list screen: installing a paging adapter, toggling a
 * placeholder, and opening an order's details, job status or review. Each method's annotation sets
 * how its call is kept for a view that attaches later.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderPagingAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrdersView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPagingAdapter(adapter: OrderPagingAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityPlaceholder(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetailsScreen(orderId: Int, isActive: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openJobStatusScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSeeReview(orderId: Int)
}
