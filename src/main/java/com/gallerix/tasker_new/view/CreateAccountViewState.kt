/*
 * Sits between the sign-up presenter and any attached CreateAccountView, recording each call in
 * the viewCommands queue so that a view attaching later is brought up to date. Every override
 * builds a command holding its arguments, passes it through beforeApply, forwards it to each
 * attached view and then calls afterApply, with an early return between the two when there is no
 * view. The strategy classes decide what survives. The profile info and the error-load pair stay
 * queued and are replayed, while the verification screen, the field errors, the progress calls,
 * goBack and the rest run once and are then dropped.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.dto.auth.SignUpTaskerResponse
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Any method added to CreateAccountView needs an override here with the same four steps and a
 * matching command class, or the class no longer compiles as a CreateAccountView.
 */
class `CreateAccountView$$State` : MvpViewState<CreateAccountView>(), CreateAccountView {
    override fun setupProfileInfo(profile: TempProfile) {
        // The profile is held in the command, so it can be applied now and again on replay.
        val command = SetupProfileInfoCommand(profile)
        // AddToEndSingleStrategy removes an earlier SetupProfileInfoCommand before adding this
        // one, so the queue holds at most one profile. After profiles P1 and P2 are set, the
        // attaching view receives only P2.
        viewCommands.beforeApply(command)
        // Without a view the call ends here, and the queued command is applied when a view
        // attaches.
        if (hasNotView()) return
        for (view in views) view.setupProfileInfo(profile)
        // afterApply leaves this command queued, so a recreated form is filled again with the
        // stored profile.
        viewCommands.afterApply(command)
    }

