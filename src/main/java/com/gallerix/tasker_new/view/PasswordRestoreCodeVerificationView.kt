/*
 * Declares a code verification screen that shows a phone number, kept for re-attached views, and
 * moves once to a next stage, carrying a session string.
 */
package com.gallerix.tasker_new.view


import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PasswordRestoreCodeVerificationView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPhone(phone: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToNextStage(session: String)
}
