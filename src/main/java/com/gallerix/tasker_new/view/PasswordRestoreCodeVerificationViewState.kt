/*
 * Relays every PasswordRestoreCodeVerificationView call from a presenter to the attached views and
 * records it in the command queue, so views that attach later can catch up. Each override builds a
 * command holding its arguments, queues it, delivers it to the attached views if there are any,
 * and finally lets the strategy trim the queue. The phone number and the error view state are the
 * only commands that persist after delivery. Stage changes, progress, toasts, alerts and
 * navigation run once and then leave the queue.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters talk to this object in place of a real view, and it forwards every call, including
 * those from BaseView.
 */
class `PasswordRestoreCodeVerificationView$$State` : MvpViewState<PasswordRestoreCodeVerificationView>(), PasswordRestoreCodeVerificationView {
    override fun setupPhone(phone: String) {
        val command = SetupPhoneCommand(phone)
        // Queued first so that a call made while no screen is attached is not lost. A second phone
        // number replaces the first, so calling with one number and then another leaves only the
        // second to replay.
        viewCommands.beforeApply(command)
        // Returns early when detached; skipping afterApply is what keeps the command waiting for
        // the next attach.
        if (hasNotView()) return
        // Delivers the call to each attached view with the original argument.
        for (view in views) view.setupPhone(phone)
        // The phone command stays in the queue after delivery, so a re-created screen shows the
        // number again.
        viewCommands.afterApply(command)
    }

    override fun goToNextStage(session: String) {
        val command = GoToNextStageCommand(session)
        // Moving to the next stage is one-shot. If no view is attached, the session waits and is
        // handed over once on attach; after delivery it is removed, so re-attaching does not
        // repeat the step.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goToNextStage(session)
        // For this one-shot command, afterApply is the step that drops it from the queue once the
        // attached views have run it.
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // Progress commands are one-shot, so a progress indicator shown before re-attach is not
        // reshown after it has been delivered.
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
        // The resource-id overload uses its own command class, separate from the string and
        // no-argument ones.
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        // Dropped from the queue after delivery, just like the progress show commands.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        // A short toast requested while detached appears once when a view attaches.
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
        // The connection error is shown once and then removed from the queue.
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    override fun showErrorLoadView() {
        // Stays in the queue after delivery, so a re-attached view is replayed into the error
        // state.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // Different command class from show, so both can sit in the queue; replay in call order
        // leaves the later one in effect.
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        // One-shot alert for each view attached at the moment of the call.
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
        // Order id is forwarded as given; this BaseView navigation is also one-shot.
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
        // The title may be null and is passed through without change.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Holds the phone string for replay; apply repeats the same view call the live path makes.
     */
    inner class SetupPhoneCommand(val phone: String) : ViewCommand<PasswordRestoreCodeVerificationView>("setupPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.setupPhone(phone)
    }

    /**
     * Keeps the session string until a view has received it once.
     */
    inner class GoToNextStageCommand(val session: String) : ViewCommand<PasswordRestoreCodeVerificationView>("goToNextStage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.goToNextStage(session)
    }

    inner class ShowProgressCommand : ViewCommand<PasswordRestoreCodeVerificationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<PasswordRestoreCodeVerificationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.showProgress(message)
    }

    /**
     * Carries a resource id rather than text, so it is a separate class from the string variant.
     */
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<PasswordRestoreCodeVerificationView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<PasswordRestoreCodeVerificationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<PasswordRestoreCodeVerificationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<PasswordRestoreCodeVerificationView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.showNoInternetConnectionError()
    }

    /**
     * One of the two error view commands that persist in the queue, next to the hide command.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<PasswordRestoreCodeVerificationView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<PasswordRestoreCodeVerificationView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<PasswordRestoreCodeVerificationView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<PasswordRestoreCodeVerificationView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.openCreateReviewScreen(orderId)
    }

    /**
     * Keeps the update response object for a view that attaches after the call.
     */
    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<PasswordRestoreCodeVerificationView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Both title and message are stored exactly as given for later replay.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<PasswordRestoreCodeVerificationView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRestoreCodeVerificationView) = view.alertError(title, message)
    }
}
