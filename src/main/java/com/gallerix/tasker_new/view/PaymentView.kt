/*
 * Declares a payment screen contract: an IBAN value kept for re-attached views, and one-shot calls
 * for showing an IBAN error, closing with a positive result, or closing plainly.
 */
package com.gallerix.tasker_new.view


import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIban(iban: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIbanError(error: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithOk()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
