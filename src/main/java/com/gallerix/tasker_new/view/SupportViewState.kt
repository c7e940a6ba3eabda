/*
 * Turns each SupportView call into a Moxy command, queues it by its strategy and runs it on every
 * attached view, so a view that attaches later is brought up to date. Each override creates the
 * command, calls viewCommands.beforeApply, returns if hasNotView() is true, then calls each view
 * in views and ends with afterApply. Four commands are state kept under AddToEndSingleStrategy,
 * the adapter, the empty-view flag and the error-load pair, and replay on every attach; the rest
 * are one-shot and leave the queue once run.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.ComplaintsAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.local.Complaint
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Callers use it as their SupportView; the attached views and the command queue live in
 * MvpViewState.
 */
class `SupportView$$State` : MvpViewState<SupportView>(), SupportView {
    /**
     * The command holds the adapter passed in, so each view that attaches, for example after
     * re-creation, is given that adapter again; a second setupAdapter call replaces the first in
     * the queue.
     */
    override fun setupAdapter(adapter: ComplaintsAdapter) {
        val command = SetupAdapterCommand(adapter)
        // Queue first: beforeApply is where AddToEndSingleStrategy drops the older
        // SetupAdapterCommand and appends this one.
        viewCommands.beforeApply(command)
        // Without a view the state is simply left in the queue; for AddToEndSingle commands
        // skipping afterApply changes nothing, as they stay queued either way.
        if (hasNotView()) return
        for (view in views) view.setupAdapter(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility survives: changeVisibilityEmptyView(true) then (false) leaves one
     * command with false, so a view attaching later hides the empty view.
     */
    override fun changeVisibilityEmptyView(visible: Boolean) {
        val command = ChangeVisibilityEmptyViewCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityEmptyView(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Opening details is one-shot: queued if no view is attached, run on the next attach, then
     * removed so it does not reopen on re-creation.
     */
    override fun openComplaintDetails(orderId: Int?, complaintType: ComplaintType, complaint: Complaint) {
        // orderId may be null; complaintType and complaint are required, and all three are kept
        // for the replay.
        val command = OpenComplaintDetailsCommand(orderId, complaintType, complaint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openComplaintDetails(orderId, complaintType, complaint)
        // afterApply removes one-shot commands like this one and keeps the AddToEndSingle ones
        // above.
        viewCommands.afterApply(command)
    }

    /**
     * Progress is one-shot here too, so a view that attaches after the call has already run on
     * another view does not get it again.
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

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Toast calls made while detached pile up and each one is shown on the next attach.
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
     * Like setupAdapter, this and hideErrorLoadView use AddToEndSingleStrategy and are replayed on
     * every attach.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Example with the list state: setupAdapter, changeVisibilityEmptyView(true),
     * showErrorLoadView, hideErrorLoadView gives a queue of four commands replayed in that order,
     * ending with the adapter set, the empty view shown and the error view hidden.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the alert is not raised again for a view created later.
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
     * Takes a non-null Int, unlike openComplaintDetails, and stores it unchanged.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the update response until a view runs it.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * title may be null and is forwarded as null.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * The tag and AddToEndSingleStrategy here make the latest adapter part of the replayed state.
     */
    inner class SetupAdapterCommand(val adapter: ComplaintsAdapter) : ViewCommand<SupportView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) = view.setupAdapter(adapter)
    }

    inner class ChangeVisibilityEmptyViewCommand(val visible: Boolean) : ViewCommand<SupportView>("changeVisibilityEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) = view.changeVisibilityEmptyView(visible)
    }

    /**
     * Keeps all three arguments as vals so replay calls openComplaintDetails exactly as first
     * called.
     */
    inner class OpenComplaintDetailsCommand(val orderId: Int?, val complaintType: ComplaintType, val complaint: Complaint) : ViewCommand<SupportView>("openComplaintDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.openComplaintDetails(orderId, complaintType, complaint)
    }

    inner class ShowProgressCommand : ViewCommand<SupportView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<SupportView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<SupportView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<SupportView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<SupportView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<SupportView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<SupportView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<SupportView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SupportView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.showNoInternetConnectionError()
    }

    /**
     * Kept in the queue after it runs, unlike the one-shot commands around it.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<SupportView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<SupportView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<SupportView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SupportView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SupportView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<SupportView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Last of the one-shot commands; apply repeats alertError with the stored title and message.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<SupportView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportView) = view.alertError(title, message)
    }
}
