/*
 * Buffers every NotificationsView call, including those inherited through BaseView, as a command
 * object so the screen's state survives while no view is attached. Each public method wraps its
 * arguments in a ViewCommand and passes it to viewCommands.beforeApply, which updates the queue
 * according to the command's strategy. It then forwards the call to each attached view and calls
 * afterApply. When a view attaches later, Moxy replays the queued commands on it through each
 * command's apply. AddToEndSingleStrategy commands keep only the latest call of their class, while
 * OneExecutionStateStrategy commands run once and are then dropped.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.NotificationsSettingsAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the NotificationsView that a presenter calls into. The views set holds the attached
 * screens, and viewCommands holds the queue that every method below shares.
 */
class `NotificationsView$$State`: MvpViewState<NotificationsView>(), NotificationsView {
    /**
     * Captures one setProgressVisibility argument so the call can be replayed; apply just repeats
     * it on the given view.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<NotificationsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // Queues the command before the attachment check so the call is not lost when no view is
        // present. Under AddToEndSingleStrategy, any earlier SetProgressVisibilityCommand is
        // removed and this one is appended.
        viewCommands.beforeApply(command)
        // With no attached view the method ends here, skipping afterApply, and the queued command
        // is delivered on the next attach.
        if (hasNotView()) return
        // Every currently attached view receives the call directly, not through the command
        // object.
        for (view in views) view.setProgressVisibility(isVisible)
        // afterApply lets the strategy act once the command has reached live views; for
        // AddToEndSingleStrategy the command stays queued for later re-attaches.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same pattern as the progress command. Calling setErrorVisibility(true) and then
     * (false) leaves only the false command queued, so a re-attached view ends with the error
     * hidden.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean): ViewCommand<NotificationsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setErrorVisibility(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * Holds a reference to the adapter instance, so the queue keeps the most recent adapter until
     * another setAdapter call replaces it.
     */
    inner class SetAdapterCommand(val adapter: NotificationsSettingsAdapter): ViewCommand<NotificationsView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setAdapter(adapter)
        }
    }

    override fun setAdapter(adapter: NotificationsSettingsAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setAdapter(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, so under AddToEndSingleStrategy neither removes
     * the other; each only replaces an earlier command of its own class.
     */
    inner class ShowSaveButtonCommand: ViewCommand<NotificationsView>("showSaveButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showSaveButton()
        }
    }

    override fun showSaveButton() {
        val command = ShowSaveButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSaveButton()
        viewCommands.afterApply(command)
    }

    inner class HideSaveButtonCommand: ViewCommand<NotificationsView>("hideSaveButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.hideSaveButton()
        }
    }

    /**
     * Calling show, hide, show leaves the queue as [hide, show], because the second show drops the
     * first and goes to the end. A re-attached view therefore replays hide and then show, and ends
     * with the button visible.
     */
    override fun hideSaveButton() {
        val command = HideSaveButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideSaveButton()
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the close call reaches a view once and is not replayed on
     * later attaches, so a recreated screen does not close itself again.
     */
    inner class CloseCommand: ViewCommand<NotificationsView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        // If the screen is detached, close waits in the queue, runs on the next attach and is then
        // removed.
        if (hasNotView()) return
        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

    /**
     * The members from here on are not declared in NotificationsView itself and come from its
     * supertypes; they follow the same queue-then-forward pattern.
     */
    inner class ShowProgressCommand: ViewCommand<NotificationsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand, ShowProgress1Command and ShowProgress2Command share the tag
     * "showProgress" and differ only by argument: none, a message text, or an Int message id.
     */
    inner class ShowProgress1Command(val message: String): ViewCommand<NotificationsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageId: Int): ViewCommand<NotificationsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showProgress(messageId)
        }
    }

    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(messageId)
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand: ViewCommand<NotificationsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot: a toast issued while detached is shown once on the next attach, not on
     * every later one.
     */
    inner class ToastShortCommand(val message: String): ViewCommand<NotificationsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.toastShort(message)
        }
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(message)
        viewCommands.afterApply(command)
    }

    /**
     * Handles the Int overload of toastShort; ToastShort1Command carries the id and reuses the
     * "toastShort" tag of the String version.
     */
    inner class ToastShort1Command(val messageId: Int): ViewCommand<NotificationsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.toastShort(messageId)
        }
    }

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(messageId)
        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String): ViewCommand<NotificationsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.toastLong(message)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastLong(message)
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageId: Int): ViewCommand<NotificationsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.toastLong(messageId)
        }
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastLong(messageId)
        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand: ViewCommand<NotificationsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other inherited commands, the error load view commands use
     * AddToEndSingleStrategy. The latest showErrorLoadView and the latest hideErrorLoadView each
     * stay queued, in the order they were last called, and are replayed on every attach.
     */
    inner class ShowErrorLoadViewCommand: ViewCommand<NotificationsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showErrorLoadView()
        }
    }

    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    inner class HideErrorLoadViewCommand: ViewCommand<NotificationsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.hideErrorLoadView()
        }
    }

    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Shows a one-shot alert; a recreated screen does not show it again after its first delivery.
     */
    inner class ShowNewAuthOnOtherDeviceAlertCommand: ViewCommand<NotificationsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNewAuthOnOtherDeviceAlert()
        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand: ViewCommand<NotificationsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * Passes value unchanged to the view's openCreateReviewScreen, both when sent directly and
     * when replayed.
     */
    inner class OpenCreateReviewScreenCommand(val value: Int): ViewCommand<NotificationsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.openCreateReviewScreen(value)
        }
    }

    override fun openCreateReviewScreen(value: Int) {
        val command = OpenCreateReviewScreenCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(value)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the RemoteUpdateResponse object until the command has been delivered once; the
     * strategy then drops it from the queue.
     */
    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse): ViewCommand<NotificationsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.onUpdateAvailable(response)
        }
    }

    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(response)
        viewCommands.afterApply(command)
    }

    /**
     * title is nullable and is forwarded as is; message must be non-null.
     */
    inner class AlertErrorCommand(val title: String?, val message: String):
        ViewCommand<NotificationsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.alertError(title, message)
        }
    }

    /**
     * Both arguments are captured before the attachment check, so an alert raised while detached
     * keeps its title and message for the next attach.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }
}
