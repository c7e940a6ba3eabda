/*
 * Stands between a presenter and every attached WorkingAreaListView. Each call is wrapped in a
 * command and recorded in viewCommands under that command's strategy, then forwarded to all views,
 * then finished with afterApply. When no view is attached, the method returns right after
 * recording, so the command waits in the queue and is applied when a view attaches.
 * AddToEndSingleStrategy commands replace an earlier command with the same tag and stay queued.
 * OneExecutionStateStrategy commands leave the queue once afterApply runs, so each method must
 * record before the view check and finish only after the views were called.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter calls it like a view; MvpViewState supplies
 * views, viewCommands and hasNotView and restores the queued commands onto a view when it
 * attaches.
 */
class `WorkingAreaListView$$State` : MvpViewState<WorkingAreaListView>(), WorkingAreaListView {
    override fun setupAdapter(adapter: WorkingAreasSelectionAdapter) {
        // The command stores this adapter instance, not a copy, so a view attached later receives
        // the very same adapter; a second call replaces the first command because both carry the
        // tag setupAdapter.
        val command = SetupAdapterCommand(adapter)
        // Recording comes first so the state survives even with no view attached; under
        // AddToEndSingleStrategy this also drops any earlier setupAdapter command.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and skips afterApply; the queued command is
        // applied once a view attaches.
        if (hasNotView()) return
        for (view in views) view.setupAdapter(adapter)
        // AddToEndSingleStrategy leaves the command queued after this, so a recreated view gets
        // the current adapter again.
        viewCommands.afterApply(command)
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {
        // Example: calling with true and then false leaves a single command holding false, so a
        // recreated view only sees the placeholder hidden.
        val command = ChangeVisibilityPlaceholderCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityPlaceholder(visible)
        viewCommands.afterApply(command)
    }

    override fun onAreasLoaded() {
        // One-shot command: while no view is attached it waits in the queue, and once applied it
        // is removed so a view recreated later does not get the loaded signal again.
        val command = OnAreasLoadedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onAreasLoaded()
        // This is where the one-shot command leaves the queue; without it every later attach would
        // repeat the loaded signal.
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads use separate command classes that share the tag
     * showProgress; since all are one-shot, the shared tag never makes one replace another.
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
        // Example: showProgress and then hideProgress while detached queue both; on attach they
        // run in that order and the view ends with progress hidden, after which both leave the
        // queue.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        // Toast commands are one-shot; calls made while detached pile up and are all shown, in
        // call order, when a view attaches.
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

    override fun showErrorLoadView() {
        // Kept in the queue under its own tag, separate from hideErrorLoadView, so the two never
        // replace each other and replay runs them in queue order. Example: show, hide, show leaves
        // [hide, show], so a recreated view ends with the error view shown.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // Example: show and then hide leaves [show, hide]; a recreated view shows and then hides
        // the error view, ending hidden.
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
        // Navigation commands are one-shot, so a recreated view is not sent to the splash or
        // review screen a second time.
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

    override fun alertError(title: String?, message: String) {
        // A null title is stored and passed on as is.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command class is inner and keeps a reference to this state object; its name string is
     * the tag that AddToEndSingleStrategy matches, and apply replays the stored arguments on one
     * view.
     */
    inner class SetupAdapterCommand(val adapter: WorkingAreasSelectionAdapter) : ViewCommand<WorkingAreaListView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.setupAdapter(adapter)
    }

    inner class ChangeVisibilityPlaceholderCommand(val visible: Boolean) : ViewCommand<WorkingAreaListView>("changeVisibilityPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.changeVisibilityPlaceholder(visible)
    }

    inner class OnAreasLoadedCommand : ViewCommand<WorkingAreaListView>("onAreasLoaded", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.onAreasLoaded()
    }

    inner class ShowProgressCommand : ViewCommand<WorkingAreaListView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<WorkingAreaListView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<WorkingAreaListView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<WorkingAreaListView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<WorkingAreaListView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<WorkingAreaListView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<WorkingAreaListView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<WorkingAreaListView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<WorkingAreaListView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.showNoInternetConnectionError()
    }

    /**
     * Together with setupAdapter, changeVisibilityPlaceholder and hideErrorLoadView, this is one
     * of the four command types here that stay queued after delivery.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<WorkingAreaListView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<WorkingAreaListView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<WorkingAreaListView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<WorkingAreaListView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<WorkingAreaListView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<WorkingAreaListView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.onUpdateAvailable(remoteConfig)
    }

    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<WorkingAreaListView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaListView) = view.alertError(title, message)
    }
}
