/*
 * Relays each LoginView call from a presenter to the attached views and records it in Moxy's
 * command queue, so a view attached later can catch up. Every override wraps its arguments in a
 * ViewCommand and lets the command's strategy queue it via beforeApply. It returns if no view is
 * attached, otherwise calls the same method on each attached view, then lets the strategy drop the
 * command via afterApply. The inner command classes replay the call through apply() when a view is
 * restored. All but the two error-load-view commands use OneExecutionStateStrategy; those two use
 * AddToEndSingleStrategy and stay queued.
 */
package com.gallerix.tasker_new.view

import android.content.ComponentName
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements LoginView itself so a presenter can call it as if it were a view; MvpViewState
 * supplies the views set, the viewCommands queue and hasNotView().
 */
class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    override fun showDeviceProtectedAlert(componentName: ComponentName) {
        // The command captures componentName so the same call can be replayed later on a view that
        // is not attached yet.
        val command = ShowDeviceProtectedAlertCommand(componentName)
        // With OneExecutionStateStrategy, beforeApply appends the command to the queue; it is
        // queued before the view check so the call is not lost when no view is attached.
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, leaving the command queued;
        // the next view to attach receives it once on restore, after which it is removed.
        if (hasNotView()) return

        // views may hold several attached views; each one gets the call with the same arguments.
        for (viewState in views) viewState.showDeviceProtectedAlert(componentName)

        // afterApply runs only after delivery; for OneExecutionStateStrategy it removes the
        // command, so a view attached later does not see the alert a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Same sequence as showDeviceProtectedAlert: queue, return if no view, deliver to each view,
     * then release the command; every override below follows it too.
     */
    override fun openSignUpScreen() {
        val command = OpenSignUpScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.openSignUpScreen()

        viewCommands.afterApply(command)
    }

    override fun showEmptyPhoneNumberError() {
        val command = ShowEmptyPhoneNumberErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showEmptyPhoneNumberError()

        viewCommands.afterApply(command)
    }

    override fun showInvalidPhoneNumberError() {
        val command = ShowInvalidPhoneNumberErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showInvalidPhoneNumberError()

        viewCommands.afterApply(command)
    }

    /**
     * showEmptyPasswordError and showInvalidPasswordError are separate one-shot commands; if both
     * are called while detached, both replay in call order.
     */
    override fun showEmptyPasswordError() {
        val command = ShowEmptyPasswordErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showEmptyPasswordError()

        viewCommands.afterApply(command)
    }

    override fun showInvalidPasswordError() {
        val command = ShowInvalidPasswordErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showInvalidPasswordError()

        viewCommands.afterApply(command)
    }

    override fun showLoginProgress() {
        val command = ShowLoginProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showLoginProgress()

        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are stored in the command, so a deferred delivery opens the account
     * creation screen with the same profile, sign-up mode and social access token.
     */
    override fun openAccountCreationScreen(profile: TempProfile, signUpMode: String, socialAccessToken: String) {
        val command = OpenAccountCreationScreenCommand(profile, signUpMode, socialAccessToken)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.openAccountCreationScreen(profile, signUpMode, socialAccessToken)

        viewCommands.afterApply(command)
    }

    /**
     * Like every one-shot call here, tryToLoginViaGoogle reaches only the views attached now, or
     * the view that attaches next; it is not repeated on later re-attachments.
     */
    override fun tryToLoginViaGoogle() {
        val command = TryToLoginViaGoogleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.tryToLoginViaGoogle()

        viewCommands.afterApply(command)
    }

    override fun openRestorePasswordScreen() {
        val command = OpenRestorePasswordScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.openRestorePasswordScreen()

        viewCommands.afterApply(command)
    }

    override fun openPhoneInfoDialog() {
        val command = OpenPhoneInfoDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.openPhoneInfoDialog()

        viewCommands.afterApply(command)
    }

    /**
     * From here on the overrides implement members LoginView inherits from BaseView; their
     * strategies are the ones named in the matching command classes below.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showProgress()

        viewCommands.afterApply(command)
    }

    /**
     * The showProgress overloads map to separate command classes (ShowProgressCommand,
     * ShowProgress1Command, ShowProgress2Command), so a queued call replays the same overload it
     * was made with.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showProgress(message)

        viewCommands.afterApply(command)
    }

    /**
     * messageId is kept as a plain Int and passed through unchanged; this class does not resolve
     * it to text.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showProgress(messageId)

        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is its own one-shot command, so if showProgress and hideProgress are both
     * queued while detached, the restored view receives them in call order and ends with progress
     * hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.hideProgress()

        viewCommands.afterApply(command)
    }

    /**
     * The toastShort and toastLong overloads map to distinct command classes, one for String text
     * and one for an Int id (ToastShortCommand/ToastShort1Command,
     * ToastLongCommand/ToastLong1Command).
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.toastShort(message)

        viewCommands.afterApply(command)
    }

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.toastShort(messageId)

        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.toastLong(message)

        viewCommands.afterApply(command)
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.toastLong(messageId)

        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showNoInternetConnectionError()

        viewCommands.afterApply(command)
    }

    /**
     * ShowErrorLoadViewCommand uses AddToEndSingleStrategy: beforeApply removes any earlier
     * command of the same class and appends this one, and afterApply keeps it, so every view
     * attached later is shown the error view again.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showErrorLoadView()

        viewCommands.afterApply(command)
    }

    /**
     * Hiding also uses AddToEndSingleStrategy, so after show then hide the queue holds both in
     * that order and a re-attached view ends with the error view hidden; hide does not remove the
     * queued show because the two are different classes.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.hideErrorLoadView()

        viewCommands.afterApply(command)
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.showNewAuthOnOtherDeviceAlert()

        viewCommands.afterApply(command)
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.openSplashScreenInNewFlow()

        viewCommands.afterApply(command)
    }

    /**
     * reviewId is captured in the command so a deferred call opens the review screen for the same
     * id.
     */
    override fun openCreateReviewScreen(reviewId: Int) {
        val command = OpenCreateReviewScreenCommand(reviewId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.openCreateReviewScreen(reviewId)

        viewCommands.afterApply(command)
    }

    /**
     * The queued command keeps a reference to response until it is delivered.
     */
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.onUpdateAvailable(response)

        viewCommands.afterApply(command)
    }

    /**
     * title is nullable and is forwarded as received, null included; message is required.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (viewState in views) viewState.alertError(title, message)

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command gives Moxy a method name and a strategy class, and replays the call in
     * apply() on the view being restored.
     */
    inner class ShowDeviceProtectedAlertCommand(val componentName: ComponentName) : ViewCommand<LoginView>("showDeviceProtectedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showDeviceProtectedAlert(componentName)
        }
    }

