/*
 * Declares what the profile screen can be told to do, and for each call the Moxy strategy that
 * decides whether it is kept for replay. Calls marked AddToEndSingleStrategy set lasting screen
 * content and keep only their latest instance. Calls marked OneExecutionStateStrategy are one-time
 * navigation or alerts. The generated ProfileView$$State builds its commands with these same
 * strategy classes, so a change here has to be matched there.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.enums.ComplaintType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileView : BaseView {
    /**
     * Kept across view re-creation: a newly attached view receives the profile from the most
     * recent call here.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupUserInfo(profile: ProfileRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAvatar(path: String?, placeholderRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupUnreadSupportMsgCounter(count: Int)

    /**
     * From here on, calls run once on a view. If no view is attached, the call waits, runs on the
     * next attach, and is then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLoginScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openProfileDetails()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAchievementsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPaymentsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSkillsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openToolsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWorkingAreaScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNotificationsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openInviteFriendsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLegal()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChangeLanguageDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupportScreen(complaintType: ComplaintType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogoutConfirmationAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChat(chatId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openReviews()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPortfolio()
}
