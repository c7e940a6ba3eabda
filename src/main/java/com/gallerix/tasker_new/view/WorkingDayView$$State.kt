/*
 * Records each WorkingDayView call as a Moxy command, so a view that attaches later still receives
 * the calls it missed. Every override builds one command and passes it to
 * viewCommands.beforeApply. It then forwards the call to each attached view and calls afterApply
 * with that same command. With no view attached it returns right after beforeApply, and the
 * command stays queued for replay. Each inner command class stores the call's arguments, and its
 * apply repeats the call on one view. The strategy class given to each command decides what the
 * queue keeps: AddToEndSingleStrategy keeps only the newest command of its kind, and
 * OneExecutionStateStrategy drops a command once it has run.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.TimeIntervalAdapter
import com.gallerix.tasker_new.adapter.WorkingDayRepeatsAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.local.WorkingDay
import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import java.util.Calendar
import java.util.Date

// The same command instance goes to beforeApply and afterApply so the strategy can find it again.
class `WorkingDayView$$State`: MvpViewState<WorkingDayView>(), WorkingDayView {

    /**
     * Queued with AddToEndSingleStrategy, so calling this twice leaves only the second adapter in
     * the queue. A view that attaches later is then bound once to the latest adapter, not to every
     * adapter in turn.
     */
    override fun setupTimeIntervals(adapter: TimeIntervalAdapter) {
        val command = SetupTimeIntervalsCommand(adapter)
        viewCommands.beforeApply(command)

        // With no view attached the method stops here. beforeApply has already queued the command,
        // and because afterApply is skipped it stays there until a view attaches and the queue is
        // replayed to it.
        if(hasNotView()) return

        for (view in  views) {
            view.setupTimeIntervals(adapter)
        }
        // Runs after the loop, so a OneExecutionStateStrategy command is dropped only once at
        // least one view has received it; an AddToEndSingleStrategy command stays queued for views
        // that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the adapter so apply can repeat the call on any single view during replay; the string
     * passed to ViewCommand is the command's tag.
     */
    inner class SetupTimeIntervalsCommand(val adapter: TimeIntervalAdapter) : ViewCommand<WorkingDayView>("setupTimeIntervals", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingDayView) {
            view.setupTimeIntervals(adapter)
        }

    }

    /**
     * The four hour and minute values are nullable and reach the view unchanged, nulls included.
     * The command is one-shot, so once it has been delivered, a view that attaches later does not
     * open the screen again.
     */
    override fun openWorkingIntervalScreen(
        startHour: Int?,
        startMinute: Int?,
        endHour: Int?,
        endMinute: Int?
    ) {
        val command = OpenWorkingIntervalScreenCommand(startHour, startMinute, endHour, endMinute)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in  views) {
            view.openWorkingIntervalScreen(startHour, startMinute, endHour, endMinute)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenWorkingIntervalScreenCommand(
        val startHour: Int?,
        val startMinute: Int?,
        val endHour: Int?,
        val endMinute: Int?
    ) : ViewCommand<WorkingDayView>("openWorkingIntervalScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) {
            view.openWorkingIntervalScreen(startHour, startMinute, endHour, endMinute)
        }

    }

    /**
     * One-shot: if no view is attached when this runs, the dialog opens on the first view to
     * attach, and not again after that.
     */
    override fun openDatePickerDialog(calendar: Calendar) {
        val command = OpenDatePickerDialogCommand(calendar)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.openDatePickerDialog(calendar)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenDatePickerDialogCommand(val calendar: Calendar) : ViewCommand<WorkingDayView>("openDatePickerDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.openDatePickerDialog(calendar)

    }

    /**
     * Only the newest setupDate is kept. For example, setupDate(d1) then setupDate(d2) leaves just
     * the d2 command, so a view attached later shows d2.
     */
    override fun setupDate(date: Date) {
        val command = SetupDateCommand(date)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.setupDate(date)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupDateCommand(val date: Date) : ViewCommand<WorkingDayView>("setupDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.setupDate(date)

    }

    /**
     * One-shot navigation. Because it goes through the queue, a goBack issued while no view is
     * attached still runs once on the next view that attaches.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.goBack()
        }

        viewCommands.afterApply(command)
    }

    inner class GoBackCommand : ViewCommand<WorkingDayView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.goBack()

    }

    override fun showReplaceDateDialog(date: Date) {
        val command = ShowReplaceDateDialogCommand(date)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.showReplaceDateDialog(date)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowReplaceDateDialogCommand(val date: Date) : ViewCommand<WorkingDayView>("showReplaceDateDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showReplaceDateDialog(date)

    }

    /**
     * The command keeps the date and the same intervals list object it was given; replay hands
     * that object to the view.
     */
    override fun openDuplicateScreen(
        date: Date,
        intervals: List<WorkingDayTimeInterval>
    ) {
        val command = OpenDuplicateScreenCommand(date, intervals)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.openDuplicateScreen(date, intervals)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenDuplicateScreenCommand(
        val date: Date,
        val intervals: List<WorkingDayTimeInterval>
    ) : ViewCommand<WorkingDayView>("openDuplicateScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.openDuplicateScreen(date, intervals)
    }

    /**
     * The WorkingDay and the repeat adapter travel in one command, so replay restores them
     * together. A newer setupWorkingDay replaces the older one in the queue.
     */
    override fun setupWorkingDay(workingDay: WorkingDay, workingDayRepeatAdapter: WorkingDayRepeatsAdapter){
        val command = SetupWorkingDayCommand(workingDay, workingDayRepeatAdapter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return
        for (view in views) {
            view.setupWorkingDay(workingDay, workingDayRepeatAdapter)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupWorkingDayCommand(
        val workingDay: WorkingDay,
        val workingDayRepeatAdapter: WorkingDayRepeatsAdapter
    ) : ViewCommand<WorkingDayView>("setupWorkingDay", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingDayView) {
            view.setupWorkingDay(workingDay, workingDayRepeatAdapter)
        }

    }

    override fun showDeleteConfirmation() {
        val command = ShowDeleteConfirmationCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return


        for (view in views){
            view.showDeleteConfirmation()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; replay just repeats the call once.
     */
    inner class ShowDeleteConfirmationCommand : ViewCommand<WorkingDayView>("showDeleteConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showDeleteConfirmation()

    }

    /**
     * Only the checked flag is stored, and the last value wins. For example, true then false
     * replays just false.
     */
    override fun setupRepeat(checked: Boolean) {
        val command = SetupRepeatCommand(checked)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for( view in views){
            view.setupRepeat(checked)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupRepeatCommand(val checked: Boolean) : ViewCommand<WorkingDayView>("setupRepeat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.setupRepeat(checked)

    }

    /**
     * One-shot warning; if no view is attached when it is issued, the next view to attach shows
     * it.
     */
    override fun showWarningDeleteRepeatsForWorkingDay() {
        val command = ShowWarningDeleteRepeatsForWorkingDayCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showWarningDeleteRepeatsForWorkingDay()
        }

        viewCommands.afterApply(command)

    }

    inner class ShowWarningDeleteRepeatsForWorkingDayCommand : ViewCommand<WorkingDayView>("showWarningDeleteRepeatsForWorkingDay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showWarningDeleteRepeatsForWorkingDay()

    }

    /**
     * The action lambda stays inside the command until it is delivered, so anything it captures
     * stays reachable while it waits in the queue.
     */
    override fun showSaveDialog(action: () -> Unit) {
        val command = ShowSaveDialogCommand(action)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.showSaveDialog(action)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSaveDialogCommand(val action: () -> Unit) : ViewCommand<WorkingDayView>("showSaveDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showSaveDialog(action)

    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<WorkingDayView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showProgress()

    }

    /**
     * The three showProgress overloads share the tag "showProgress" but use separate command
     * classes: ShowProgressCommand with no argument, ShowProgress1Command for a String, and
     * ShowProgress2Command for an Int resource id. All three are one-shot.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<WorkingDayView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) {
            view.showProgress(message)
        }

    }

    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageRes: Int) : ViewCommand<WorkingDayView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showProgress(messageRes)

    }

    /**
     * hideProgress is one-shot too. So a showProgress followed by hideProgress while no view is
     * attached replays both, in call order, to the next view.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<WorkingDayView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.hideProgress()

    }

    /**
     * The toasts split the same way: a String message and an Int resource id get separate command
     * classes, ToastShortCommand and ToastShort1Command, with ToastLongCommand and
     * ToastLong1Command below.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val message: String) : ViewCommand<WorkingDayView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.toastShort(message)

    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageRes: Int) : ViewCommand<WorkingDayView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.toastShort(messageRes)

    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<WorkingDayView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.toastLong(message)

    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageRes: Int) : ViewCommand<WorkingDayView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.toastLong(messageRes)

    }

    /**
     * One-shot like the toasts; a view attached later sees the error once.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<WorkingDayView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showNoInternetConnectionError()

    }

    /**
     * showErrorLoadView and hideErrorLoadView are each kept latest-only. For example, show, hide,
     * show leaves hide then show in the queue, so a new view ends with the error view shown.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.showErrorLoadView()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorLoadViewCommand : ViewCommand<WorkingDayView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showErrorLoadView()

    }

    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.hideErrorLoadView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideErrorLoadViewCommand : ViewCommand<WorkingDayView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.hideErrorLoadView()

    }

    /**
     * The session alert and the splash navigation below are one-shot, so a later view gets each of
     * them at most once after it has been delivered.
     */
    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.showNewAuthOnOtherDeviceAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand :
        ViewCommand<WorkingDayView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.showNewAuthOnOtherDeviceAlert()
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<WorkingDayView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.openSplashScreenInNewFlow()
    }

    override fun openCreateReviewScreen(code: Int) {
        val command = OpenCreateReviewScreenCommand(code)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.openCreateReviewScreen(code)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val code: Int) :
        ViewCommand<WorkingDayView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.openCreateReviewScreen(code)
    }

    /**
     * The response object is held by the one-shot command until a view receives it.
     */
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.onUpdateAvailable(response)
        }

        viewCommands.afterApply(command)
    }

    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse) :
        ViewCommand<WorkingDayView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.onUpdateAvailable(response)
    }

    /**
     * title may be null and is forwarded unchanged; message is non-null.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views){
            view.alertError(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertErrorCommand(
        val title: String?,
        val message: String
    ) :
        ViewCommand<WorkingDayView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WorkingDayView) =
            view.alertError(title, message)
    }

}
