/*
 * Relays EarningsView calls to every attached view and records each call as a ViewCommand in
 * viewCommands. Every method first queues its command through beforeApply. If no view is attached,
 * it returns at that point; otherwise it forwards the call and then runs afterApply. The four
 * earnings calls use AddToEndSingleStrategy, so the newest of each stays queued and rebuilds a
 * re-attached view. The BaseView calls are mostly one-shot and leave the queue after running,
 * apart from the two error-view commands. The inner classes hold the arguments that replay needs.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.TransactionsAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.other.EarningSummary
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Also implements EarningsView, so callers can use it whether or not any view is currently
 * attached.
 */
class `EarningsView$$State` : MvpViewState<EarningsView>(), EarningsView {
    /**
     * The summary object is stored in SetupEarningSummaryCommand by reference, so a replay hands
     * the view the same EarningSummary instance that was passed here.
     */
    override fun setupEarningSummary(earningSummary: EarningSummary) {
        val command = SetupEarningSummaryCommand(earningSummary)
        // Queueing comes first; the early return below skips afterApply, so the command is kept
        // for the next attach instead of being lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupEarningSummary(earningSummary)
        viewCommands.afterApply(command)
    }

    /**
     * income may be null, and null is queued and replayed like any other value. Example:
     * setTotalIncome(10f) and then setTotalIncome(null) while detached leaves only the null call,
     * which the view receives on attach.
     */
    override fun setTotalIncome(income: Float?) {
        val command = SetTotalIncomeCommand(income)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setTotalIncome(income)
        viewCommands.afterApply(command)
    }

    /**
     * The adapter reference is kept in the queue, so every newly attached view is given the same
     * TransactionsAdapter instance instead of a new one.
     */
    override fun setupAdapter(adapter: TransactionsAdapter) {
        val command = SetupAdapterCommand(adapter)
        // AddToEndSingleStrategy removes any older SetupAdapterCommand and adds this one at the
        // end. Example: setupAdapter(a), setupEarningSummary(s), setupAdapter(a) leaves the queue
        // as summary followed by adapter.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupAdapter(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments; once called, it stays queued, so every later attach shows the content
     * layout again unless another command replayed after it changes that.
     */
    override fun showContentLayout() {
        val command = ShowContentLayoutCommand()
        viewCommands.beforeApply(command)
        // With no view attached the command is only queued; with views attached it is applied
        // right away and also stays queued for future attaches.
        if (hasNotView()) return
        for (view in views) view.showContentLayout()
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads use separate command classes that share the tag
     * showProgress; each one is removed from the queue after it runs.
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
     * Example: showProgress() followed by hideProgress() while detached replays both, in that
     * order, on attach, and then removes both.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Toasts requested while no view is attached are shown once, on the next attach, and then
     * discarded.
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
     * Is one of the two BaseView calls that this class queues with AddToEndSingleStrategy, so the
     * error view is re-applied on each attach until a newer command of the same class replaces it.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * ShowErrorLoadViewCommand and HideErrorLoadViewCommand are separate classes, so both can sit
     * in the queue; whichever one was queued later replays last and sets the final state.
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
     * orderId is carried into the command; while detached, the review screen opens once, on the
     * next attach.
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
     * A null title is kept as null in the queued command and passed on as null when the command
     * replays.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command class pairs a tag with a strategy class; apply is what the queue calls to
     * repeat the original call on a view.
     */
    inner class SetupEarningSummaryCommand(val earningSummary: EarningSummary) : ViewCommand<EarningsView>("setupEarningSummary", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EarningsView) = view.setupEarningSummary(earningSummary)
    }

    inner class SetTotalIncomeCommand(val income: Float?) : ViewCommand<EarningsView>("setTotalIncome", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EarningsView) = view.setTotalIncome(income)
    }

    /**
     * The strategy is AddToEndSingleStrategy, so only the newest adapter command is ever held for
     * replay.
     */
    inner class SetupAdapterCommand(val adapter: TransactionsAdapter) : ViewCommand<EarningsView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EarningsView) = view.setupAdapter(adapter)
    }

    /**
     * Has no fields, so replaying it always makes the same call.
     */
    inner class ShowContentLayoutCommand : ViewCommand<EarningsView>("showContentLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EarningsView) = view.showContentLayout()
    }

    inner class ShowProgressCommand : ViewCommand<EarningsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<EarningsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<EarningsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<EarningsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<EarningsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<EarningsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<EarningsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<EarningsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<EarningsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.showNoInternetConnectionError()
    }

    /**
     * Is queued with AddToEndSingleStrategy, unlike the other BaseView commands here, which is why
     * the error view persists across a re-attach.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<EarningsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EarningsView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<EarningsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EarningsView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<EarningsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<EarningsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<EarningsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<EarningsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Holds a nullable title and a non-null message for replay.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<EarningsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EarningsView) = view.alertError(title, message)
    }
}
