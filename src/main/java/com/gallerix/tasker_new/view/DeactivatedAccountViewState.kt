/*
 * Sits between callers and every attached DeactivatedAccountView and turns each view call into a
 * ViewCommand kept in viewCommands. Each method builds its command and lets the command's strategy
 * place it in the queue through beforeApply. It then forwards the call to every attached view and
 * lets the strategy react through afterApply. When no view is attached, the method returns right
 * after queueing, so the command waits in viewCommands and is replayed when a view attaches. The
 * inner command classes hold the call's arguments so a replay repeats the exact call. Their
 * strategy decides whether the queued copy survives: OneExecutionStateStrategy drops it once it
 * has run, and AddToEndSingleStrategy keeps only the newest command of that class.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.enums.ComplaintType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so code that holds it can call view methods whether or not
 * a real view is attached at that moment.
 */
class `DeactivatedAccountView$$State` : MvpViewState<DeactivatedAccountView>(), DeactivatedAccountView {
    /**
     * complaint is captured in OpenSupportCommand, so a call made while detached is replayed later
     * with the same ComplaintType value.
     */
    override fun openSupport(complaint: ComplaintType) {
        val command = OpenSupportCommand(complaint)
        // beforeApply has to run before the hasNotView check; if the order were reversed, a call
        // made while no view is attached would be lost instead of waiting in the queue.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and that is what keeps a OneExecutionStateStrategy
        // command queued until a view attaches and the queue is replayed.
        if (hasNotView()) return
        // views can hold more than one attached view, and each one receives the same call.
        for (view in views) view.openSupport(complaint)
        // Under OneExecutionStateStrategy this removes the command that just ran, so a later
        // attach does not open support a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same queue-then-forward order as openSupport; chatId is passed through unchanged.
     */
    override fun openChat(chatId: String) {
        val command = OpenChatCommand(chatId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openChat(chatId)
        viewCommands.afterApply(command)
    }

    /**
     * Each of the three showProgress overloads has its own command class (ShowProgressCommand,
     * ShowProgress1Command, ShowProgress2Command), so the queue tells them apart even though all
     * three share the tag showProgress.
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
     * Example: with no view attached, calling showProgress() and then hideProgress() leaves both
     * commands queued in that order; on attach the view shows progress and then hides it, and both
     * commands are removed after they run.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * The String and resource-id toast overloads use separate command classes; a toast requested
     * while detached is shown once, on the next attach.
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
     * This is one of only two calls in this class whose command uses AddToEndSingleStrategy, so
     * the error state survives a re-attach instead of being dropped after it runs.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Example: showErrorLoadView, hideErrorLoadView, showErrorLoadView leaves the queue holding
     * hide followed by show, because the second show replaces the first; a view that attaches
     * later ends with the error view shown.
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
     * orderId travels inside the command; if no view is attached, the review screen opens once on
     * the next attach.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * OnUpdateAvailableCommand holds a reference to remoteConfig until the command has run and
     * been removed.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * title may be null and is stored as given in AlertErrorCommand, while message is always
     * non-null.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * In each command class, the string is the command's tag and the class literal selects the
     * strategy the queue uses for it; apply repeats the original call on a view during replay.
     */
    inner class OpenSupportCommand(val complaint: ComplaintType) : ViewCommand<DeactivatedAccountView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.openSupport(complaint)
    }

    inner class OpenChatCommand(val chatId: String) : ViewCommand<DeactivatedAccountView>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.openChat(chatId)
    }

    inner class ShowProgressCommand : ViewCommand<DeactivatedAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<DeactivatedAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<DeactivatedAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<DeactivatedAccountView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<DeactivatedAccountView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<DeactivatedAccountView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<DeactivatedAccountView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<DeactivatedAccountView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<DeactivatedAccountView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.showNoInternetConnectionError()
    }

    /**
     * Uses AddToEndSingleStrategy, unlike most of its neighbours, so this command stays queued
     * after it runs and is re-applied to each newly attached view.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<DeactivatedAccountView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.showErrorLoadView()
    }

    /**
     * Is a separate class from ShowErrorLoadViewCommand, so a queued hide does not replace a
     * queued show; both stay, and their relative order decides the final state.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<DeactivatedAccountView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<DeactivatedAccountView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<DeactivatedAccountView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<DeactivatedAccountView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<DeactivatedAccountView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Holds both arguments, so a replay shows the same title, including a null one, and the same
     * message.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<DeactivatedAccountView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) = view.alertError(title, message)
    }
}
