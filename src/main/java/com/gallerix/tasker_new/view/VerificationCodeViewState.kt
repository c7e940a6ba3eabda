/*
 * Forwards a code-entry presenter's calls to the attached views and records each one as a command
 * in viewCommands, so a view attaching later is replayed what it missed. setupDescInfo and the
 * error load view pair keep only their newest call in the queue. Every other command here is
 * delivered once and then dropped. Each method queues its command before checking for views and
 * calls afterApply only after forwarding.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter uses this in place of a VerificationCodeView. The views set holds the attached
 * views and viewCommands holds the replay queue, both from MvpViewState.
 */
class `VerificationCodeView$$State` : MvpViewState<VerificationCodeView>(), VerificationCodeView {
    override fun setupDescInfo(profile: TempProfile) {
        val command = SetupDescInfoCommand(profile)
        // Calling setupDescInfo twice leaves only the second profile queued, since AddToEndSingle
        // drops the earlier SetupDescInfoCommand, so a later view is described from that profile.
        viewCommands.beforeApply(command)
        // Returning here with no view does not lose this command: it already sits in the queue and
        // reaches the view on attach.
        if (hasNotView()) return
        for (view in views) view.setupDescInfo(profile)
        viewCommands.afterApply(command)
    }

    override fun showVerificationProgress() {
        val command = ShowVerificationProgressCommand()
        viewCommands.beforeApply(command)
        // This command is OneExecution. With no view, the early return skips afterApply, so the
        // progress request waits in the queue and is delivered once on the next attach.
        if (hasNotView()) return
        for (view in views) view.showVerificationProgress()
        viewCommands.afterApply(command)
    }

    /**
     * The session string is held in the command, so a navigation requested while detached opens
     * the terms screen with that same session once a view attaches, and not again on later
     * attaches.
     */
    override fun openTermsAndConditionsScreen(session: String) {
        val command = OpenTermsAndConditionsScreenCommand(session)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openTermsAndConditionsScreen(session)
        // afterApply removes the navigation from the queue, so a view attaching afterwards is not
        // sent to the terms screen a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The inherited progress calls use OneExecution here. While detached, showProgress followed by
     * hideProgress are both queued and replay in that order.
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

    /**
     * Toasts stay queued only until they reach a view.
     */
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

    /**
     * No-internet errors are also delivered once, so a view attaching twice gets the call only the
     * first time.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide of the error load view are different AddToEndSingle classes. Calling show,
     * hide, show leaves [hide, show] queued, so replay ends on show.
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

    /**
     * Alert and navigation commands are delivered once, so a pending one reaches only the views
     * present at the next attach.
     */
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

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * remoteConfig is held by the command until delivery, so a deferred call hands the view the
     * object that was first passed in.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * apply is what replay calls for an attaching view, and it repeats setupDescInfo with the
     * profile stored at call time.
     */
    inner class SetupDescInfoCommand(val profile: TempProfile) : ViewCommand<VerificationCodeView>("setupDescInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.setupDescInfo(profile)
    }

    /**
     * The command has no arguments, so replay simply calls showVerificationProgress once.
     */
    inner class ShowVerificationProgressCommand : ViewCommand<VerificationCodeView>("showVerificationProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.showVerificationProgress()
    }

    /**
     * The strategy passed here, OneExecution, is what the queue applies, and it mirrors the
     * annotation on openTermsAndConditionsScreen.
     */
    inner class OpenTermsAndConditionsScreenCommand(val session: String) : ViewCommand<VerificationCodeView>("openTermsAndConditionsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.openTermsAndConditionsScreen(session)
    }

    inner class ShowProgressCommand : ViewCommand<VerificationCodeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.showProgress()
    }

    /**
     * The 1 and 2 suffixes give the String and Int showProgress overloads their own classes under
     * one tag.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<VerificationCodeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<VerificationCodeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<VerificationCodeView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<VerificationCodeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<VerificationCodeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<VerificationCodeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<VerificationCodeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<VerificationCodeView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.showNoInternetConnectionError()
    }

    /**
     * These are the only inherited commands kept as AddToEndSingle, so the last error load state
     * is restored to a later view.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<VerificationCodeView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<VerificationCodeView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<VerificationCodeView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<VerificationCodeView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.openSplashScreenInNewFlow()
    }

    /**
     * orderId is captured when the command is built and reused on replay.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<VerificationCodeView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<VerificationCodeView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * title may be null and passes through unchanged to the view.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<VerificationCodeView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VerificationCodeView) = view.alertError(title, message)
    }
}
