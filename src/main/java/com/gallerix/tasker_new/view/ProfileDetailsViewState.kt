/*
 * Records each call a presenter makes to the profile-details screen as a queued command and passes
 * it on to every attached view. The queue lets a recreated view catch up. setupProfileInfo and the
 * error-load pair stay for replay with only their latest call, while the three navigation requests
 * and the remaining BaseView commands are delivered once. Inner command classes carry the
 * arguments and the strategy that governs each entry.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * As a ProfileDetailsView itself, it can be handed to the presenter in place of the screen. The
 * queue and the attached views are inherited from MvpViewState.
 */
class `ProfileDetailsView$$State` : MvpViewState<ProfileDetailsView>(), ProfileDetailsView {
    /**
     * Each method queues its command before checking for views, so a call made while detached is
     * still applied on the next attach. afterApply is reached only when at least one view has
     * received the call.
     */
    override fun setupProfileInfo(profile: ProfileRealm) {
        // The same ProfileRealm object is stored. A second call replaces the first, so a returning
        // view sees only the latest profile.
        val command = SetupProfileInfoCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupProfileInfo(profile)
        viewCommands.afterApply(command)
    }

    override fun openChangePasswordScreen() {
        // Navigation requests are one-shot. Opening the change-password screen is not repeated
        // when the details view is recreated, yet a request sent while detached still opens it
        // once on attach.
        val command = OpenChangePasswordScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openChangePasswordScreen()
        viewCommands.afterApply(command)
    }

    override fun openDeactivateAccountConfirmationDialog() {
        // The deactivate confirmation dialog follows the same one-shot rule, so replay does not
        // show it again.
        val command = OpenDeactivateAccountConfirmationDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openDeactivateAccountConfirmationDialog()
        viewCommands.afterApply(command)
    }

    override fun openEditProfileScreen() {
        // Opening the edit screen is one-shot too, so a reattached details view does not reopen it
        // through replay.
        val command = OpenEditProfileScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openEditProfileScreen()
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // Progress commands are one-shot and do not replace each other. If showProgress and then
        // hideProgress are called while detached, both run in that order on attach.
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        // The string and resource overloads queue separate command classes, but under the shared
        // showProgress tag.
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
        // hideProgress is queued even with no view, so a progress indicator shown and hidden while
        // detached still balances out on attach.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        // A toast queued while detached is shown once when a view attaches, then discarded.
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
        // The Int overload takes a resource id rather than text.
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastLong(resId)
        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        // One-shot like the toasts, so it is not shown again on recreation.
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    override fun showErrorLoadView() {
        // Kept for replay under its own tag. After showErrorLoadView and then hideErrorLoadView,
        // the queue holds both in that order, and a new view ends with the error view hidden.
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
        // Runs once per call and is never replayed.
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNewAuthOnOtherDeviceAlert()
        viewCommands.afterApply(command)
    }

    override fun openSplashScreenInNewFlow() {
        // Opening the splash flow runs once per call and is not replayed.
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    override fun openCreateReviewScreen(orderId: Int) {
        // orderId travels unchanged inside the command until it is delivered.
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        // The update response is held by reference until its single delivery.
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // A null title is allowed and stored as is.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle matches on this tag string. Giving one command a different tag would let two
     * setupProfileInfo entries coexist in the queue.
     */
    inner class SetupProfileInfoCommand(val profile: ProfileRealm) : ViewCommand<ProfileDetailsView>("setupProfileInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.setupProfileInfo(profile)
    }

    /**
     * Holds no arguments; apply only calls the matching view method.
     */
    inner class OpenChangePasswordScreenCommand : ViewCommand<ProfileDetailsView>("openChangePasswordScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.openChangePasswordScreen()
    }

    inner class OpenDeactivateAccountConfirmationDialogCommand : ViewCommand<ProfileDetailsView>("openDeactivateAccountConfirmationDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.openDeactivateAccountConfirmationDialog()
    }

    /**
     * Holds no arguments; apply only opens the edit screen on the given view.
     */
    inner class OpenEditProfileScreenCommand : ViewCommand<ProfileDetailsView>("openEditProfileScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.openEditProfileScreen()
    }

    inner class ShowProgressCommand : ViewCommand<ProfileDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.showProgress()
    }

    /**
     * The numbered names only distinguish the overloads.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ProfileDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ProfileDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<ProfileDetailsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<ProfileDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<ProfileDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<ProfileDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<ProfileDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ProfileDetailsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.showNoInternetConnectionError()
    }

    /**
     * One of three command classes here that use AddToEndSingle, alongside setupProfileInfo and
     * hideErrorLoadView.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<ProfileDetailsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<ProfileDetailsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<ProfileDetailsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.showNewAuthOnOtherDeviceAlert()
    }

    /**
     * One-shot like the other navigation commands above.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ProfileDetailsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ProfileDetailsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<ProfileDetailsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * The last command class; it holds the nullable title and the message for one delivery.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<ProfileDetailsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileDetailsView) = view.alertError(title, message)
    }
}
