/*
 * Adds five navigation calls to BaseView for the splash screen, all one-shot, so each queued call
 * runs on one attach and is then dropped.
 */
package com.gallerix.tasker_new.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The splash screen opens exactly one screen for the account's state, once.
 */
interface SplashView : BaseView {
    /**
     * Queued while detached, run on the next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLoginScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFillInformationScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMainScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openBlockedScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeactivatedScreen()
}
