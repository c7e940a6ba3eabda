/*
 * Stands between a presenter and the weekly schedule screen: each WeeklyScheduleView call is
 * wrapped in a ViewCommand, handed to the Moxy command queue, then run on every attached view. The
 * queue lets a view that attaches later, for example one recreated after rotation, catch up,
 * because MvpViewState replays the queued commands when a view attaches. Each command's strategy
 * decides what stays queued. AddToEndSingleStrategy keeps only the newest command of its class.
 * OneExecutionStateStrategy keeps a command only until it has run once. Every override follows the
 * same order: build the command, beforeApply, stop if no view is attached, dispatch, afterApply.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.WeeklyScheduleAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import java.util.Date
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements WeeklyScheduleView itself, so the presenter calls it exactly as it would call the
 * screen. views and viewCommands come from MvpViewState and are shared by all the overrides below.
 */
class `WeeklyScheduleView$$State` : MvpViewState<WeeklyScheduleView>(), WeeklyScheduleView {
    override fun setTimes(days: List<String>) {
        val command = SetTimesCommand(days)
        // Queues the command under its strategy before anything runs, so the call is remembered
        // even with no view attached. For setTimes a newer call replaces the older one: headers A
        // and then B leave only B to replay.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here and afterApply is skipped, so the command
        // stays queued and runs when a view next attaches.
        if (hasNotView()) return
        // Each attached view receives the same arguments the command holds, so a live view and a
        // later replay see identical values.
        for (view in views) view.setTimes(days)
        // Runs only after the views have handled the call. A one-execution command leaves the
        // queue here, while an add-to-end-single command stays for replay.
        viewCommands.afterApply(command)
    }

    /**
     * The adapter reference and the row index are queued together. A later call drops the earlier
     * pair, so calls with rows 3 and then 8 replay only row 8 with the newer adapter.
     */
    override fun setAdapter(adapter: WeeklyScheduleAdapter, scrollTo: Int) {
        val command = SetAdapterCommand(adapter, scrollTo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setAdapter(adapter, scrollTo)
        viewCommands.afterApply(command)
    }

    /**
     * A one-shot navigation. With no view attached, the date waits in the queue and fires once on
     * the next attach. With a view attached it runs now and afterApply removes it, so a later
     * reattach does not open the screen again.
     */
    override fun openWorkDayIntervals(time: Date) {
        val command = OpenWorkDayIntervalsCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openWorkDayIntervals(time)
        viewCommands.afterApply(command)
    }

    /**
     * Each of the three showProgress overloads has its own command class, so the overloads queue
     * independently of one another.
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
     * Progress commands are one-shot. If show and hide are both called while no view is attached,
     * they replay in call order, so show followed by hide ends hidden.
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
     * Show and hide are separate classes under AddToEndSingleStrategy, so both can sit in the
     * queue at once. Each call moves its own class to the end. The sequence show, hide, show
     * leaves hide then show, and the replay ends with the error view visible.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Calling hide moves the hide command behind any queued show, so a replay ends with the error
     * view hidden.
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
     * title may be null and is passed to each view unchanged. The alert is one-shot, so a
     * reattached view does not show it again.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Replay form of setTimes. It holds the days list until a newer SetTimesCommand takes its
     * place.
     */
    inner class SetTimesCommand(val days: List<String>) : ViewCommand<WeeklyScheduleView>("setTimes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.setTimes(days)
    }

    /**
     * apply repeats the original call with the stored adapter and row, so a reattached view is
     * scrolled to the same row the presenter last asked for.
     */
    inner class SetAdapterCommand(val adapter: WeeklyScheduleAdapter, val scrollTo: Int) : ViewCommand<WeeklyScheduleView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.setAdapter(adapter, scrollTo)
    }

    /**
     * Leaves the queue once it has run, so the Date it holds is delivered by a single dispatch or
     * a single replay.
     */
    inner class OpenWorkDayIntervalsCommand(val time: Date) : ViewCommand<WeeklyScheduleView>("openWorkDayIntervals", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.openWorkDayIntervals(time)
    }

    inner class ShowProgressCommand : ViewCommand<WeeklyScheduleView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.showProgress()
    }

    /**
     * The numeric suffixes only tell the showProgress overloads apart. The string form and the
     * resource-id form are distinct commands.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<WeeklyScheduleView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<WeeklyScheduleView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<WeeklyScheduleView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<WeeklyScheduleView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<WeeklyScheduleView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<WeeklyScheduleView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<WeeklyScheduleView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<WeeklyScheduleView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.showNoInternetConnectionError()
    }

    /**
     * Stays queued until another ShowErrorLoadViewCommand replaces it. A HideErrorLoadViewCommand
     * does not remove it.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<WeeklyScheduleView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<WeeklyScheduleView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<WeeklyScheduleView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<WeeklyScheduleView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<WeeklyScheduleView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<WeeklyScheduleView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Carries the nullable title and the message together, so both reach the view in one call.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<WeeklyScheduleView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WeeklyScheduleView) = view.alertError(title, message)
    }
}
