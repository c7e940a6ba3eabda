/*
 * View calls that switch the host between the phone step and code verification for a given number;
 * each is delivered once to attached views.
 */
package com.gallerix.tasker_new.view


import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The host of the restore (or change) password steps.
 */
interface RestorePasswordView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhoneFragment()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startFromCodeVerification(phoneNumber: String)
}
