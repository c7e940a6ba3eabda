/*
 * Declares the receipt screen, which adds to BaseView one call that hands over the receipt task
 * adapter.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.receipt_task.ReceiptTaskAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderReceiptView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: ReceiptTaskAdapter)
}
