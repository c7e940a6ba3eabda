/*
 * Relays PaymentView calls from a presenter to the attached views while recording them in the
 * command queue. Each override wraps its arguments in a command, queues it, delivers it to each
 * attached view when one exists, and then settles it with its strategy. The IBAN value and the
 * error view state stay queued for replay. Errors, closing, progress, toasts, alerts and
 * navigation run once and are then dropped, so a re-created screen does not close or show a toast
 * again.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for a real PaymentView on the presenter side, and it forwards the screen methods and
 * the BaseView methods alike.
 */
class `PaymentView$$State` : MvpViewState<PaymentView>(), PaymentView {
    override fun setIban(iban: String) {
        val command = SetIbanCommand(iban)
        // Queues before the view check. A newer IBAN replaces the queued one, so setting one value
        // and then another while detached replays only the second.
        viewCommands.beforeApply(command)
        // When detached, returning here skips afterApply and leaves the command to be applied on
        // attach.
        if (hasNotView()) return
        // Sends the IBAN to each attached view directly.
        for (view in views) view.setIban(iban)
        // The IBAN command remains queued after delivery, so a re-created screen is refilled with
        // the same value.
        viewCommands.afterApply(command)
    }

    override fun setIbanError(error: String) {
        // The IBAN error is one-shot: it is shown once and not replayed after a re-attach.
        val command = SetIbanErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setIbanError(error)
        viewCommands.afterApply(command)
    }

    override fun closeWithOk() {
        // A close with a result requested while detached waits and runs once on attach; after
        // delivery it is removed, so a later attach does not close the screen again.
        val command = CloseWithOkCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.closeWithOk()
        viewCommands.afterApply(command)
    }

    override fun close() {
        // Same one-shot handling as closeWithOk, but with no result.
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // Progress calls are one-shot here and leave the queue once delivered.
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
        // Uses its own command class for the resource-id overload.
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        // Also one-shot, so after delivery a re-attached view gets neither progress command
        // replayed.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        // A short toast raised while detached appears once on attach.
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
        // Long toasts follow the same one-shot rule as short ones.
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
        // The connection error is delivered once and then dropped.
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    override fun showErrorLoadView() {
        // Persists after delivery, so a re-attached payment screen is put back into the error
        // state.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // Separate class from show, so it replaces only an earlier hide; replay in call order
        // leaves the later of the two in effect.
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        // Delivered to the views attached at call time, then removed.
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

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        // The update response waits in the queue until some view has received it once.
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // The nullable title is passed on untouched.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Holds the IBAN string for replay with AddToEndSingleStrategy.
     */
    inner class SetIbanCommand(val iban: String) : ViewCommand<PaymentView>("setIban", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) = view.setIban(iban)
    }

    /**
     * Holds the error text only until its single delivery.
     */
    inner class SetIbanErrorCommand(val error: String) : ViewCommand<PaymentView>("setIbanError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.setIbanError(error)
    }

    /**
     * Carries no data; the queue only needs its class and strategy to run it once.
     */
    inner class CloseWithOkCommand : ViewCommand<PaymentView>("closeWithOk", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.closeWithOk()
    }

    inner class CloseCommand : ViewCommand<PaymentView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.close()
    }

    inner class ShowProgressCommand : ViewCommand<PaymentView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<PaymentView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<PaymentView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<PaymentView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<PaymentView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<PaymentView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<PaymentView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<PaymentView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<PaymentView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.showNoInternetConnectionError()
    }

    /**
     * Together with the hide command, one of the two BaseView commands here that persist in the
     * queue.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<PaymentView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<PaymentView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<PaymentView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<PaymentView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<PaymentView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<PaymentView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Keeps both values for a view that attaches after the call.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<PaymentView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PaymentView) = view.alertError(title, message)
    }
}
