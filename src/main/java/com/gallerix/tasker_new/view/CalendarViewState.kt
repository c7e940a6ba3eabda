/*
 * Implements CalendarView as a relay that records each call as a command object and forwards it to
 * every attached view. Each public method builds its command and lets viewCommands file it by the
 * command's strategy. It returns early when no view is attached; otherwise it calls the same
 * method on each view and then lets viewCommands finish the strategy. The queue kept in
 * viewCommands is the shared state: commands still in it are replayed through their apply method
 * to a view that attaches later. The nested command classes only hold the arguments and repeat the
 * call in apply.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderMainAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse

import java.util.Calendar
import java.util.Date

import kotlin.ranges.IntRange

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the calendar view while views come and go, so callers can invoke CalendarView
 * methods at any time, even with no screen attached.
 */
class `CalendarView$$State` : MvpViewState<CalendarView>(), CalendarView {

    /**
     * For one-execution calls, beforeApply queues the command and only afterApply removes it.
     * Skipping afterApply when no view is attached leaves the day info waiting for the next view.
     */
    override fun setupSelectedDayInfo(selectedDay: Calendar) {
        val command = SetupSelectedDayInfoCommand(selectedDay)
        // Must run before the view check so the command is queued even when there is no view to
        // receive it.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, which is what keeps the queued command alive.
        if (hasNotView()) { return }

        // With two views attached, both get the call, in the iteration order of views, before the
        // command is cleared.
        for (view in views) {
            view.setupSelectedDayInfo(selectedDay)
        }

        // For one-execution commands this drops the command again, so a view that attaches later
        // does not see this day a second time.
        viewCommands.afterApply(command)
    }

