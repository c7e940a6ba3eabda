/*
 * Implements ScheduleView as a Moxy view state that sits between a presenter and any number of
 * attached views. Each call wraps its arguments in a ViewCommand and passes it to the command
 * queue's strategy. It then forwards the call to every attached view and tells the strategy that
 * delivery happened. Commands under AddToEndSingleStrategy stay queued, one per command class, so
 * a view that attaches later is replayed the latest state. OneExecutionStateStrategy commands are
 * removed once they reach a view. The inner command classes hold the arguments and replay them
 * through apply.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.ScheduleOrdersAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse

import java.util.Calendar
import java.util.Date

import kotlin.ranges.IntRange

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override below follows the same steps, and their order matters. beforeApply runs even when
 * no view is attached, so the command is recorded for replay. afterApply runs only once the call
 * has reached the views.
 */
class `ScheduleView$$State` : MvpViewState<ScheduleView>(), ScheduleView {
    /**
     * Builds a one-shot command for the chosen day. If no view is attached, it stays queued,
     * reaches the first view to attach, and is then removed.
     */
    override fun setupSelectedDayInfo(selectedDay: Calendar) {
        val command =
            SetupSelectedDayInfoCommand(
                selectedDay
            )
        // Queues the command first. Under OneExecutionStateStrategy it stays in the queue until
        // afterApply removes it.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and is delivered once when
        // a view attaches.
        if (hasNotView()) return

        // Several views may be attached at once, and each gets the same call with the same
        // arguments.
        for (view in views) {
            view.setupSelectedDayInfo(selectedDay)
        }

        // Reports delivery to the strategy. For one-shot commands this removes them, so a later
        // re-attach does not repeat them.
        viewCommands.afterApply(command)

    }


