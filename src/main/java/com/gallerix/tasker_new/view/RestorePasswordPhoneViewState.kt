/*
 * Sits between the phone step's presenter and whichever RestorePasswordPhoneView instances are
 * attached, recording each call as a command so that a view attaching later still receives it. A
 * call builds its command, passes it to viewCommands.beforeApply, and stops there if views is
 * empty. Otherwise it invokes the method on each view and finishes with afterApply, which lets the
 * strategy decide whether the command stays. Every command here except the two load-error ones is
 * dropped after one delivery.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements RestorePasswordPhoneView so that it can be handed to the presenter in place of a real
 * view.
 */
class `RestorePasswordPhoneView$$State` : MvpViewState<RestorePasswordPhoneView>(), RestorePasswordPhoneView {
    /**
     * An empty-phone error raised while the screen is detached is kept until the next view
     * attaches, then shown once and removed.
     */
    override fun showEmptyPhoneError() {
        val command = ShowEmptyPhoneErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyPhoneError()
        viewCommands.afterApply(command)
    }

    /**
     * phone and session are captured together in one command, so a replay opens the next stage
     * with exactly the pair passed here. Because the command is one-shot, a view that reattaches
     * after delivery does not navigate again.
     */
    override fun openNextStage(phone: String, session: String) {
        val command = OpenNextStageCommand(phone, session)
        // Queueing happens before the view check, so the navigation is not lost if no view is
        // attached yet.
        viewCommands.beforeApply(command)
        // An empty views set ends the call before afterApply, which leaves the command in the
        // queue.
        if (hasNotView()) return
        // Every attached view navigates, and afterApply then removes the one-shot command.
        for (view in views) view.openNextStage(phone, session)
        viewCommands.afterApply(command)
    }

    /**
     * The plain, text and resource-id progress calls map to three distinct command classes with
     * one shared tag, so each overload replays with its own argument.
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
     * Queued progress and hide commands replay in call order. Show then hide while detached leaves
     * the attaching view with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot: each queued toast is shown once to the next view and not again after a
     * reattach.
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
     * The no-connection error follows the same once-only delivery as the toasts.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * The load-error view is the one state here that survives delivery: its command stays queued
     * after afterApply and is applied again whenever a view reattaches.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Replacement is per command class, so hiding does not remove a queued show. For show, hide
     * the queue keeps both and replays them in that order, ending hidden.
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
     * Opening the splash screen is a one-time navigation and is not repeated when the view comes
     * back.
     */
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
     * A detached screen still gets the update notice on attach, with the same response object.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * A null title passes through untouched, both now and on replay.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command records the method name as its tag, along with its strategy class. apply
     * replays the call on the view passed in, which is how queued calls reach a newly attached
     * view.
     */
    inner class ShowEmptyPhoneErrorCommand : ViewCommand<RestorePasswordPhoneView>("showEmptyPhoneError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.showEmptyPhoneError()
    }

    /**
     * Stores both strings so the queued navigation needs nothing else when it is replayed.
     */
    inner class OpenNextStageCommand(val phone: String, val session: String) : ViewCommand<RestorePasswordPhoneView>("openNextStage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.openNextStage(phone, session)
    }

    inner class ShowProgressCommand : ViewCommand<RestorePasswordPhoneView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<RestorePasswordPhoneView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<RestorePasswordPhoneView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<RestorePasswordPhoneView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<RestorePasswordPhoneView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<RestorePasswordPhoneView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<RestorePasswordPhoneView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<RestorePasswordPhoneView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<RestorePasswordPhoneView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.showNoInternetConnectionError()
    }

    /**
     * This and HideErrorLoadViewCommand are the only command classes in this file that use
     * AddToEndSingleStrategy.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<RestorePasswordPhoneView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<RestorePasswordPhoneView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<RestorePasswordPhoneView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<RestorePasswordPhoneView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<RestorePasswordPhoneView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<RestorePasswordPhoneView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Keeps title and message as given; the nullable title is not replaced before it is forwarded.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<RestorePasswordPhoneView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordPhoneView) = view.alertError(title, message)
    }
}
