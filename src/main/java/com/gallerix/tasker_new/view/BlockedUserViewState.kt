/*
 * Sits between a presenter and the BlockedUserView screens attached to it, so that a command
 * reaches a view even when none is attached at the moment it is issued. Each override wraps its
 * arguments in a command object and lets the queue in viewCommands record it under that command's
 * strategy. It then forwards the call to every attached view and lets the strategy drop the
 * command again. One-execution commands stay queued only until some view has run them. The
 * error-load pair stays queued, so a view that attaches later is restored to the last state set.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.enums.ComplaintType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override keeps the same order: build the command, call beforeApply, return if there is no
 * view, call each view, then call afterApply. A method added to BlockedUserView needs an override
 * here with that order, or the class no longer compiles as a BlockedUserView.
 */
class `BlockedUserView$$State` : MvpViewState<BlockedUserView>(), BlockedUserView {
    override fun openSupport(complaint: ComplaintType) {
        // The command captures the complaint, so the same call can be replayed later on a view
        // that attaches after this point.
        val command = OpenSupportCommand(complaint)
        // The command is queued before any view is checked, so it is recorded even when no view
        // can run it now.
        viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so a one-execution command
        // stays in the queue and runs once a view attaches, instead of being lost.
        if (hasNotView()) return
        // Each attached view gets the same call with the same complaint.
        for (view in views) view.openSupport(complaint)
        // For OneExecutionStateStrategy this removes the command again, so a view that attaches
        // afterwards does not open support a second time.
        viewCommands.afterApply(command)
    }

    override fun openChat(chatId: String) {
        // Same flow as openSupport: the chat id stays in the command only until a view has opened
        // the chat.
        val command = OpenChatCommand(chatId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openChat(chatId)
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // The three showProgress overloads share the tag "showProgress"; their commands differ by
        // class and by the argument they store, which is what keeps them apart in the queue.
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
        // If showProgress and hideProgress are both issued while no view is attached, both wait in
        // the queue and replay in that order on attach, leaving the progress hidden.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        // A toast issued with no view attached waits in the queue and appears when a view
        // attaches; once shown, it is never replayed.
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

    override fun showErrorLoadView() {
        // Unlike the one-time commands, this one stays queued after it runs, replacing any older
        // command of the same class, and is replayed to each view that attaches later.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // Hide is a different class from show, so neither removes the other; after show, hide,
        // show the queue holds hide then show, and a newly attached view ends with the error view
        // shown.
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
        // Runs once, so a view that attaches later is not sent to the splash screen again.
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

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // The title may be null; it is stored in the command as is and passed on unchanged.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores its call's arguments and names its tag and strategy; apply repeats
     * the call on one view when the queue replays it.
     */
    inner class OpenSupportCommand(val complaint: ComplaintType) : ViewCommand<BlockedUserView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.openSupport(complaint)
    }

    inner class OpenChatCommand(val chatId: String) : ViewCommand<BlockedUserView>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.openChat(chatId)
    }

    inner class ShowProgressCommand : ViewCommand<BlockedUserView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<BlockedUserView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<BlockedUserView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<BlockedUserView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<BlockedUserView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<BlockedUserView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<BlockedUserView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<BlockedUserView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<BlockedUserView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.showNoInternetConnectionError()
    }

    /**
     * The strategy class given here is the one the queue applies, so it has to agree with the
     * annotation on the interface for the error view to survive replay.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<BlockedUserView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<BlockedUserView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<BlockedUserView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<BlockedUserView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<BlockedUserView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<BlockedUserView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Both title and message are kept, so a queued error alert is replayed with the same text.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<BlockedUserView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BlockedUserView) = view.alertError(title, message)
    }
}
