/*
 * Declares what the sign-up presenter can ask of its screen. Only setupProfileInfo is kept for
 * views that attach later; every other command here runs once and is then dropped.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.auth.SignUpTaskerResponse
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The sign-up form: field errors, progress, and the verification screen once the server has
 * created the account and sent the SMS code.
 */
interface CreateAccountView : BaseView {
    /**
     * AddToEndSingleStrategy keeps only the latest profile, so a recreated view is filled with the
     * most recent profile and not with each earlier one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupProfileInfo(profile: TempProfile)

    /**
     * The profile may be null here, whereas setupProfileInfo requires one; the server response
     * always comes with it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openVerificationScreen(response: SignUpTaskerResponse, profile: TempProfile?)

    /**
     * The field errors are one-time, so a view that attaches after one has been shown does not
     * show it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUndefinedGenderError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyNameError()

    /**
     * Each field has separate empty and invalid commands, and the presenter chooses one of them
     * per check.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidNameError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyLastNameError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidLastNameError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyDateOfBirthError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidDateOfBirthError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyPhoneNumberError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidPhoneNumberError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyEmailError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidEmailError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyPasswordError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidPasswordError()

    /**
     * A separate one-time command alongside BaseView's three showProgress overloads, with its own
     * tag.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRegisteringProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
}
