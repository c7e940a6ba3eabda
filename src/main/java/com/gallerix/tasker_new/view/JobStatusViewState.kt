/*
 * Implements JobStatusView by wrapping each call in a command object, recording it in the Moxy
 * command queue, and then forwarding the call to every attached view. The command's strategy
 * decides what the queue keeps. An add-to-end-single command replaces an older queued command of
 * the same kind. A one-execution command stays queued only until it has run once. With no view
 * attached, a call returns after queuing, and a view that attaches later receives the queued
 * commands through each command's apply. Besides the six screen-specific calls, the class covers
 * the progress, toast, error and navigation calls inherited through BaseView.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.JobStatusTasksAdapter
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this generated class name.
class `JobStatusView$$State` : MvpViewState<JobStatusView>(), JobStatusView {

    /**
     * Holds the time string so the call can be replayed later through apply; "updateTimerView" is
     * the command's tag.
     */
    inner class UpdateTimerViewCommand(val time: String): ViewCommand<JobStatusView>("updateTimerView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.updateTimerView(time)
        }
    }
    override fun updateTimerView(time: String) {
        val command = UpdateTimerViewCommand(time)
        // Queuing happens before the view check, so the command is recorded even when no view is
        // attached; otherwise a timer update sent while the screen is away would be lost.
        viewCommands.beforeApply(command)
        // With no view, the method stops here and also skips afterApply, so the command waits in
        // the queue for the next view that attaches.
        if (hasNotView()) return

        // Attached views are called directly here rather than through the command's apply.
        for (view in views) {
            view.updateTimerView(time)
        }

        // Lets the strategy finish with the delivered command; under add-to-end-single the command
        // stays queued, so views attached later still get the last time.
        viewCommands.afterApply(command)
    }

    /**
     * Replaying this command gives a recreated view the same adapter instance, and a second setup
     * call replaces the first in the queue.
     */
    inner class SetupTasksAdapterCommand(val adapter: JobStatusTasksAdapter): ViewCommand<JobStatusView>("setupTasksAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.setupTasksAdapter(adapter)
        }
    }
    override fun setupTasksAdapter(adapter: JobStatusTasksAdapter) {
        val command = SetupTasksAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setupTasksAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under one-execution the success message leaves the queue once it has been shown, so
     * re-attaching the view does not show it again.
     */
    inner class ShowSuccessCompleteMsgCommand: ViewCommand<JobStatusView>("showSuccessCompleteMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.showSuccessCompleteMsg()
        }
    }
    override fun showSuccessCompleteMsg() {
        val command = ShowSuccessCompleteMsgCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSuccessCompleteMsg()
        }

        viewCommands.afterApply(command)
    }

    inner class GoBackCommand: ViewCommand<JobStatusView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.goBack()
        }
    }
    /**
     * A goBack sent while no view is attached waits in the queue, and the next view that attaches
     * navigates back once.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.goBack()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds references to all four arguments, so a delayed replay opens the sheet with the values
     * from call time; taskId and taskQuantity may be null and are passed through as given.
     */
    inner class OpenTaskConfirmationSheetCommand(val task: TaskRealm, val taskId: Int?, val taskName: String, val taskQuantity: Int?): ViewCommand<JobStatusView>("openTaskConfirmationSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.openTaskConfirmationSheet(task, taskId, taskName, taskQuantity)
        }
    }
    override fun openTaskConfirmationSheet(task: TaskRealm, taskId: Int?, taskName: String, taskQuantity: Int?) {
        val command = OpenTaskConfirmationSheetCommand(task, taskId, taskName, taskQuantity)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openTaskConfirmationSheet(task, taskId, taskName, taskQuantity)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The order id is kept so a view attached after the call can still open the add-service screen
     * once.
     */
    inner class OpenAddServiceCommand(val orderId: Int): ViewCommand<JobStatusView>("openAddService", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.openAddService(orderId)
        }
    }
    override fun openAddService(orderId: Int) {
        val command = OpenAddServiceCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openAddService(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<JobStatusView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.showProgress()
        }
    }
    /**
     * Progress display is one-execution, so after it has been delivered a re-attached view does
     * not get the spinner back from the queue.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showProgress" with the other two progress commands; the separate classes
     * keep the no-argument, text and numeric overloads apart, and each call is queued on its own.
     */
    inner class ShowProgress1Command(val message : String): ViewCommand<JobStatusView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.showProgress(message)
        }
    }
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageId: Int): ViewCommand<JobStatusView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.showProgress(messageId)
        }
    }
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand: ViewCommand<JobStatusView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.hideProgress()
        }
    }
    /**
     * If showProgress and hideProgress are both sent while no view is attached, both stay queued
     * and replay in call order on attach, so the view ends up hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text and numeric toasts share the tag "toastShort" but use separate classes so apply calls
     * the matching overload.
     */
    inner class ToastShortCommand(val message: String): ViewCommand<JobStatusView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.toastShort(message)
        }
    }
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageId: Int): ViewCommand<JobStatusView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.toastShort(messageId)
        }
    }
    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String): ViewCommand<JobStatusView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.toastLong(message)
        }
    }
    /**
     * A toast sent while no view is attached is shown once by the next view that attaches, then
     * removed from the queue.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageId: Int): ViewCommand<JobStatusView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.toastLong(messageId)
        }
    }
    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand: ViewCommand<JobStatusView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java){
        override fun apply(view: JobStatusView) {
            view.showNoInternetConnectionError()
        }
    }
    /**
     * One-execution, like the other alerts, so the error is not repeated when the view is
     * re-attached.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other errors, this one is add-to-end-single, so the error screen state survives
     * re-attachment. Show and hide are different kinds, so each keeps its own latest entry: show,
     * hide, show leaves hide then show queued, and a new view replays them in that order and ends
     * with the error view visible.
     */
    inner class ShowErrorLoadViewCommand: ViewCommand<JobStatusView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.showErrorLoadView()
        }
    }
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorLoadView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideErrorLoadViewCommand: ViewCommand<JobStatusView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.hideErrorLoadView()
        }
    }
    /**
     * Hiding does not remove a queued show, so both are replayed on attach and the one issued last
     * decides the final state.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideErrorLoadView()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand: ViewCommand<JobStatusView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }
    /**
     * Queued like the other one-shot alerts, so if no view is attached it is shown on the next
     * attach.
     */
    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNewAuthOnOtherDeviceAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand: ViewCommand<JobStatusView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.openSplashScreenInNewFlow()
        }
    }
    /**
     * Navigation to the splash flow runs at most once per call, even if the view is recreated
     * afterwards.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int): ViewCommand<JobStatusView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.openCreateReviewScreen(orderId)
        }
    }
    /**
     * Carries the order id for the review screen; like openAddService, it is delivered once and
     * then dropped from the queue.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse): ViewCommand<JobStatusView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.onUpdateAvailable(response)
        }
    }
    /**
     * Keeps a reference to the update response until a view has received it once.
     */
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.onUpdateAvailable(response)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertErrorCommand(val title: String?, val message: String): ViewCommand<JobStatusView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: JobStatusView) {
            view.alertError(title, message)
        }
    }
    /**
     * The title may be null and is forwarded as null; the message is always passed.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.alertError(title, message)
        }

        // Runs only when at least one view received the alert; under one-execution this removes it
        // from the queue.
        viewCommands.afterApply(command)
    }
}
