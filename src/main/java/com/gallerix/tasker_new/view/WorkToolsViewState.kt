/*
 * Buffers presenter calls for the work tools screen and relays them to attached views. Every call
 * is wrapped in a ViewCommand and passed through Moxy's queue. Here the adapters, placeholder and
 * not-found label visibility, selected count and save button state follow AddToEndSingleStrategy,
 * so a reattached view gets the newest value of each. The dialog, both goBack forms, the search
 * field and the shared base commands follow OneExecutionStateStrategy and run once. The call order
 * is fixed: beforeApply first, early return without a view, dispatch to every view, afterApply
 * last.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.WorkToolsAdapter
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements WorkToolsView so the presenter can talk to it as if it were the screen. views and
 * viewCommands are inherited from MvpViewState and shared by all the overrides.
 */
class `WorkToolsView$$State` : MvpViewState<WorkToolsView>(), WorkToolsView {
    /**
     * Both adapters go into one command. A second call replaces the whole pair, never just one of
     * them.
     */
    override fun setupAdapter(adapter: WorkToolsAdapter, collapsedAdapter: WorkToolsAdapter) {
        val command = SetupAdapterCommand(adapter, collapsedAdapter)
        // Queuing happens first, so a call made while no view is attached survives until the next
        // attach.
        viewCommands.beforeApply(command)
        // Without a view, afterApply is skipped and the command stays in the queue, to be replayed
        // on attach.
        if (hasNotView()) return
        for (view in views) view.setupAdapter(adapter, collapsedAdapter)
        // For one-shot commands this removes them from the queue after delivery. Add-to-end-single
        // commands remain.
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility is kept: calls with true and then false replay only false.
     */
    override fun changeVisibilityPlaceholder(visible: Boolean) {
        val command = ChangeVisibilityPlaceholderCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityPlaceholder(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Tracked separately from the placeholder, so the placeholder and the not-found label each
     * replay their own latest visibility.
     */
    override fun changeVisibilityLabelNotFoundByQuery(visible: Boolean) {
        val command = ChangeVisibilityLabelNotFoundByQueryCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityLabelNotFoundByQuery(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest count is queued: calls with 2, 3 and then 5 replay 5 alone.
     */
    override fun changeSelectedWorkToolsCount(quantity: Int) {
        val command = ChangeSelectedWorkToolsCountCommand(quantity)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeSelectedWorkToolsCount(quantity)
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate classes, so each keeps its own latest call. The one called last
     * sits at the end of the queue and wins on replay: show, hide, show ends visible.
     */
    override fun showSaveButton() {
        val command = ShowSaveButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSaveButton()
        viewCommands.afterApply(command)
    }

    /**
     * Moves the hide command behind any queued show, so a replay ends with the save button hidden.
     */
    override fun hideSaveButton() {
        val command = HideSaveButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideSaveButton()
        viewCommands.afterApply(command)
    }

    /**
     * One-shot. The workTools list stays referenced by the queued command only until it has been
     * delivered once.
     */
    override fun openSelectedWorkToolsDialog(workTools: ArrayList<WorkToolRealm>) {
        val command = OpenSelectedWorkToolsDialogCommand(workTools)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSelectedWorkToolsDialog(workTools)
        viewCommands.afterApply(command)
    }

    /**
     * goBack(resultCode) and goBack() are different command classes with the same tag. Both are
     * one-shot, so neither navigates again after reattach.
     */
    override fun goBack(resultCode: Int) {
        val command = GoBackCommand(resultCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack(resultCode)
        viewCommands.afterApply(command)
    }

    /**
     * One-shot. A view attached later does not reopen the search field on its own.
     */
    override fun showSearchField() {
        val command = ShowSearchFieldCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSearchField()
        viewCommands.afterApply(command)
    }

    /**
     * No-argument form of goBack. If called while detached, it waits and runs once on the next
     * attach.
     */
    override fun goBack() {
        val command = GoBack1Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack()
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
     * hideProgress is one-shot. If show and hide were both queued while detached, they replay in
     * call order and end hidden.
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
     * title may be null and is passed through unchanged. The alert runs once.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Holds both adapter references for replay until a newer SetupAdapterCommand replaces it.
     */
    inner class SetupAdapterCommand(val adapter: WorkToolsAdapter, val collapsedAdapter: WorkToolsAdapter) : ViewCommand<WorkToolsView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.setupAdapter(adapter, collapsedAdapter)
    }

    /**
     * Stores a single Boolean. apply repeats the same visibility on replay.
     */
    inner class ChangeVisibilityPlaceholderCommand(val visible: Boolean) : ViewCommand<WorkToolsView>("changeVisibilityPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.changeVisibilityPlaceholder(visible)
    }

    inner class ChangeVisibilityLabelNotFoundByQueryCommand(val visible: Boolean) : ViewCommand<WorkToolsView>("changeVisibilityLabelNotFoundByQuery", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.changeVisibilityLabelNotFoundByQuery(visible)
    }

    /**
     * quantity is passed as given. Nothing here bounds it or checks it against the list.
     */
    inner class ChangeSelectedWorkToolsCountCommand(val quantity: Int) : ViewCommand<WorkToolsView>("changeSelectedWorkToolsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.changeSelectedWorkToolsCount(quantity)
    }

    /**
     * Has no data. Only its position relative to HideSaveButtonCommand in the queue matters.
     */
    inner class ShowSaveButtonCommand : ViewCommand<WorkToolsView>("showSaveButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.showSaveButton()
    }

    inner class HideSaveButtonCommand : ViewCommand<WorkToolsView>("hideSaveButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.hideSaveButton()
    }

    /**
     * Holds the ArrayList given to openSelectedWorkToolsDialog and leaves the queue once it has
     * been applied.
     */
    inner class OpenSelectedWorkToolsDialogCommand(val workTools: ArrayList<WorkToolRealm>) : ViewCommand<WorkToolsView>("openSelectedWorkToolsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.openSelectedWorkToolsDialog(workTools)
    }

    /**
     * Shares the tag goBack with GoBack1Command but carries resultCode. Because the classes
     * differ, they are tracked as separate commands.
     */
    inner class GoBackCommand(val resultCode: Int) : ViewCommand<WorkToolsView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.goBack(resultCode)
    }

    /**
     * One-shot command with no data for the search field.
     */
    inner class ShowSearchFieldCommand : ViewCommand<WorkToolsView>("showSearchField", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.showSearchField()
    }

    /**
     * Argument-less goBack form. The suffix only separates it from GoBackCommand.
     */
    inner class GoBack1Command : ViewCommand<WorkToolsView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.goBack()
    }

    inner class ShowProgressCommand : ViewCommand<WorkToolsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<WorkToolsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<WorkToolsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<WorkToolsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<WorkToolsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<WorkToolsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<WorkToolsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<WorkToolsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<WorkToolsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.showNoInternetConnectionError()
    }

    /**
     * Repeated calls collapse to one queued command. A later HideErrorLoadViewCommand is queued
     * after it rather than removing it.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<WorkToolsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<WorkToolsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<WorkToolsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<WorkToolsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<WorkToolsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<WorkToolsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Keeps the nullable title and the message together so both reach the view in one call.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<WorkToolsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkToolsView) = view.alertError(title, message)
    }
}
