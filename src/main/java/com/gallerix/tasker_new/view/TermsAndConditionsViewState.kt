/*
 * Stands between the presenter and the terms-and-conditions views: every call on it is wrapped in
 * a command object, handed to the viewCommands queue, then forwarded to each view that is
 * attached. The queue lets a view that attaches later catch up, because Moxy replays the queued
 * commands on attach through each command's apply. AddToEndSingle commands keep only the newest
 * call of their own class in the queue. OneExecution commands stay queued only until they have
 * reached a view once. Every method keeps the same order: build the command, beforeApply, return
 * if no view is attached, forward, afterApply.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call the TermsAndConditionsView methods on this object rather than on a view. The
 * views set and the viewCommands queue both come from MvpViewState, and every attached view
 * receives each forwarded call.
 */
class `TermsAndConditionsView$$State` : MvpViewState<TermsAndConditionsView>(), TermsAndConditionsView {
    override fun setupViewForSee() {
        val command = SetupViewForSeeCommand()
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached. AddToEndSingle first drops an earlier SetupViewForSeeCommand, but a queued
        // SetupViewForAgreeCommand is a different class and stays.
        viewCommands.beforeApply(command)
        // With no view, the method returns before afterApply. For this strategy nothing is lost,
        // since the command already sits in the queue and is replayed on attach.
        if (hasNotView()) return
        for (view in views) view.setupViewForSee()
        viewCommands.afterApply(command)
    }

    override fun setupViewForAgree() {
        val command = SetupViewForAgreeCommand()
        // See and agree modes are separate command classes, so both can be queued and replay runs
        // them in queue order. After the calls see, agree, see, the queue ends as [agree, see], so
        // a re-attached view finishes in see mode.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupViewForAgree()
        viewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // One class holds the latest flag. Calling true then false leaves only a false
        // SetProgressVisibilityCommand queued, so a view attaching afterwards is told false only.
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setProgressVisibility(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * The same single-slot rule applies here, and the error flag is replayed apart from the
     * progress flag because the two are separate classes.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setErrorVisibility(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * The whole text is stored in the queued command, so a view that attaches later receives the
     * latest text through replay.
     */
    override fun showTermsAndConditions(text: String) {
        val command = ShowTermsAndConditionsCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTermsAndConditions(text)
        viewCommands.afterApply(command)
    }

    override fun setButtonEnable(isEnabled: Boolean) {
        val command = SetButtonEnableCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setButtonEnable(isEnabled)
        viewCommands.afterApply(command)
    }

    override fun scrollToBottom() {
        val command = ScrollToBottomCommand()
        viewCommands.beforeApply(command)
        // scrollToBottom is OneExecution. With no view attached, this return skips afterApply, so
        // the command stays queued and runs once on the next attach. With a view attached,
        // afterApply removes it right after forwarding.
        if (hasNotView()) return
        for (view in views) view.scrollToBottom()
        viewCommands.afterApply(command)
    }

    /**
     * The inherited progress and toast calls here all use OneExecution, so with no view they wait
     * in the queue in call order. A showProgress then hideProgress while detached replays both on
     * attach, in that order.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        // The numeric suffixes give each showProgress overload its own command class, while all
        // three pass the same tag string.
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
     * Show and hide of the error load view are AddToEndSingle but separate classes. After show,
     * hide, show the queue holds [hide, show], so replay leaves the view with the show call last.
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
     * The orderId travels inside the queued command, so a navigation requested while no view is
     * attached is performed once, with that id, when a view attaches.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * title may be null and is passed through unchanged, both on the live call and on replay.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * apply is what the queue calls when replaying to a newly attached view. It calls the same
     * view method as setupViewForSee, so replay and live delivery match.
     */
    inner class SetupViewForSeeCommand : ViewCommand<TermsAndConditionsView>("setupViewForSee", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.setupViewForSee()
    }

    inner class SetupViewForAgreeCommand : ViewCommand<TermsAndConditionsView>("setupViewForAgree", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.setupViewForAgree()
    }

    /**
     * The strategy class passed here is the one the queue applies to this command, and it mirrors
     * the AddToEndSingle annotation on setProgressVisibility in the interface.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<TermsAndConditionsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<TermsAndConditionsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.setErrorVisibility(isVisible)
    }

    inner class ShowTermsAndConditionsCommand(val text: String) : ViewCommand<TermsAndConditionsView>("showTermsAndConditions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showTermsAndConditions(text)
    }

    inner class SetButtonEnableCommand(val isEnabled: Boolean) : ViewCommand<TermsAndConditionsView>("setButtonEnable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.setButtonEnable(isEnabled)
    }

    /**
     * This command is declared OneExecution, matching the annotation on scrollToBottom, so replay
     * delivers it once and the queue then drops it.
     */
    inner class ScrollToBottomCommand : ViewCommand<TermsAndConditionsView>("scrollToBottom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.scrollToBottom()
    }

    /**
     * Progress and toast commands use OneExecution, so a view that attaches later gets each
     * pending one exactly once and none after that.
     */
    inner class ShowProgressCommand : ViewCommand<TermsAndConditionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<TermsAndConditionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<TermsAndConditionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<TermsAndConditionsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<TermsAndConditionsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<TermsAndConditionsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<TermsAndConditionsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<TermsAndConditionsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<TermsAndConditionsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showNoInternetConnectionError()
    }

    /**
     * The error load view commands are the only inherited ones here kept as AddToEndSingle, so a
     * later view is restored to the last requested error state.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<TermsAndConditionsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<TermsAndConditionsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<TermsAndConditionsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<TermsAndConditionsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.openSplashScreenInNewFlow()
    }

    /**
     * The command holds its argument, so the replayed call opens the review screen for the same
     * order.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<TermsAndConditionsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<TermsAndConditionsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * The command keeps both title and message, so a deferred alert shows the same text when it
     * reaches a view.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<TermsAndConditionsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.alertError(title, message)
    }
}