    inner class OpenSignUpScreenCommand : ViewCommand<LoginView>("openSignUpScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.openSignUpScreen()
        }
    }

    inner class ShowEmptyPhoneNumberErrorCommand : ViewCommand<LoginView>("showEmptyPhoneNumberError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showEmptyPhoneNumberError()
        }
    }

    inner class ShowInvalidPhoneNumberErrorCommand : ViewCommand<LoginView>("showInvalidPhoneNumberError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showInvalidPhoneNumberError()
        }
    }

    inner class ShowEmptyPasswordErrorCommand : ViewCommand<LoginView>("showEmptyPasswordError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showEmptyPasswordError()
        }
    }

    inner class ShowInvalidPasswordErrorCommand : ViewCommand<LoginView>("showInvalidPasswordError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showInvalidPasswordError()
        }
    }

    inner class ShowLoginProgressCommand : ViewCommand<LoginView>("showLoginProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showLoginProgress()
        }
    }

    /**
     * Holds the three account creation arguments as vals so apply() can replay them exactly.
     */
    inner class OpenAccountCreationScreenCommand(val profile: TempProfile, val signUpMode: String, val socialAccessToken: String) : ViewCommand<LoginView>("openAccountCreationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.openAccountCreationScreen(profile, signUpMode, socialAccessToken)
        }
    }

    inner class TryToLoginViaGoogleCommand : ViewCommand<LoginView>("tryToLoginViaGoogle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.tryToLoginViaGoogle()
        }
    }

    inner class OpenRestorePasswordScreenCommand : ViewCommand<LoginView>("openRestorePasswordScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.openRestorePasswordScreen()
        }
    }

    inner class OpenPhoneInfoDialogCommand : ViewCommand<LoginView>("openPhoneInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.openPhoneInfoDialog()
        }
    }

    /**
     * ShowProgressCommand, ShowProgress1Command and ShowProgress2Command share the name
     * showProgress, but OneExecutionStateStrategy handles each instance on its own, so queued
     * calls of different overloads do not replace one another.
     */
    inner class ShowProgressCommand : ViewCommand<LoginView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<LoginView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<LoginView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showProgress(messageId)
        }
    }

    inner class HideProgressCommand : ViewCommand<LoginView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.hideProgress()
        }
    }

    /**
     * Toast commands are one-shot, so a toast raised while detached appears once on the next
     * attached view and never again.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<LoginView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageId: Int) : ViewCommand<LoginView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.toastShort(messageId)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<LoginView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageId: Int) : ViewCommand<LoginView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.toastLong(messageId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<LoginView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showNoInternetConnectionError()
        }
    }

    /**
     * Together with HideErrorLoadViewCommand, these are the only commands here using
     * AddToEndSingleStrategy; both stay in the queue after delivery.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<LoginView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showErrorLoadView()
        }
    }

    inner class HideErrorLoadViewCommand : ViewCommand<LoginView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.hideErrorLoadView()
        }
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<LoginView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    /**
     * openSplashScreenInNewFlow replays once like the other navigation commands, so a restored
     * view does not navigate twice.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<LoginView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val reviewId: Int) : ViewCommand<LoginView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.openCreateReviewScreen(reviewId)
        }
    }

    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse) : ViewCommand<LoginView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.onUpdateAvailable(response)
        }
    }

    /**
     * title stays nullable in the command so apply() passes null through exactly as received.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<LoginView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.alertError(title, message)
        }
    }
}
