/*
 * Forwards calls from the restore-password host's presenter to every attached RestorePasswordView
 * and remembers them in a command queue for views that are not attached yet. Each call makes a
 * command object and hands it to viewCommands.beforeApply first. When views is empty the method
 * returns right away; otherwise the view method runs on each attached view, and afterApply lets
 * the command's strategy keep or drop it. Step switches, progress, toasts, alerts and navigation
 * are dropped after one delivery, while the load-error show and hide commands remain for replay.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements RestorePasswordView, so the presenter talks to this state object rather than to a
 * view directly.
 */
class `RestorePasswordView$$State` : MvpViewState<RestorePasswordView>(), RestorePasswordView {
    /**
     * Switching to the phone step is delivered once, so a host that reattaches after delivery is
     * not sent to the phone step again by this command.
     */
    override fun showPhoneFragment() {
        val command = ShowPhoneFragmentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPhoneFragment()
        viewCommands.afterApply(command)
    }

    /**
     * phoneNumber is stored in the command, so starting at code verification while detached still
     * reaches the next view with the same number.
     */
    override fun startFromCodeVerification(phoneNumber: String) {
        val command = StartFromCodeVerificationCommand(phoneNumber)
        // The strategy sees the command before any view does, which is what lets a detached host
        // receive it later.
        viewCommands.beforeApply(command)
        // If the host is detached, afterApply is skipped and the command waits in the queue.
        if (hasNotView()) return
        for (view in views) view.startFromCodeVerification(phoneNumber)
        viewCommands.afterApply(command)
    }

    /**
     * The three progress overloads become separate one-shot commands under the tag showProgress.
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
     * Shown and hidden progress calls made while detached are replayed in the order they were
     * called.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Both toast lengths and both argument kinds are one-shot, so a toast appears once and not
     * again after a reattach.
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
     * One of the two calls here whose command outlives delivery: it is reapplied each time a view
     * attaches.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Only an earlier hide command is replaced by this one; a queued show stays. After hide, show,
     * hide the queue is show then hide, so a reattached host ends with the error view hidden.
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

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * orderId is kept in the command for a delayed delivery.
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
     * The alert is one-shot: a host that reattaches after seeing it does not get it again.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Tag and strategy go to the ViewCommand constructor, and apply forwards to the host view.
     */
    inner class ShowPhoneFragmentCommand : ViewCommand<RestorePasswordView>("showPhoneFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.showPhoneFragment()
    }

    /**
     * Carries phoneNumber so the replayed call is the same as the original.
     */
    inner class StartFromCodeVerificationCommand(val phoneNumber: String) : ViewCommand<RestorePasswordView>("startFromCodeVerification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.startFromCodeVerification(phoneNumber)
    }

    inner class ShowProgressCommand : ViewCommand<RestorePasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<RestorePasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<RestorePasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<RestorePasswordView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<RestorePasswordView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<RestorePasswordView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<RestorePasswordView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<RestorePasswordView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<RestorePasswordView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.showNoInternetConnectionError()
    }

    /**
     * AddToEndSingleStrategy makes this command persist in the queue until a newer command of the
     * same class replaces it.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<RestorePasswordView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.showErrorLoadView()
    }

    /**
     * Also uses AddToEndSingleStrategy, so it persists until a newer hide command replaces it.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<RestorePasswordView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<RestorePasswordView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<RestorePasswordView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<RestorePasswordView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<RestorePasswordView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * title is nullable and message is not, as in alertError; apply forwards both unchanged.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<RestorePasswordView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) = view.alertError(title, message)
    }
}
