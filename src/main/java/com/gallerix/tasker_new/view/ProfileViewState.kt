/*
 * Stands between a presenter and its ProfileView: every call is wrapped in a command, recorded in
 * the Moxy command queue and forwarded to each attached view. Each method follows the same order.
 * It builds the command, lets viewCommands.beforeApply apply the command's strategy to the queue,
 * and stops if no view is attached. Otherwise it calls every view and lets afterApply finish the
 * strategy. The inner command classes hold each call's arguments, tag and strategy, and their
 * apply replays the call when Moxy restores state to a view that attaches later.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.enums.ComplaintType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Gets the command queue and the set of attached views from MvpViewState. A presenter calls this
 * object as if it were the view, so calls made while the screen is detached are kept in the queue.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {
    /**
     * Template shared by every method below. With no view attached, beforeApply still queues the
     * command, and the early return skips afterApply. A one-execution command therefore stays
     * queued until a view attaches and replays it.
     */
    override fun setupUserInfo(profile: ProfileRealm) {
        val command = SetupUserInfoCommand(profile)
        // This must come before the hasNotView check; moved after it, every call made while the
        // screen is detached would be lost. Under AddToEndSingleStrategy it also removes an
        // earlier SetupUserInfoCommand, so the queue holds at most one.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Calls each attached view in turn. With two views attached, both receive the same profile
        // object.
        for (view in views) view.setupUserInfo(profile)
        // For AddToEndSingleStrategy this step leaves the command in the queue, which is what lets
        // a re-created screen receive the user info again.
        viewCommands.afterApply(command)
    }

    /**
     * path may be null and is passed through unchanged. A second call replaces the first queued
     * avatar command, so after setupAvatar(a, r) and then setupAvatar(null, r), only the null path
     * is replayed.
     */
    override fun setupAvatar(path: String?, placeholderRes: Int) {
        val command = SetupAvatarCommand(path, placeholderRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupAvatar(path, placeholderRes)
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest count survives in the queue: calls with 3 and then 0 leave a single command
     * holding 0 for a view that attaches later.
     */
    override fun setupUnreadSupportMsgCounter(count: Int) {
        val command = SetupUnreadSupportMsgCounterCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupUnreadSupportMsgCounter(count)
        viewCommands.afterApply(command)
    }

    /**
     * Queued with OneExecutionStateStrategy, so it runs on the attached views and is then removed
     * in afterApply. If it is called twice while no view is attached, both commands wait and both
     * run on the next attach.
     */
    override fun openLoginScreen() {
        val command = OpenLoginScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openLoginScreen()
        viewCommands.afterApply(command)
    }

    override fun openProfileDetails() {
        val command = OpenProfileDetailsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openProfileDetails()
        viewCommands.afterApply(command)
    }

    override fun openAchievementsScreen() {
        val command = OpenAchievementsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openAchievementsScreen()
        viewCommands.afterApply(command)
    }

    override fun openPaymentsScreen() {
        val command = OpenPaymentsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openPaymentsScreen()
        viewCommands.afterApply(command)
    }

    override fun openSkillsScreen() {
        val command = OpenSkillsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSkillsScreen()
        viewCommands.afterApply(command)
    }

    override fun openToolsScreen() {
        val command = OpenToolsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openToolsScreen()
        viewCommands.afterApply(command)
    }

    override fun openWorkingAreaScreen() {
        val command = OpenWorkingAreaScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openWorkingAreaScreen()
        viewCommands.afterApply(command)
    }

    override fun openNotificationsScreen() {
        val command = OpenNotificationsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openNotificationsScreen()
        viewCommands.afterApply(command)
    }

    override fun openInviteFriendsScreen() {
        val command = OpenInviteFriendsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openInviteFriendsScreen()
        viewCommands.afterApply(command)
    }

    override fun openLegal() {
        val command = OpenLegalCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openLegal()
        viewCommands.afterApply(command)
    }

    override fun openChangeLanguageDialog() {
        val command = OpenChangeLanguageDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openChangeLanguageDialog()
        viewCommands.afterApply(command)
    }

    /**
     * complaintType is stored in the command, so a replay after attach opens support with the same
     * type.
     */
    override fun openSupportScreen(complaintType: ComplaintType) {
        val command = OpenSupportScreenCommand(complaintType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSupportScreen(complaintType)
        viewCommands.afterApply(command)
    }

    override fun showLogoutConfirmationAlert() {
        val command = ShowLogoutConfirmationAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLogoutConfirmationAlert()
        viewCommands.afterApply(command)
    }

    /**
     * chatId is stored in OpenChatCommand. A call made while detached opens that chat once, when a
     * view attaches.
     */
    override fun openChat(chatId: String) {
        val command = OpenChatCommand(chatId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openChat(chatId)
        viewCommands.afterApply(command)
    }

    override fun openReviews() {
        val command = OpenReviewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openReviews()
        viewCommands.afterApply(command)
    }

    override fun openPortfolio() {
        val command = OpenPortfolioCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openPortfolio()
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads each get their own command class, all one-execution. A
     * progress call made while detached is shown once on attach and is not restored to a later
     * view.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(msg)
        viewCommands.afterApply(command)
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(resId)
        viewCommands.afterApply(command)
    }

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastLong(msg)
        viewCommands.afterApply(command)
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastLong(resId)
        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * showErrorLoadView and hideErrorLoadView use AddToEndSingleStrategy, so they stay queued
     * after running, each keeping only its latest instance. The replay order follows the last call
     * of each. Example: show then hide leaves [show, hide], so a new view ends with the error
     * hidden. Show, hide, show removes the first show and leaves [hide, show], so it ends shown.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNewAuthOnOtherDeviceAlert()
        viewCommands.afterApply(command)
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * orderId is held in the command, so a deferred call opens the review screen for the same
     * order.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: an update notice given while detached is shown on the next attach only, not
     * on every re-creation.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * title may be null; title and message go into the command unchanged.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * The tag "setupUserInfo" and AddToEndSingleStrategy are what the queue works with in
     * beforeApply and afterApply. apply is what Moxy runs on a view that attaches later, passing
     * the same profile object given to the original call.
     */
    inner class SetupUserInfoCommand(val profile: ProfileRealm) : ViewCommand<ProfileView>("setupUserInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.setupUserInfo(profile)
    }

    /**
     * Holds both avatar arguments, so a replay reproduces the exact call, including a null path.
     */
    inner class SetupAvatarCommand(val path: String?, val placeholderRes: Int) : ViewCommand<ProfileView>("setupAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.setupAvatar(path, placeholderRes)
    }

    inner class SetupUnreadSupportMsgCounterCommand(val count: Int) : ViewCommand<ProfileView>("setupUnreadSupportMsgCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.setupUnreadSupportMsgCounter(count)
    }

    /**
     * Commands without arguments carry only a tag and a strategy; replay simply repeats the
     * navigation call.
     */
    inner class OpenLoginScreenCommand : ViewCommand<ProfileView>("openLoginScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openLoginScreen()
    }

    inner class OpenProfileDetailsCommand : ViewCommand<ProfileView>("openProfileDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openProfileDetails()
    }

    inner class OpenAchievementsScreenCommand : ViewCommand<ProfileView>("openAchievementsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openAchievementsScreen()
    }

    inner class OpenPaymentsScreenCommand : ViewCommand<ProfileView>("openPaymentsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openPaymentsScreen()
    }

    inner class OpenSkillsScreenCommand : ViewCommand<ProfileView>("openSkillsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openSkillsScreen()
    }

    inner class OpenToolsScreenCommand : ViewCommand<ProfileView>("openToolsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openToolsScreen()
    }

    inner class OpenWorkingAreaScreenCommand : ViewCommand<ProfileView>("openWorkingAreaScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openWorkingAreaScreen()
    }

    inner class OpenNotificationsScreenCommand : ViewCommand<ProfileView>("openNotificationsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openNotificationsScreen()
    }

    inner class OpenInviteFriendsScreenCommand : ViewCommand<ProfileView>("openInviteFriendsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openInviteFriendsScreen()
    }

    inner class OpenLegalCommand : ViewCommand<ProfileView>("openLegal", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openLegal()
    }

    inner class OpenChangeLanguageDialogCommand : ViewCommand<ProfileView>("openChangeLanguageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openChangeLanguageDialog()
    }

    /**
     * The stored complaintType is the only state; apply passes it back unchanged.
     */
    inner class OpenSupportScreenCommand(val complaintType: ComplaintType) : ViewCommand<ProfileView>("openSupportScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openSupportScreen(complaintType)
    }

    inner class ShowLogoutConfirmationAlertCommand : ViewCommand<ProfileView>("showLogoutConfirmationAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showLogoutConfirmationAlert()
    }

    inner class OpenChatCommand(val chatId: String) : ViewCommand<ProfileView>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openChat(chatId)
    }

    inner class OpenReviewsCommand : ViewCommand<ProfileView>("openReviews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openReviews()
    }

    inner class OpenPortfolioCommand : ViewCommand<ProfileView>("openPortfolio", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openPortfolio()
    }

    /**
     * ShowProgressCommand, ShowProgress1Command and ShowProgress2Command share the tag
     * "showProgress" but differ in class and arguments. They carry, respectively, nothing, a
     * message string and a text resource id.
     */
    inner class ShowProgressCommand : ViewCommand<ProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<ProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<ProfileView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.hideProgress()
    }

    /**
     * The toast overloads follow the same pattern: a String-based and an Int-based class under one
     * tag, both run once.
     */
    inner class ToastShortCommand(val msg: String) : ViewCommand<ProfileView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<ProfileView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<ProfileView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<ProfileView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ProfileView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showNoInternetConnectionError()
    }

    /**
     * This class and HideErrorLoadViewCommand use AddToEndSingleStrategy, unlike the other
     * BaseView-level commands here, so the error-view state is restored to a re-created view.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<ProfileView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<ProfileView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<ProfileView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ProfileView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ProfileView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.openCreateReviewScreen(orderId)
    }

    /**
     * Stores the RemoteUpdateResponse as received; a replay hands the later view the same object.
     */
    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<ProfileView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Stores the nullable title next to the message, so a deferred alert shows exactly what was
     * passed in.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<ProfileView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) = view.alertError(title, message)
    }
}
