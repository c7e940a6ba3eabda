/*
 * Declares the login screen's view contract for a Moxy presenter: it shows validation errors and
 * login progress, and opens sign-up, account creation, password restore, a phone info dialog and a
 * Google login attempt. Every method is marked OneExecutionStateStrategy. A call made while no
 * view is attached is queued and delivered once to the next attached view, then dropped.
 */
package com.gallerix.tasker_new.view

import android.content.ComponentName
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Extends BaseView, so BaseView's progress, toast and error commands are part of this contract
 * too, and LoginView$$State relays them as well.
 */
interface LoginView : BaseView {
    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun showDeviceProtectedAlert(componentName: ComponentName)

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun openSignUpScreen()

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun showEmptyPhoneNumberError()

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun showInvalidPhoneNumberError()

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun showEmptyPasswordError()

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun showInvalidPasswordError()

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun showLoginProgress()

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun openAccountCreationScreen(profile: TempProfile, signUpMode: String, socialAccessToken: String)

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun tryToLoginViaGoogle()

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun openRestorePasswordScreen()

    @StateStrategyType(value= OneExecutionStateStrategy::class)
    fun openPhoneInfoDialog()
}
