/*
 * Relays each WorkingIntervalView call from the presenter to the attached views and keeps a queue
 * of command objects in viewCommands so that views attaching later can be brought up to date. Each
 * method records its command first and stops if no view is attached. Otherwise it calls every
 * attached view and then lets viewCommands finish the command. Only updateTimeView,
 * showErrorLoadView and hideErrorLoadView keep their commands after running, so a new view gets
 * the latest times and error-view state. All other commands run once, either at the call or at the
 * next attach if no view was attached.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * MvpViewState provides views and viewCommands, and implementing WorkingIntervalView lets the
 * presenter treat this object as its view.
 */
class `WorkingIntervalView$$State` : MvpViewState<WorkingIntervalView>(), WorkingIntervalView {
    /**
     * A repeated call replaces the earlier queued UpdateTimeViewCommand. After updateTimeView(9,
     * 0, null, null) and then updateTimeView(9, 0, 17, 30), a newly attached view is given only
     * 9:00 to 17:30. Null parts are passed through as they are.
     */
    override fun updateTimeView(startHour: Int?, startMinute: Int?, endHour: Int?, endMinute: Int?) {
        val command = UpdateTimeViewCommand(startHour, startMinute, endHour, endMinute)
        // Recording comes before the view check so that a call made while nothing is attached is
        // not lost.
        viewCommands.beforeApply(command)
        // Leaving here skips both the view calls and afterApply, so the command waits in
        // viewCommands for the next attach.
        if (hasNotView()) return
        for (view in views) view.updateTimeView(startHour, startMinute, endHour, endMinute)
        // Nothing is removed under this strategy, so the times stay ready to be replayed.
        viewCommands.afterApply(command)
    }

    /**
     * goBack is one-shot. Called while detached, it runs once on the next attach and never again,
     * so a view attached after that is not sent back a second time.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack()
        viewCommands.afterApply(command)
    }

    /**
     * The three validation errors are one-shot, so an error that has already been shown is not
     * shown again to a view that attaches afterwards.
     */
    override fun showEmptyStartIntervalError() {
        val command = ShowEmptyStartIntervalErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyStartIntervalError()
        viewCommands.afterApply(command)
    }

    override fun showEmptyEndIntervalError() {
        val command = ShowEmptyEndIntervalErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyEndIntervalError()
        viewCommands.afterApply(command)
    }

    override fun showInvalidIntervalError() {
        val command = ShowInvalidIntervalErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInvalidIntervalError()
        viewCommands.afterApply(command)
    }

    /**
     * All four parts are non-null here, unlike in updateTimeView. The command keeps them so a
     * deferred run finishes with the same values.
     */
    override fun setResultAndFinish(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        val command = SetResultAndFinishCommand(startHour, startMinute, endHour, endMinute)
        viewCommands.beforeApply(command)
        // If this returns early, the result waits in the queue and is delivered by the first view
        // to attach.
        if (hasNotView()) return
        for (view in views) view.setResultAndFinish(startHour, startMinute, endHour, endMinute)
        viewCommands.afterApply(command)
    }

    /**
     * Each showProgress overload is its own one-shot command class, sharing the tag
     * "showProgress". One-shot commands are removed only after they run, so a show and a hide both
     * made while detached are both run, in that order, on the next attach.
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
     * Once a view has received hideProgress, the command is dropped; a later view is not told to
     * hide a progress it never showed.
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
     * showErrorLoadView and hideErrorLoadView stay queued side by side, and each replaces only its
     * own earlier command. They replay in queue order, so show followed by hide replays as show
     * then hide, leaving the error view hidden.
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
     * title may be null. It reaches the views unchanged and is also stored for a deferred run.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * The fields hold the call's arguments so apply repeats the exact call on a later view. The
     * string is the command tag, and the class is the strategy viewCommands uses for it.
     */
    inner class UpdateTimeViewCommand(val startHour: Int?, val startMinute: Int?, val endHour: Int?, val endMinute: Int?) : ViewCommand<WorkingIntervalView>("updateTimeView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.updateTimeView(startHour, startMinute, endHour, endMinute)
    }

    inner class GoBackCommand : ViewCommand<WorkingIntervalView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.goBack()
    }

    inner class ShowEmptyStartIntervalErrorCommand : ViewCommand<WorkingIntervalView>("showEmptyStartIntervalError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showEmptyStartIntervalError()
    }

    inner class ShowEmptyEndIntervalErrorCommand : ViewCommand<WorkingIntervalView>("showEmptyEndIntervalError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showEmptyEndIntervalError()
    }

    inner class ShowInvalidIntervalErrorCommand : ViewCommand<WorkingIntervalView>("showInvalidIntervalError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showInvalidIntervalError()
    }

    /**
     * This is one-shot: once apply has run and afterApply has removed it, no view receives this
     * result again.
     */
    inner class SetResultAndFinishCommand(val startHour: Int, val startMinute: Int, val endHour: Int, val endMinute: Int) : ViewCommand<WorkingIntervalView>("setResultAndFinish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.setResultAndFinish(startHour, startMinute, endHour, endMinute)
    }

    inner class ShowProgressCommand : ViewCommand<WorkingIntervalView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showProgress()
    }

    /**
     * The suffix only separates the overloads' command classes; the tag is still "showProgress".
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<WorkingIntervalView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<WorkingIntervalView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<WorkingIntervalView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<WorkingIntervalView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<WorkingIntervalView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<WorkingIntervalView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<WorkingIntervalView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<WorkingIntervalView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showNoInternetConnectionError()
    }

    /**
     * Like updateTimeView, this stays queued, so the error view's state survives a new attach.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<WorkingIntervalView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<WorkingIntervalView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<WorkingIntervalView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<WorkingIntervalView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<WorkingIntervalView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<WorkingIntervalView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.onUpdateAvailable(remoteConfig)
    }

    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<WorkingIntervalView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingIntervalView) = view.alertError(title, message)
    }
}
