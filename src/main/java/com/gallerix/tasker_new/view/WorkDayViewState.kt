/*
 * Buffers presenter calls for the single work-day screen and forwards them to whatever views are
 * attached. Each call becomes a ViewCommand that Moxy's queue stores according to its strategy.
 * The interval adapter and the date are kept as the latest value of each, so a reattached view
 * rebuilds its content. close, progress, toasts and alerts are delivered once and then dropped.
 * The sequence inside every override is the same: build, beforeApply, return early without a view,
 * call each view, afterApply.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.TimeIntervalAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import java.util.Date
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for WorkDayView on the presenter side. Its queue and attached views come from
 * MvpViewState and are shared by every override here.
 */
class `WorkDayView$$State` : MvpViewState<WorkDayView>(), WorkDayView {
    /**
     * Only the newest adapter is kept queued. Calling it twice before any view attaches replays
     * only the second adapter.
     */
    override fun setTimeIntervalAdapter(adapter: TimeIntervalAdapter) {
        val command = SetTimeIntervalAdapterCommand(adapter)
        // Must run before the view check, otherwise a call made while detached would be lost
        // rather than replayed.
        viewCommands.beforeApply(command)
        // Returning here without afterApply keeps the command queued for the next attach.
        if (hasNotView()) return
        for (view in views) view.setTimeIntervalAdapter(adapter)
        // Completes the strategy's bookkeeping after dispatch. One-shot commands are removed here.
        viewCommands.afterApply(command)
    }

    /**
     * setDate and setTimeIntervalAdapter are different command classes, so each keeps its own
     * latest value. Replay order follows their last calls: adapter, date, adapter replays the date
     * and then the adapter.
     */
    override fun setDate(date: Date) {
        val command = SetDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setDate(date)
        viewCommands.afterApply(command)
    }

    /**
     * If close is called while no view is attached, it waits and closes the next view that
     * attaches, then leaves the queue. It is never replayed twice.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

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
     * hideProgress is one-shot. A view that attaches after it has run receives no progress call
     * from this queue.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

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
     * The show and hide commands for the error view are tracked as separate classes, so the later
     * call of the two is the one replayed last and decides the final state.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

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
     * Passes a possibly null title straight through. Being one-shot, the alert does not reappear
     * after reattach.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Holds the adapter reference for replay until a newer SetTimeIntervalAdapterCommand takes its
     * place.
     */
    inner class SetTimeIntervalAdapterCommand(val adapter: TimeIntervalAdapter) : ViewCommand<WorkDayView>("setTimeIntervalAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.setTimeIntervalAdapter(adapter)
    }

    /**
     * Stores the Date given to setDate. apply hands the same object to the view on replay.
     */
    inner class SetDateCommand(val date: Date) : ViewCommand<WorkDayView>("setDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.setDate(date)
    }

    /**
     * One-shot under OneExecutionStateStrategy and carries no data.
     */
    inner class CloseCommand : ViewCommand<WorkDayView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.close()
    }

    inner class ShowProgressCommand : ViewCommand<WorkDayView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<WorkDayView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.showProgress(message)
    }

    /**
     * Resource-id form of showProgress. It is a different class from the string form, so the two
     * never replace each other.
     */
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<WorkDayView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<WorkDayView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<WorkDayView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<WorkDayView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<WorkDayView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<WorkDayView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<WorkDayView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.showNoInternetConnectionError()
    }

    /**
     * Add-to-end-single, so repeated calls collapse to one queued command. A later
     * HideErrorLoadViewCommand sits after it rather than removing it.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<WorkDayView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<WorkDayView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<WorkDayView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<WorkDayView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<WorkDayView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<WorkDayView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.onUpdateAvailable(remoteConfig)
    }

    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<WorkDayView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkDayView) = view.alertError(title, message)
    }
}
