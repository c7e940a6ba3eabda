/*
 * Declares the view calls for choosing a new password: an empty-password error, a mismatch error
 * and a success message, each delivered once and not replayed.
 */
package com.gallerix.tasker_new.view


import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestorePasswordNewPasswordView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyPasswordError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPasswordsDontMatchError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessPasswordChangedMsg()
}
