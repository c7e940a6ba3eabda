/*
 * Implements MoreView as a Moxy view state that sits between the presenter and whatever views are
 * attached. Each override wraps its arguments in a ViewCommand and hands it to the command queue
 * with beforeApply. It then calls the same method on every attached view and finishes with
 * afterApply. If no view is attached, the override returns early and the command stays queued, so
 * Moxy can apply it when a view attaches. The inner command classes hold the call's arguments and
 * re-issue the call through apply. Each one passes a tag string and a strategy class, and the
 * strategy decides how long the command stays queued. Besides the MoreView methods, it also
 * forwards the BaseView methods that MoreView inherits.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Both the MvpViewState that owns the views set and the MoreView the presenter calls, so presenter
 * calls reach views only through this class.
 */
class `MoreView$$State` : MvpViewState<MoreView>(), MoreView {
    /**
     * Example: loadProfile is called while detached. beforeApply queues LoadProfileCommand,
     * hasNotView() is true, and the method exits. On the next attach the queue applies the command
     * once, and OneExecutionStateStrategy then removes it.
     */
    override fun loadProfile(profile: ProfileRealm) {
        val command = LoadProfileCommand(profile)
        // beforeApply has to run before the view check so that the command is recorded even when
        // nothing is attached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what leaves the command in the queue for a
        // later attach.
        if (hasNotView()) return
        // Each attached view receives the call; with several views attached, all of them get the
        // same profile reference.
        views.forEach { view ->
            view.loadProfile(profile)
        }
        // Under OneExecutionStateStrategy, afterApply takes the command back out of the queue, so
        // a view that attaches later does not see it again.
        viewCommands.afterApply(command)
    }

