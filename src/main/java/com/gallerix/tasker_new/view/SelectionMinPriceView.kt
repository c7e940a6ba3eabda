package com.gallerix.tasker_new.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets the tasker's minimal order price.
 */
interface SelectionMinPriceView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupMinPrice(minPrice: Int?)

    /** Closes the dialog (DialogFragment's own dismiss). */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismiss()
}
