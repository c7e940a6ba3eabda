/*
 * Sits between a presenter and the WorkingAreaView screens attached to it, turning each view call
 * into a command object that Moxy's view state records and can replay. Every override follows the
 * same path: build the command, let viewCommands record it under its strategy, and return early if
 * no view is attached. Otherwise it calls the method on each attached view and then tells
 * viewCommands the command ran. Commands built with AddToEndSingleStrategy stay queued so a view
 * that attaches later gets the latest state, while OneExecutionStateStrategy commands are dropped
 * once they have run. The strategy passed to each command mirrors the @StateStrategyType on the
 * matching interface method.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.WorkingAreasSelectionAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * MvpViewState supplies views and viewCommands, and implementing WorkingAreaView lets the
 * presenter call this object as if it were the view.
 */
class `WorkingAreaView$$State` : MvpViewState<WorkingAreaView>(), WorkingAreaView {
    /**
     * Because this command uses AddToEndSingleStrategy, a second call replaces the earlier queued
     * adapter, so a view that attaches afterwards receives only the newest one.
     */
    override fun setLocationAdapter(adapter: WorkingAreasSelectionAdapter) {
        val command = SetLocationAdapterCommand(adapter)
        // Recording has to happen before the view check, because that is what keeps the call when
        // nothing is attached.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so a one-shot command stays queued and runs once
        // on the next attach. For example, goBack(1) called while detached reaches the next
        // attached view exactly once.
        if (hasNotView()) return
        // Every attached view gets the call, not only the first one.
        for (view in views) view.setLocationAdapter(adapter)
        // For OneExecutionStateStrategy this removes the command that was just applied, so it is
        // not replayed on a later attach. An AddToEndSingleStrategy command stays in the queue.
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot, so the result code is delivered once and is not sent again to a view that
     * attaches later.
     */
    override fun goBack(resultCode: Int) {
        val command = GoBackCommand(resultCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack(resultCode)
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads share the tag "showProgress" but are separate one-shot
     * command classes, so none of them is replayed after it has run.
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
     * hideProgress is also one-shot, so a view that attaches after both a show and a hide have
     * already run receives neither call.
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
     * showErrorLoadView and hideErrorLoadView both stay queued, and each replaces only its own
     * earlier command. Replay follows queue order: show then hide replays as show, hide (error
     * hidden), while show, hide, show becomes hide, show (error shown).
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
     * title may be null. It is passed to the views unchanged and is kept in the command for a
     * deferred run.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command captures the call's arguments so apply can repeat the exact call on a view that
     * attaches later. The string is the command's tag, and the class is the strategy viewCommands
     * applies to it.
     */
    inner class SetLocationAdapterCommand(val adapter: WorkingAreasSelectionAdapter) : ViewCommand<WorkingAreaView>("setLocationAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.setLocationAdapter(adapter)
    }

    inner class GoBackCommand(val resultCode: Int) : ViewCommand<WorkingAreaView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.goBack(resultCode)
    }

    inner class ShowProgressCommand : ViewCommand<WorkingAreaView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.showProgress()
    }

    /**
     * The numeric suffix only tells the overloads' command classes apart; the tag stays
     * "showProgress".
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<WorkingAreaView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<WorkingAreaView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<WorkingAreaView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<WorkingAreaView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<WorkingAreaView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<WorkingAreaView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<WorkingAreaView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<WorkingAreaView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.showNoInternetConnectionError()
    }

    inner class ShowErrorLoadViewCommand : ViewCommand<WorkingAreaView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<WorkingAreaView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<WorkingAreaView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<WorkingAreaView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<WorkingAreaView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<WorkingAreaView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.onUpdateAvailable(remoteConfig)
    }

    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<WorkingAreaView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingAreaView) = view.alertError(title, message)
    }
}