    /**
     * Same sequence as loadProfile with no argument; a logout issued while detached reaches the
     * view on its next attach.
     */
    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.logout()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This and the following open methods differ only in the command class and the view method
     * they call.
     */
    override fun openProfile() {
        val command = OpenProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openProfile()
        }
        viewCommands.afterApply(command)
    }

    override fun openBankAccount() {
        val command = OpenBankAccountCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openBankAccount()
        }
        viewCommands.afterApply(command)
    }

    override fun openSkills() {
        val command = OpenSkillsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openSkills()
        }
        viewCommands.afterApply(command)
    }

    override fun openWorkTools() {
        val command = OpenWorkToolsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openWorkTools()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A navigation call that arrives with no view attached is still delivered exactly once, on the
     * next attach.
     */
    override fun openGallery() {
        val command = OpenGalleryCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openGallery()
        }
        viewCommands.afterApply(command)
    }

    override fun openWorkArea() {
        val command = OpenWorkAreaCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openWorkArea()
        }
        viewCommands.afterApply(command)
    }

    override fun openAchievements() {
        val command = OpenAchievementsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openAchievements()
        }
        viewCommands.afterApply(command)
    }

    override fun openInviteFriends() {
        val command = OpenInviteFriendsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openInviteFriends()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The profile reference is stored in OpenSupportCommand, so a deferred run uses the object
     * passed here.
     */
    override fun openSupport(profile: ProfileRealm) {
        val command = OpenSupportCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openSupport(profile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the last MoreView method; the overrides that follow come from BaseView.
     */
    override fun openChangeLanguage() {
        val command = OpenChangeLanguageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.openChangeLanguage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The early return is written as a block here but works exactly like the one-line returns
     * above.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The text and resId overloads each get their own command class, numbered 1 and 2, because the
     * class names cannot be overloaded.
     */
    override fun showProgress(text: String) {
        val command = ShowProgress1Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showProgress(text) }
        viewCommands.afterApply(command)
    }

    /**
     * resId is an Int handed through unchanged; nothing here checks that it names a resource.
     */
    override fun showProgress(resId: Int) {
        val command = ShowProgress2Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showProgress(resId) }
        viewCommands.afterApply(command)
    }

    /**
     * A hide issued while detached is queued separately from any queued show, and both run in
     * queue order on attach.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The toast overloads follow the same numbering scheme as showProgress: the String version is
     * unnumbered and the Int version is suffixed 1.
     */
    override fun toastShort(text: String) {
        val command = ToastShortCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.toastShort(text) }
        viewCommands.afterApply(command)
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.toastShort(resId) }
        viewCommands.afterApply(command)
    }

    override fun toastLong(text: String) {
        val command = ToastLongCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.toastLong(text) }
        viewCommands.afterApply(command)
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.toastLong(resId) }
        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showNoInternetConnectionError() }
        viewCommands.afterApply(command)
    }

    /**
     * Its command uses AddToEndSingleStrategy, so it stays queued after apply and is re-applied to
     * views that attach later. A repeat call replaces the earlier queued copy rather than adding a
     * second one.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showErrorLoadView() }
        viewCommands.afterApply(command)
    }

    /**
     * Also uses AddToEndSingleStrategy, so a hide stays in the queue and is re-applied on later
     * attaches too.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.hideErrorLoadView() }
        viewCommands.afterApply(command)
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showNewAuthOnOtherDeviceAlert() }
        viewCommands.afterApply(command)
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.openSplashScreenInNewFlow() }
        viewCommands.afterApply(command)
    }

    /**
     * value is stored in the command unchanged and passed to the view as is.
     */
    override fun openCreateReviewScreen(value: Int) {
        val command = OpenCreateReviewScreenCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.openCreateReviewScreen(value) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the whole RemoteUpdateResponse in the command, so a deferred delivery hands the view
     * the response object given here.
     */
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.onUpdateAvailable(response) }
        viewCommands.afterApply(command)
    }

    /**
     * title may be null and is passed through without change; only message is non-null.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.alertError(title, message) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command keeps its arguments as vals so that apply can repeat the exact call
     * later. The first ViewCommand argument is the command's tag, and the second is the strategy
     * class the queue consults.
     */
    inner class LoadProfileCommand(val profile : ProfileRealm) : ViewCommand<MoreView>("loadProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.loadProfile(profile)
        }
    }
    /**
     * Commands without arguments declare empty parameter lists; apply only needs the target view.
     */
    inner class LogoutCommand() : ViewCommand<MoreView>("logout", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.logout()
        }
    }
    inner class OpenProfileCommand() : ViewCommand<MoreView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openProfile()
        }
    }
    inner class OpenBankAccountCommand() : ViewCommand<MoreView>("openBankAccount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openBankAccount()
        }
    }
    inner class OpenSkillsCommand() : ViewCommand<MoreView>("openSkills", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openSkills()
        }
    }
    inner class OpenWorkToolsCommand() : ViewCommand<MoreView>("openWorkTools", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openWorkTools()
        }
    }
    inner class OpenGalleryCommand() : ViewCommand<MoreView>("openGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openGallery()
        }
    }
    inner class OpenWorkAreaCommand() : ViewCommand<MoreView>("openWorkArea", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openWorkArea()
        }
    }
    inner class OpenAchievementsCommand() : ViewCommand<MoreView>("openAchievements", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openAchievements()
        }
    }
    inner class OpenInviteFriendsCommand() : ViewCommand<MoreView>("openInviteFriends", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openInviteFriends()
        }
    }

    /**
     * Holds the profile given to openSupport for as long as the command stays queued.
     */
    inner class OpenSupportCommand(val profile: ProfileRealm) : ViewCommand<MoreView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openSupport(profile)
        }
    }
    inner class OpenChangeLanguageCommand() : ViewCommand<MoreView>("openChangeLanguage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openChangeLanguage()
        }
    }

    /**
     * The three showProgress commands share one tag, so only their class and stored argument tell
     * them apart.
     */
    inner class ShowProgressCommand() : ViewCommand<MoreView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.showProgress()
        }
    }

    /**
     * Stores the text overload's argument; apply calls showProgress(text), not the resId version.
     */
    inner class ShowProgress1Command(val text: String) : ViewCommand<MoreView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.showProgress(text)
        }
    }

    /**
     * The numeric suffix marks the Int overload, so apply resolves to showProgress(resId).
     */
    inner class ShowProgress2Command(val resId: Int) : ViewCommand<MoreView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.showProgress(resId)
        }
    }

    inner class HideProgressCommand() : ViewCommand<MoreView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.hideProgress()
        }
    }

    /**
     * The two toastShort commands share the "toastShort" tag but keep different argument types.
     */
    inner class ToastShortCommand(val text: String) : ViewCommand<MoreView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.toastShort(text)
        }
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<MoreView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val text: String) : ViewCommand<MoreView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.toastLong(text)
        }
    }

    /**
     * Mirrors ToastShort1Command for the long toast: it stores the Int and calls toastLong(resId).
     */
    inner class ToastLong1Command(val resId: Int) : ViewCommand<MoreView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.toastLong(resId)
        }
    }

    /**
     * This and the remaining argument-free commands omit the parentheses, which in Kotlin is the
     * same as an empty constructor.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<MoreView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.showNoInternetConnectionError()
        }
    }

    /**
     * The only strategy here besides OneExecutionStateStrategy; the matching hide command below
     * uses it too.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<MoreView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.showErrorLoadView()
        }
    }

    /**
     * Kept queued after apply like the show command, so the last error-view state reaches views
     * that attach later.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<MoreView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.hideErrorLoadView()
        }
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<MoreView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<MoreView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * value is kept exactly as passed to openCreateReviewScreen.
     */
    inner class OpenCreateReviewScreenCommand(val value : Int) : ViewCommand<MoreView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.openCreateReviewScreen(value)
        }
    }

    /**
     * The response stays referenced while the command is queued and is handed to onUpdateAvailable
     * on apply.
     */
    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse) : ViewCommand<MoreView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.onUpdateAvailable(response)
        }
    }

    /**
     * Stores both arguments, so a deferred alert shows the same nullable title and the same
     * message it was given.
     */
    inner class AlertErrorCommand(val title : String?, val message : String) : ViewCommand<MoreView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MoreView) {
            view.alertError(title, message)
        }
    }
}
