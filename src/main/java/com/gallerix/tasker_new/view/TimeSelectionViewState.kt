/*
 * Relays a time-picker presenter's calls to whatever views are attached, first recording each call
 * as a command in viewCommands so that a view attaching later can be brought up to date by replay.
 * Hour, minute and interval setup keep only their latest value in the queue. The change notices,
 * progress, toasts, alerts and navigation are delivered once and then dropped. Each method builds
 * its command, queues it, returns early if there is no view, and otherwise forwards to every view
 * before afterApply.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * This class implements TimeSelectionView, so the presenter can use it in place of a view. The
 * views set may hold several attached views at once, and each one receives every forwarded call.
 */
class `TimeSelectionView$$State` : MvpViewState<TimeSelectionView>(), TimeSelectionView {
    override fun setupHour(hour: Int) {
        val command = SetupHourCommand(hour)
        // Queuing happens before the attach check. With AddToEndSingle, setupHour(9) then
        // setupHour(17) leaves a single SetupHourCommand carrying 17, so a view attaching
        // afterwards is set to 17 only.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupHour(hour)
        viewCommands.afterApply(command)
    }

    /**
     * Minute has its own command class, so it is restored apart from the hour, and both survive in
     * the queue side by side.
     */
    override fun setupMinute(minute: Int) {
        val command = SetupMinuteCommand(minute)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupMinute(minute)
        viewCommands.afterApply(command)
    }

    override fun notifyHourChanged(intervalPosition: Int, hour: Int) {
        val command = NotifyHourChangedCommand(intervalPosition, hour)
        // notifyHourChanged is OneExecution. Called as (1, 8) with no view attached, the command
        // stays queued because the early return skips afterApply, and the next attached view
        // receives notifyHourChanged(1, 8) once.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.notifyHourChanged(intervalPosition, hour)
        // afterApply removes the notice from the queue once it has been forwarded, so a later
        // attach does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * The minute travels with intervalPosition, so a queued notice still names the side of the
     * interval it changed.
     */
    override fun notifyMinuteChanged(intervalPosition: Int, minute: Int) {
        val command = NotifyMinuteChangedCommand(intervalPosition, minute)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.notifyMinuteChanged(intervalPosition, minute)
        viewCommands.afterApply(command)
    }

    /**
     * Only the last position is kept: setupIntervalUI(0) then setupIntervalUI(1) replays only 1.
     */
    override fun setupIntervalUI(intervalPosition: Int) {
        val command = SetupIntervalUICommand(intervalPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupIntervalUI(intervalPosition)
        viewCommands.afterApply(command)
    }

    /**
     * The inherited progress calls are all OneExecution here. Pending ones replay in call order,
     * so showProgress then hideProgress while detached is replayed as showProgress followed by
     * hideProgress.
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
     * Toasts follow the same deliver-once rule, so a toast requested while detached appears on the
     * next attach and not on the attaches after it.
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
     * Error load view show and hide are separate AddToEndSingle classes. After show then hide,
     * both stay queued with hide last, so replay ends with hide.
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

    /**
     * This alert is delivered once, like the others, so a view that attaches twice gets it only on
     * the first attach.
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

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * remoteConfig rides in the command, so the deferred call passes the view the same object the
     * presenter gave.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * apply is what the queue invokes when replaying to an attaching view, and it repeats the live
     * call above with the stored hour.
     */
    inner class SetupHourCommand(val hour: Int) : ViewCommand<TimeSelectionView>("setupHour", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.setupHour(hour)
    }

    inner class SetupMinuteCommand(val minute: Int) : ViewCommand<TimeSelectionView>("setupMinute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.setupMinute(minute)
    }

    /**
     * The command stores both arguments, so replay calls notifyHourChanged with the original pair.
     */
    inner class NotifyHourChangedCommand(val intervalPosition: Int, val hour: Int) : ViewCommand<TimeSelectionView>("notifyHourChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.notifyHourChanged(intervalPosition, hour)
    }

    inner class NotifyMinuteChangedCommand(val intervalPosition: Int, val minute: Int) : ViewCommand<TimeSelectionView>("notifyMinuteChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.notifyMinuteChanged(intervalPosition, minute)
    }

    /**
     * AddToEndSingle here matches the annotation on setupIntervalUI. The strategy given to
     * ViewCommand decides how the queue treats the command.
     */
    inner class SetupIntervalUICommand(val intervalPosition: Int) : ViewCommand<TimeSelectionView>("setupIntervalUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.setupIntervalUI(intervalPosition)
    }

    inner class ShowProgressCommand : ViewCommand<TimeSelectionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.showProgress()
    }

    /**
     * Suffixes 1 and 2 split the showProgress overloads into separate classes that share one tag.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<TimeSelectionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<TimeSelectionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<TimeSelectionView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<TimeSelectionView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<TimeSelectionView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<TimeSelectionView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<TimeSelectionView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<TimeSelectionView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.showNoInternetConnectionError()
    }

    /**
     * This command is kept as AddToEndSingle, unlike most inherited commands, so the error load
     * state reaches a later view.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<TimeSelectionView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<TimeSelectionView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<TimeSelectionView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<TimeSelectionView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.openSplashScreenInNewFlow()
    }

    /**
     * orderId is fixed when the command is built, so a deferred opening uses the id from the
     * original call.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<TimeSelectionView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<TimeSelectionView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * title stays nullable through the command and reaches the view as given.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<TimeSelectionView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TimeSelectionView) = view.alertError(title, message)
    }
}
