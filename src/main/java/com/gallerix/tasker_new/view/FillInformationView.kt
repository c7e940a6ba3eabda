/*
 * Adds to BaseView the calls a checklist screen needs. Checklist state calls use
 * AddToEndSingleStrategy, so they are kept and re-applied on attach. Navigation, dialog and back
 * calls use OneExecutionStateStrategy, so each runs once and is then dropped.
 */
package com.gallerix.tasker_new.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The registration checklist: which parts are done, the screens of the parts, the interview
 * request and logout.
 */
interface FillInformationView : BaseView {
    /**
     * The five updateIcon calls each keep their own latest value; setting isSelected for one item
     * does not affect the others.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateIconPersonalInfo(isSelected: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateIconWorkTools(isSelected: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateIconPayment(isSelected: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateIconSkills(isSelected: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateIconWorkingArea(isSelected: Boolean)

    /**
     * The open-screen calls run once; a call made while no view is attached waits and runs on the
     * next attach only.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPersonalInfoScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPaymentScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkToolsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSkillsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkingAreaScreen()

    /**
     * msgRes is passed through unchanged to the implementing view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRequestSentDialog(msgRes: Int)

    /**
     * Is state rather than a one-shot call, so the latest isStatusModerating value is applied
     * again after every re-attach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeBtnName(isStatusModerating: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogoutConfirmationAlert()

    /**
     * Is one-shot: if called while detached, it runs once, on the next attach, and not on every
     * later attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
}