    override fun openVerificationScreen(response: SignUpTaskerResponse, profile: TempProfile?) {
        // Both the server response and the possibly null profile are captured, so a verification
        // screen requested while no view is attached opens later with the same data.
        val command = OpenVerificationScreenCommand(response, profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openVerificationScreen(response, profile)
        // One-time: the command is removed here, so the form does not open the verification screen
        // again when a view reattaches.
        viewCommands.afterApply(command)
    }

    override fun showUndefinedGenderError() {
        // Every field error below is a one-time command built the same way; several issued with no
        // view attached all replay in the order they were issued.
        val command = ShowUndefinedGenderErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showUndefinedGenderError()
        viewCommands.afterApply(command)
    }

    override fun showEmptyNameError() {
        val command = ShowEmptyNameErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyNameError()
        viewCommands.afterApply(command)
    }

    override fun showInvalidNameError() {
        // Empty and invalid errors for the same field are separate commands, so neither replaces
        // the other in the queue.
        val command = ShowInvalidNameErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInvalidNameError()
        viewCommands.afterApply(command)
    }

    override fun showEmptyLastNameError() {
        val command = ShowEmptyLastNameErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyLastNameError()
        viewCommands.afterApply(command)
    }

    override fun showInvalidLastNameError() {
        val command = ShowInvalidLastNameErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInvalidLastNameError()
        viewCommands.afterApply(command)
    }

    override fun showEmptyDateOfBirthError() {
        // The date-of-birth errors follow the same rule: each is shown once, by the first view
        // that runs it.
        val command = ShowEmptyDateOfBirthErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyDateOfBirthError()
        viewCommands.afterApply(command)
    }

    override fun showInvalidDateOfBirthError() {
        val command = ShowInvalidDateOfBirthErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInvalidDateOfBirthError()
        viewCommands.afterApply(command)
    }

    override fun showEmptyPhoneNumberError() {
        val command = ShowEmptyPhoneNumberErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyPhoneNumberError()
        viewCommands.afterApply(command)
    }

    override fun showInvalidPhoneNumberError() {
        // A queued phone error is dropped after its first run, so a reattached form does not show
        // it again.
        val command = ShowInvalidPhoneNumberErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInvalidPhoneNumberError()
        viewCommands.afterApply(command)
    }

    override fun showEmptyEmailError() {
        val command = ShowEmptyEmailErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyEmailError()
        viewCommands.afterApply(command)
    }

    override fun showInvalidEmailError() {
        val command = ShowInvalidEmailErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInvalidEmailError()
        viewCommands.afterApply(command)
    }

    override fun showEmptyPasswordError() {
        // Password errors, like the other field errors, are gone from the queue once shown, so a
        // reattached form starts without them.
        val command = ShowEmptyPasswordErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyPasswordError()
        viewCommands.afterApply(command)
    }

    override fun showInvalidPasswordError() {
        val command = ShowInvalidPasswordErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInvalidPasswordError()
        viewCommands.afterApply(command)
    }

    override fun showRegisteringProgress() {
        // This command has its own class and tag, apart from the three showProgress overloads, and
        // runs once.
        val command = ShowRegisteringProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showRegisteringProgress()
        viewCommands.afterApply(command)
    }

    override fun goBack() {
        // goBack runs once; if it is issued with no view attached, it waits, and the first view to
        // attach carries it out.
        val command = GoBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack()
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // The plain progress call stores no data; it is queued until a view runs it and then
        // removed.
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
        // If hideProgress is issued after a progress command that has not run yet, both replay in
        // order, so the attaching view ends with the progress hidden.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        // The message is stored in the command only until some view has shown the toast.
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

    override fun showErrorLoadView() {
        // Stays queued after running and replaces an older command of its own class, so each view
        // that attaches later shows the error view again.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // Hide is another command class and does not remove a queued show; after show, hide, show
        // the queue holds hide then show, and a new view ends with the error view shown.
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
        // One-time, so a view that attaches later is not sent to the splash screen again.
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    override fun openCreateReviewScreen(orderId: Int) {
        // The orderId is kept in the command, so the review screen opens for the right order even
        // when a view attaches later.
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        // The remote config is held until the update notice has been delivered to a view.
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // A null title is stored and passed on as is.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * SetupProfileInfoCommand is the only one of this screen's own commands declared with
     * AddToEndSingleStrategy; apply hands the stored profile to one view during replay.
     */
    inner class SetupProfileInfoCommand(val profile: TempProfile) : ViewCommand<CreateAccountView>("setupProfileInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.setupProfileInfo(profile)
    }

    /**
     * Stores the nullable profile as given; apply passes it on without a check.
     */
    inner class OpenVerificationScreenCommand(val response: SignUpTaskerResponse, val profile: TempProfile?) : ViewCommand<CreateAccountView>("openVerificationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.openVerificationScreen(response, profile)
    }

    /**
     * The error commands carry no data; each apply only calls the matching method on the view.
     */
    inner class ShowUndefinedGenderErrorCommand : ViewCommand<CreateAccountView>("showUndefinedGenderError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showUndefinedGenderError()
    }

    inner class ShowEmptyNameErrorCommand : ViewCommand<CreateAccountView>("showEmptyNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showEmptyNameError()
    }

    inner class ShowInvalidNameErrorCommand : ViewCommand<CreateAccountView>("showInvalidNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showInvalidNameError()
    }

    inner class ShowEmptyLastNameErrorCommand : ViewCommand<CreateAccountView>("showEmptyLastNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showEmptyLastNameError()
    }

    inner class ShowInvalidLastNameErrorCommand : ViewCommand<CreateAccountView>("showInvalidLastNameError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showInvalidLastNameError()
    }

    inner class ShowEmptyDateOfBirthErrorCommand : ViewCommand<CreateAccountView>("showEmptyDateOfBirthError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showEmptyDateOfBirthError()
    }

    inner class ShowInvalidDateOfBirthErrorCommand : ViewCommand<CreateAccountView>("showInvalidDateOfBirthError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showInvalidDateOfBirthError()
    }

    inner class ShowEmptyPhoneNumberErrorCommand : ViewCommand<CreateAccountView>("showEmptyPhoneNumberError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showEmptyPhoneNumberError()
    }

    inner class ShowInvalidPhoneNumberErrorCommand : ViewCommand<CreateAccountView>("showInvalidPhoneNumberError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showInvalidPhoneNumberError()
    }

    inner class ShowEmptyEmailErrorCommand : ViewCommand<CreateAccountView>("showEmptyEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showEmptyEmailError()
    }

    inner class ShowInvalidEmailErrorCommand : ViewCommand<CreateAccountView>("showInvalidEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showInvalidEmailError()
    }

    inner class ShowEmptyPasswordErrorCommand : ViewCommand<CreateAccountView>("showEmptyPasswordError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showEmptyPasswordError()
    }

    inner class ShowInvalidPasswordErrorCommand : ViewCommand<CreateAccountView>("showInvalidPasswordError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showInvalidPasswordError()
    }

    /**
     * Its tag differs from "showProgress", so it stays apart from the progress overloads in the
     * queue.
     */
    inner class ShowRegisteringProgressCommand : ViewCommand<CreateAccountView>("showRegisteringProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showRegisteringProgress()
    }

    /**
     * Runs once by its strategy, so a reattached view does not go back twice.
     */
    inner class GoBackCommand : ViewCommand<CreateAccountView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.goBack()
    }

    inner class ShowProgressCommand : ViewCommand<CreateAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showProgress()
    }

    /**
     * Shares the tag "showProgress" with the two other overloads; the class and the stored message
     * tell them apart.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<CreateAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<CreateAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<CreateAccountView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<CreateAccountView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<CreateAccountView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<CreateAccountView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<CreateAccountView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<CreateAccountView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showNoInternetConnectionError()
    }

    /**
     * The strategy named here is the one the queue applies, so it has to match the interface
     * annotation for the error view to survive replay.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<CreateAccountView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showErrorLoadView()
    }

    /**
     * Also declared with AddToEndSingleStrategy, so the last hide stays queued and is replayed
     * alongside any show.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<CreateAccountView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<CreateAccountView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<CreateAccountView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<CreateAccountView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<CreateAccountView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Keeps both title and message, so a queued alert is replayed with the same text.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<CreateAccountView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateAccountView) = view.alertError(title, message)
    }
}
