/*
 * Gives the single-photo screen a Moxy view state that records each BaseView call as a command and
 * forwards it to the attached views. Every override follows the same order: build the command, let
 * viewCommands.beforeApply place it in the queue by its strategy, call every attached view, then
 * call afterApply. While no view is attached, calls only reach the queue, and MvpViewState replays
 * the queue to the next view that attaches. One-execution commands leave the queue once delivered;
 * the two error-view commands use AddToEndSingleStrategy and stay queued.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object rather than to the fragment, which lets calls arrive before
 * the view exists or after it is gone.
 */
class `FullScreenPhotoView$$State` : MvpViewState<FullScreenPhotoView>(), FullScreenPhotoView {
    override fun showProgress() {
        val command = ShowProgressCommand()
        // Queuing comes first, so a call made while detached is still recorded for later delivery.
        viewCommands.beforeApply(command)
        // Early return skips both delivery and afterApply, so the command waits in the queue
        // untouched.
        if (hasNotView()) return
        for (view in views) view.showProgress()
        // afterApply comes after the loop; for OneExecutionStateStrategy it removes the command,
        // so a re-created view is not shown the spinner again.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message in ShowProgress1Command, so a view attaching later shows the same text.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    /**
     * Int overload with its own command class, so replay calls showProgress(Int), not the String
     * form.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    /**
     * Queued and replayed in order with the showProgress commands, so a pending show then hide
     * leaves the view without a spinner.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Example: toastShort("Done") while detached stays queued; the next attached view shows it
     * once, and afterApply then drops it.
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
     * Delivered once per call; a later attach does not repeat the error once a view has shown it.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps at most one ShowErrorLoadViewCommand, moving it to the end on
     * each call, and afterApply does not remove it, so every attach reapplies it.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Matched by class, not by meaning, so a hide does not evict a queued show. Calling show,
     * hide, hide leaves [show, hide], and replay ends hidden.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the alert is not raised again when the fragment is re-created after
     * showing it.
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

    /**
     * The order id rides in the command unchanged until some view applies it.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * A view attaching after the call still receives the update info once, from the queued
     * command.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * A null title is passed through as null to each view.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Inner commands carry arguments for replay; the tag string and strategy class are handed to
     * ViewCommand.
     */
    inner class ShowProgressCommand : ViewCommand<FullScreenPhotoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<FullScreenPhotoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<FullScreenPhotoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<FullScreenPhotoView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<FullScreenPhotoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<FullScreenPhotoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<FullScreenPhotoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<FullScreenPhotoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<FullScreenPhotoView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.showNoInternetConnectionError()
    }

    /**
     * One of two commands here on AddToEndSingleStrategy, which replaces an earlier command of the
     * same class.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<FullScreenPhotoView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.showErrorLoadView()
    }

    /**
     * Paired with ShowErrorLoadViewCommand; both can sit in the queue at once, and replay order
     * decides the final state.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<FullScreenPhotoView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<FullScreenPhotoView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<FullScreenPhotoView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<FullScreenPhotoView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<FullScreenPhotoView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Holds the nullable title and message for a delayed apply.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<FullScreenPhotoView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FullScreenPhotoView) = view.alertError(title, message)
    }
}
