/*
 * Queues every SplashView call as a Moxy command and forwards it to each view attached at that
 * moment, so navigation requested while no view is attached is not lost. Each override creates its
 * command, hands it to viewCommands.beforeApply, returns early when hasNotView() is true and
 * otherwise runs the call on all views before afterApply. The five navigation commands and most
 * BaseView commands are one-shot and leave the queue after they run; only the error-load pair
 * persists and is replayed on each attach.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Its views and viewCommands fields belong to MvpViewState; callers talk to this object rather
 * than to a view directly.
 */
class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {
    /**
     * openLoginScreen stays queued if no view is attached and runs once when one attaches; after
     * that afterApply removes it, so a re-created view is not sent to login again.
     */
    override fun openLoginScreen() {
        val command = OpenLoginScreenCommand()
        // Queuing happens first so that the early return below still leaves a record of the call.
        viewCommands.beforeApply(command)
        // With no view attached the call goes no further: afterApply is skipped and the command
        // waits in the queue.
        if (hasNotView()) return
        for (view in views) view.openLoginScreen()
        // Reached only after every attached view has run the call; for a one-shot command this
        // removes it from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls made while detached queue in call order: openLoginScreen then
     * openFillInformationScreen gives [OpenLoginScreenCommand, OpenFillInformationScreenCommand],
     * and both run on the next attach, login first.
     */
    override fun openFillInformationScreen() {
        val command = OpenFillInformationScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openFillInformationScreen()
        viewCommands.afterApply(command)
    }

    /**
     * openMainScreen follows the same one-shot path; its command carries no data.
     */
    override fun openMainScreen() {
        val command = OpenMainScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openMainScreen()
        viewCommands.afterApply(command)
    }

    /**
     * Opened on the same one-shot path as the other navigation calls.
     */
    override fun openBlockedScreen() {
        val command = OpenBlockedScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openBlockedScreen()
        viewCommands.afterApply(command)
    }

    override fun openDeactivatedScreen() {
        val command = OpenDeactivatedScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openDeactivatedScreen()
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads map to ShowProgressCommand, ShowProgress1Command and
     * ShowProgress2Command, so a queued call replays with the right argument type.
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

    /**
     * hideProgress is one-shot, not state: if a view attaches after both show and hide were
     * queued, it runs both in order and ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Toasts queued while detached appear on the next attach, one per call, in call order.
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

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * showErrorLoadView and hideErrorLoadView use AddToEndSingleStrategy: a new call replaces the
     * queued command of its own kind and moves to the end, and afterApply keeps it, so the latest
     * of each is replayed on every attach.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Example: hide, show, hide leaves the queue [Show, Hide]; replay runs show then hide, so an
     * attaching view ends with the error view hidden.
     */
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

    /**
     * Reopening the splash screen is itself one-shot, so a queued request runs once on attach.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * orderId is stored unchanged and reaches every attached view.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The update response object is held by the command until an attached view has run it.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * A null title is kept as null in the command and passed on unchanged.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command's apply repeats its call on one view during replay; the tag string names the
     * call and the class literal picks its strategy.
     */
    inner class OpenLoginScreenCommand : ViewCommand<SplashView>("openLoginScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.openLoginScreen()
    }

    inner class OpenFillInformationScreenCommand : ViewCommand<SplashView>("openFillInformationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.openFillInformationScreen()
    }

    inner class OpenMainScreenCommand : ViewCommand<SplashView>("openMainScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.openMainScreen()
    }

    inner class OpenBlockedScreenCommand : ViewCommand<SplashView>("openBlockedScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.openBlockedScreen()
    }

    inner class OpenDeactivatedScreenCommand : ViewCommand<SplashView>("openDeactivatedScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.openDeactivatedScreen()
    }

    inner class ShowProgressCommand : ViewCommand<SplashView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<SplashView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<SplashView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<SplashView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<SplashView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<SplashView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<SplashView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<SplashView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SplashView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.showNoInternetConnectionError()
    }

    /**
     * Unlike the other commands here, this one and HideErrorLoadViewCommand use
     * AddToEndSingleStrategy, so they persist in the queue after running.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<SplashView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<SplashView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<SplashView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SplashView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SplashView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<SplashView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Holds both arguments so the alert can be replayed with the same title and message.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<SplashView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) = view.alertError(title, message)
    }
}
