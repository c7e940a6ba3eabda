/*
 * View calls for the phone step: an empty-phone error, and moving on with the phone and session;
 * both are delivered once.
 */
package com.gallerix.tasker_new.view


import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestorePasswordPhoneView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyPhoneError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNextStage(phone: String, session: String)
}