    /**
     * The range and the selected count pass through unchanged, and no bounds check happens here.
     * The dialog is one-shot.
     */
    override fun showAcceptOrdersSettings(intervalDysAhead: IntRange, selectedDaysAhead: Int) {
        val command =
            ShowAcceptOrdersSettingsCommand(
                intervalDysAhead,
                selectedDaysAhead
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAcceptOrdersSettings(intervalDysAhead, selectedDaysAhead)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Navigation is one-shot, so re-attaching a view, for example after the activity is recreated,
     * does not open the working-day screen again.
     */
    override fun openWorkingDayScreen(date: Date) {
        val command =
            OpenWorkingDayScreenCommand(
                date
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openWorkingDayScreen(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility is kept as state. AddToEndSingleStrategy keeps only the newest command of this
     * class, so calling with true and then false leaves just false queued, and a newly attached
     * view starts with the placeholder hidden.
     */
    override fun changeVisibilityMsgPlaceholder(visible: Boolean) {
        val command =
            ChangeVisibilityMsgPlaceholderCommand(
                visible
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.changeVisibilityMsgPlaceholder(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The queued command keeps this adapter instance, so a re-attached view receives the same
     * adapter object, with whatever data it holds by then.
     */
    override fun setupAdapter(adapter: ScheduleOrdersAdapter) {
        val command =
            SetupAdapterCommand(
                adapter
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so order details open once for this id and are not replayed.
     */
    override fun openOrderDetails(orderId: Int) {
        val command =
            OpenOrderDetailsCommand(
                orderId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openOrderDetails(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept as state, so a re-attached view shows the button that matches the last receivingOrders
     * value sent.
     */
    override fun setupReceivingOrdersBtn(receivingOrders: Boolean) {
        val command =
            SetupReceivingOrdersBtnCommand(
                receivingOrders
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupReceivingOrdersBtn(receivingOrders)
        }
        viewCommands.afterApply(command)
    }

    /**
     * msg is handed to the view as the same Int, and the dialog opens only once.
     */
    override fun openFreeTimeInfoDialog(msg: Int) {
        val command =
            OpenFreeTimeInfoDialogCommand(
                msg
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openFreeTimeInfoDialog(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * As with the placeholder, only the latest visibility for this button survives in the queue.
     */
    override fun changeVisibilityBtnEditWorkingDay(visible: Boolean) {
        val command =
            ChangeVisibilityBtnEditWorkingDayCommand(
                visible
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.changeVisibilityBtnEditWorkingDay(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads map to three command classes, so the queue tracks each
     * overload separately even though all share one tag.
     */
    override fun showProgress() {
        val command =
            ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        val command =
            ShowProgress1Command(
                message
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(messageRes: Int) {
        val command =
            ShowProgress2Command(
                messageRes
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is one-shot, like every showProgress command. None of them is replayed, so
     * nothing in the queue records whether progress is currently showing.
     */
    override fun hideProgress() {
        val command =
            HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot. A toast raised while no view is attached waits in the queue and appears
     * on the next attach.
     */
    override fun toastShort(message: String) {
        val command =
            ToastShortCommand(
                message
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toastShort(messageRes: Int) {
        val command =
            ToastShort1Command(
                messageRes
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastShort(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command =
            ToastLongCommand(
                message
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toastLong(messageRes: Int) {
        val command =
            ToastLong1Command(
                messageRes
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastLong(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot like the toasts, so the no-connection error appears once.
     */
    override fun showNoInternetConnectionError() {
        val command =
            ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other inherited calls here, the error-load view uses AddToEndSingleStrategy. It
     * stays queued after delivery and is replayed on every attach.
     */
    override fun showErrorLoadView() {
        val command =
            ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorLoadView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hide is a separate command class from show, so both can sit in the queue together, and
     * replay order decides the result. For example, the calls show, hide, show leave hide then
     * show queued, so a re-attached view ends up showing the error.
     */
    override fun hideErrorLoadView() {
        val command =
            HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideErrorLoadView()
        }
        viewCommands.afterApply(command)
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        val command =
            ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNewAuthOnOtherDeviceAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view that attaches after navigation does not restart the flow again.
     */
    override fun openSplashScreenInNewFlow() {
        val command =
            OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command =
            OpenCreateReviewScreenCommand(
                orderId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the response object until it is delivered.
     */
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command =
            OnUpdateAvailableCommand(
                response
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onUpdateAvailable(response)
        }
        viewCommands.afterApply(command)
    }

    /**
     * title may be null and is passed on as is, while message is never null.
     */
    override fun alertError(title: String?, message: String) {
        val command =
            AlertErrorCommand(
                title,
                message
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alertError(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds a reference to the Calendar passed in, so a later change to that Calendar before a
     * queued replay is what the view receives.
     */
    inner class SetupSelectedDayInfoCommand(val selectedDay: Calendar) : ViewCommand<ScheduleView>(
        "setupSelectedDayInfo",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.setupSelectedDayInfo(selectedDay)
        }
    }

    /**
     * The tag and strategy class given to ViewCommand repeat the method name and the strategy
     * named on ScheduleView. The constructor arguments become the fields that apply forwards.
     */
    inner class ShowAcceptOrdersSettingsCommand(
        val intervalDysAhead: IntRange,
        val selectedDaysAhead: Int
    ) :
        ViewCommand<ScheduleView>("showAcceptOrdersSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScheduleView) {
            view.showAcceptOrdersSettings(intervalDysAhead, selectedDaysAhead)
        }
    }

    inner class OpenWorkingDayScreenCommand(val date: Date) : ViewCommand<ScheduleView>(
        "openWorkingDayScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.openWorkingDayScreen(date)
        }
    }

    /**
     * Under AddToEndSingleStrategy a new instance of this class replaces the queued one, so at
     * most one placeholder command exists at a time.
     */
    inner class ChangeVisibilityMsgPlaceholderCommand(val visible: Boolean) : ViewCommand<ScheduleView>(
        "changeVisibilityMsgPlaceholder",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.changeVisibilityMsgPlaceholder(visible)
        }
    }

    /**
     * Being an inner class, each command also holds a reference to this view state.
     */
    inner class SetupAdapterCommand(val adapter: ScheduleOrdersAdapter) : ViewCommand<ScheduleView>(
        "setupAdapter",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.setupAdapter(adapter)
        }
    }

    inner class OpenOrderDetailsCommand(val orderId: Int) : ViewCommand<ScheduleView>(
        "openOrderDetails",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.openOrderDetails(orderId)
        }
    }

    /**
     * Only the newest instance is kept in the queue, so replay sets the button once with the last
     * value.
     */
    inner class SetupReceivingOrdersBtnCommand(val receivingOrders: Boolean) : ViewCommand<ScheduleView>(
        "setupReceivingOrdersBtn",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.setupReceivingOrdersBtn(receivingOrders)
        }
    }

    inner class OpenFreeTimeInfoDialogCommand(val msg: Int) : ViewCommand<ScheduleView>(
        "openFreeTimeInfoDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.openFreeTimeInfoDialog(msg)
        }
    }

    inner class ChangeVisibilityBtnEditWorkingDayCommand(val visible: Boolean) : ViewCommand<ScheduleView>(
        "changeVisibilityBtnEditWorkingDay",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.changeVisibilityBtnEditWorkingDay(visible)
        }
    }

    inner class ShowProgressCommand : ViewCommand<ScheduleView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.showProgress()
        }
    }

    /**
     * The numeric suffix separates overloads, while the tag stays the method name. apply calls the
     * String overload.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ScheduleView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.showProgress(message)
        }
    }

    /**
     * Carries the Int overload's argument. apply picks the matching overload by the field's type.
     */
    inner class ShowProgress2Command(val messageRes: Int) : ViewCommand<ScheduleView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.showProgress(messageRes)
        }
    }

    inner class HideProgressCommand : ViewCommand<ScheduleView>(
        "hideProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) : ViewCommand<ScheduleView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageRes: Int) : ViewCommand<ScheduleView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<ScheduleView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageRes: Int) : ViewCommand<ScheduleView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.toastLong(messageRes)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ScheduleView>(
        "showNoInternetConnectionError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.showNoInternetConnectionError()
        }
    }

    /**
     * Declared with AddToEndSingleStrategy, matching its override above. Most other commands for
     * inherited methods here use OneExecutionStateStrategy.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<ScheduleView>(
        "showErrorLoadView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.showErrorLoadView()
        }
    }

    /**
     * A separate class from the show command, so queuing it does not remove a queued show command.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<ScheduleView>(
        "hideErrorLoadView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.hideErrorLoadView()
        }
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<ScheduleView>(
        "showNewAuthOnOtherDeviceAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ScheduleView>(
        "openSplashScreenInNewFlow",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ScheduleView>(
        "openCreateReviewScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse) : ViewCommand<ScheduleView>(
        "onUpdateAvailable",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.onUpdateAvailable(response)
        }
    }

    /**
     * title stays nullable in both the field and the apply call, matching the overridden method.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<ScheduleView>(
        "alertError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScheduleView) {
            view.alertError(title, message)
        }
    }
}
