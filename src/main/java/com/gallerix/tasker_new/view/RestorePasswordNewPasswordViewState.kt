/*
 * Stands between the presenter and every attached RestorePasswordNewPasswordView, turning each
 * view call into a command object that is queued and then forwarded. Every method follows the same
 * order: build the command, call viewCommands.beforeApply so its strategy can add it to or prune
 * the queue, and return early if no view is attached. Otherwise it calls each attached view and
 * then afterApply. Returning early skips afterApply, so the command stays queued and is replayed
 * once a view attaches. The inner command classes carry each call's arguments and replay them
 * through apply.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Also implements the view interface itself, so a presenter can call it as if it were the view.
 * The inherited views set holds the views attached now, and viewCommands holds the queue that is
 * replayed to a newly attached one.
 */
class `RestorePasswordNewPasswordView$$State` : MvpViewState<RestorePasswordNewPasswordView>(), RestorePasswordNewPasswordView {
    /**
     * With OneExecutionStateStrategy the command is queued in beforeApply and dropped in
     * afterApply, so once the error has been shown, a view attached later does not see it again.
     */
    override fun showEmptyPasswordError() {
        val command = ShowEmptyPasswordErrorCommand()
        // beforeApply must run before the view check, because it is what keeps the call queued
        // when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply, so the one-shot
        // command waits in the queue for the next view.
        if (hasNotView()) return
        // Each attached view gets the call; with two views attached, both show the error before
        // afterApply removes it.
        for (view in views) view.showEmptyPasswordError()
        viewCommands.afterApply(command)
    }

    /**
     * Queued independently of the empty-password error, so if both are raised while detached, an
     * attaching view gets them in the order they were called.
     */
    override fun showPasswordsDontMatchError() {
        val command = ShowPasswordsDontMatchErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPasswordsDontMatchError()
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once like the errors; if it is called while no view is attached, the success
     * message still reaches the next view to attach.
     */
    override fun showSuccessPasswordChangedMsg() {
        val command = ShowSuccessPasswordChangedMsgCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSuccessPasswordChangedMsg()
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads build three different command classes that share the tag
     * showProgress. All of them are one-shot, so progress shown while detached is replayed once
     * and then not kept.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * The message string is stored in the command, so a replay shows the same text that was passed
     * here.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    /**
     * textResId is an Int resource id that is kept in the command and passed to the view
     * unchanged.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is one-shot too. If showProgress and hideProgress are both queued while
     * detached, a later view gets the two calls in that order and ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * The toast overloads take either text or a resource id. Each call becomes its own command, so
     * three toasts raised while detached are all shown when a view attaches.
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
     * Unlike the other calls here, this uses AddToEndSingleStrategy: the command stays queued
     * after it is applied, so a view that reattaches shows the load-error state again.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops only an earlier queued command of the same class, so show and
     * hide can both sit in the queue. After show, hide, show, the queue is hide then show, and a
     * reattached view ends with the error shown.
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
     * orderId is carried in the command and passed to the view unchanged, including on a replay.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the remoteConfig object until it is delivered to a view.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * title may be null and is forwarded as it is; message is non-null.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command gives its method name as the tag, along with its strategy class. apply
     * repeats the call on the given view with the stored arguments.
     */
    inner class ShowEmptyPasswordErrorCommand : ViewCommand<RestorePasswordNewPasswordView>("showEmptyPasswordError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showEmptyPasswordError()
    }

    inner class ShowPasswordsDontMatchErrorCommand : ViewCommand<RestorePasswordNewPasswordView>("showPasswordsDontMatchError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showPasswordsDontMatchError()
    }

    inner class ShowSuccessPasswordChangedMsgCommand : ViewCommand<RestorePasswordNewPasswordView>("showSuccessPasswordChangedMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showSuccessPasswordChangedMsg()
    }

    inner class ShowProgressCommand : ViewCommand<RestorePasswordNewPasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showProgress()
    }

    /**
     * Shares the showProgress tag with the other two progress commands; the tag is the method
     * name, so it does not tell the overloads apart.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<RestorePasswordNewPasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<RestorePasswordNewPasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<RestorePasswordNewPasswordView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<RestorePasswordNewPasswordView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<RestorePasswordNewPasswordView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<RestorePasswordNewPasswordView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<RestorePasswordNewPasswordView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<RestorePasswordNewPasswordView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showNoInternetConnectionError()
    }

    /**
     * AddToEndSingleStrategy is what keeps the load-error state across reattachment. A one-shot
     * strategy here would show it only once.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<RestorePasswordNewPasswordView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<RestorePasswordNewPasswordView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<RestorePasswordNewPasswordView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<RestorePasswordNewPasswordView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<RestorePasswordNewPasswordView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.openCreateReviewScreen(orderId)
    }

    /**
     * Keeps the update response as a constructor property so the call can be replayed later.
     */
    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<RestorePasswordNewPasswordView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Holds a nullable title next to a non-null message, matching the alertError signature.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<RestorePasswordNewPasswordView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordNewPasswordView) = view.alertError(title, message)
    }
}
