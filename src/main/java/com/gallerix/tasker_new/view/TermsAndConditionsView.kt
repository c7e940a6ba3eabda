package com.gallerix.tasker_new.view


import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Terms and conditions and the cancellation policy; in agree mode (a sign-up session) the user
 * accepts them, otherwise they are only shown.
 */
interface TermsAndConditionsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupViewForSee()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupViewForAgree()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTermsAndConditions(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonEnable(isEnabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToBottom()
}
