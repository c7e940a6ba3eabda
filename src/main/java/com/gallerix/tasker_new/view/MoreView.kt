/*
 * Declares the commands a presenter can send to the More screen, extending BaseView: loading a
 * profile, logging out, and opening each linked screen, including support and language change.
 * Every method here is marked with OneExecutionStateStrategy.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MoreView : BaseView {

    /**
     * With OneExecutionStateStrategy, a call made while no view is attached is held until the next
     * attach. It is then run once and dropped, so it does not replay after a view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun loadProfile(profile : ProfileRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun logout()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openProfile()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openBankAccount()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSkills()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkTools()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openGallery()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkArea()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAchievements()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openInviteFriends()


    /**
     * Like loadProfile, this takes the profile as an argument, so the queued command carries its
     * data when it runs on a later attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(profile: ProfileRealm)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChangeLanguage()


}