    /**
     * apply runs only when viewCommands replays the queue to a newly attached view; it repeats the
     * call with the captured Calendar.
     */
    inner class SetupSelectedDayInfoCommand(val arg0: Calendar) : ViewCommand<CalendarView>("setupSelectedDayInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.setupSelectedDayInfo(arg0)
        }
    }

    /**
     * The range and the chosen count travel together in one command, so a replay shows both values
     * from the same call.
     */
    override fun showAcceptOrdersSettings(intervalDysAhead: IntRange, selectedDaysAhead: Int) {
        val command = ShowAcceptOrdersSettingsCommand(intervalDysAhead, selectedDaysAhead)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.showAcceptOrdersSettings(intervalDysAhead, selectedDaysAhead)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAcceptOrdersSettingsCommand(val arg0: IntRange, val arg1: Int) : ViewCommand<CalendarView>("showAcceptOrdersSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showAcceptOrdersSettings(arg0, arg1)
        }
    }

    /**
     * The command keeps the Date object passed in, not a copy made here, so a replay sees that
     * object as it is at replay time.
     */
    override fun openWorkingDayScreen(date: Date) {
        val command = OpenWorkingDayScreenCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.openWorkingDayScreen(date)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenWorkingDayScreenCommand(val arg0: Date) : ViewCommand<CalendarView>("openWorkingDayScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.openWorkingDayScreen(arg0)
        }
    }

    /**
     * beforeApply drops any earlier ChangeVisibilityMsgPlaceholderCommand and appends this one,
     * and afterApply leaves it queued. After calls with false and then true, a new view receives
     * only true.
     */
    override fun changeVisibilityMsgPlaceholder(visible: Boolean) {
        val command = ChangeVisibilityMsgPlaceholderCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.changeVisibilityMsgPlaceholder(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class ChangeVisibilityMsgPlaceholderCommand(val arg0: Boolean) : ViewCommand<CalendarView>("changeVisibilityMsgPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.changeVisibilityMsgPlaceholder(arg0)
        }
    }

    /**
     * Each attaching view is handed the newest adapter again, because the command stays queued; an
     * older SetupAdapterCommand is replaced, not replayed.
     */
    override fun setupAdapter(adapter: OrderMainAdapter) {
        val command = SetupAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.setupAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because it stays in the queue, this command keeps a reference to the adapter until a newer
     * setupAdapter call replaces it.
     */
    inner class SetupAdapterCommand(val arg0: OrderMainAdapter) : ViewCommand<CalendarView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.setupAdapter(arg0)
        }
    }

    /**
     * Queued apart from setupAdapter because it is its own command class, so replacing one adapter
     * never drops the other.
     */
    override fun setNewOrdersAdapter(adapter: OrderMainAdapter) {
        val command = SetNewOrdersAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.setNewOrdersAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    inner class SetNewOrdersAdapterCommand(val arg0: OrderMainAdapter) : ViewCommand<CalendarView>("setNewOrdersAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.setNewOrdersAdapter(arg0)
        }
    }

    /**
     * For example, openOrderDetails(42) with the screen detached stays queued and opens order 42
     * once a view attaches. With a view attached, it opens at once and is not kept.
     */
    override fun openOrderDetails(orderId: Int) {
        val command = OpenOrderDetailsCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.openOrderDetails(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenOrderDetailsCommand(val arg0: Int) : ViewCommand<CalendarView>("openOrderDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.openOrderDetails(arg0)
        }
    }

    /**
     * msg is an Int passed through unchanged; the command stores it so a dialog requested with no
     * view attached still opens once on attach.
     */
    override fun openFreeTimeInfoDialog(msg: Int) {
        val command = OpenFreeTimeInfoDialogCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.openFreeTimeInfoDialog(msg)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenFreeTimeInfoDialogCommand(val arg0: Int) : ViewCommand<CalendarView>("openFreeTimeInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.openFreeTimeInfoDialog(arg0)
        }
    }

    /**
     * Counts are one-execution, so a view that attaches after the count was delivered does not
     * receive it again from this queue.
     */
    override fun setNewOrdersCount(count: Int) {
        val command = SetNewOrdersCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.setNewOrdersCount(count)
        }

        viewCommands.afterApply(command)
    }

    inner class SetNewOrdersCountCommand(val arg0: Int) : ViewCommand<CalendarView>("setNewOrdersCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.setNewOrdersCount(arg0)
        }
    }

    override fun setOrdersCount(count: Int) {
        val command = SetOrdersCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.setOrdersCount(count)
        }

        viewCommands.afterApply(command)
    }

    inner class SetOrdersCountCommand(val arg0: Int) : ViewCommand<CalendarView>("setOrdersCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.setOrdersCount(arg0)
        }
    }

    /**
     * From here on the methods are the BaseView calls, relayed the same way as the
     * calendar-specific ones.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<CalendarView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showProgress()
        }
    }

    /**
     * This overload of showProgress gets its own command class, ShowProgress1Command, so the queue
     * can tell the String form from the others.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the name showProgress with ShowProgressCommand and ShowProgress2Command. Under the
     * one-execution strategy that name does not merge them, so each call stays a separate queued
     * entry.
     */
    inner class ShowProgress1Command(val arg0: String) : ViewCommand<CalendarView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showProgress(arg0)
        }
    }

    override fun showProgress(resId: Int) {
        val command = ShowProgress2Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.showProgress(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val arg0: Int) : ViewCommand<CalendarView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showProgress(arg0)
        }
    }

    /**
     * Also one-execution. If showProgress and hideProgress are both called while detached, a new
     * view receives both in call order and ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<CalendarView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.hideProgress()
        }
    }

    /**
     * The String and Int toast overloads are separate command classes, so their queued calls
     * replay in the order they were made.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val arg0: String) : ViewCommand<CalendarView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.toastShort(arg0)
        }
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.toastShort(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val arg0: Int) : ViewCommand<CalendarView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.toastShort(arg0)
        }
    }

    /**
     * Like toastShort, a long toast requested while no view is attached is shown once by the next
     * view to attach.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val arg0: String) : ViewCommand<CalendarView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.toastLong(arg0)
        }
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.toastLong(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val arg0: Int) : ViewCommand<CalendarView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.toastLong(arg0)
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<CalendarView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showNoInternetConnectionError()
        }
    }

    /**
     * Add-to-end-single keeps at most one ShowErrorLoadViewCommand in the queue. It stays after
     * delivery, so every later view shows the error state too.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.showErrorLoadView()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorLoadViewCommand : ViewCommand<CalendarView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showErrorLoadView()
        }
    }

    /**
     * This is a different class from ShowErrorLoadViewCommand, so both may stay queued. After show
     * then hide, the queue ends with hide, and a new view replays show followed by hide, ending
     * hidden.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.hideErrorLoadView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideErrorLoadViewCommand : ViewCommand<CalendarView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.hideErrorLoadView()
        }
    }

    /**
     * The alert is raised once, by the current views or else by the next view to attach.
     */
    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.showNewAuthOnOtherDeviceAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<CalendarView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    /**
     * Navigation with no arguments; it is kept only until one delivery, so it cannot reopen the
     * splash screen on a later attach.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<CalendarView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * orderId is stored as given and passed back in apply; no check is made on its value here.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val arg0: Int) : ViewCommand<CalendarView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.openCreateReviewScreen(arg0)
        }
    }

    /**
     * The response object is held by reference in OnUpdateAvailableCommand until delivery.
     */
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.onUpdateAvailable(response)
        }

        viewCommands.afterApply(command)
    }

    inner class OnUpdateAvailableCommand(val arg0: RemoteUpdateResponse) : ViewCommand<CalendarView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.onUpdateAvailable(arg0)
        }
    }

    /**
     * title may be null and is passed through as null to each view and on replay; message may not
     * be null.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }

        for (view in views) {
            view.alertError(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertErrorCommand(val arg0: String?, val arg1: String) : ViewCommand<CalendarView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.alertError(arg0, arg1)
        }
    }
}
