/*
 * Stands between a presenter and the personal-info screens. Each view method is recorded as a
 * command in a queue and then forwarded to every attached view. The queue is what lets a recreated
 * screen catch up, because Moxy replays the stored commands on attach. Each interface method is
 * paired with an inner command class that holds its arguments and strategy. The BaseView methods
 * are covered the same way as the screen's own methods.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Also implements PersonalInfoView, so a presenter can call it as if it were the screen. The
 * views, viewCommands and hasNotView members come from MvpViewState.
 */
class `PersonalInfoView$$State` : MvpViewState<PersonalInfoView>(), PersonalInfoView {
    /**
     * Every method follows the same four steps in this order: build the command, let its strategy
     * place it in the queue, stop if no view is attached, and otherwise call each view and let the
     * strategy clean up.
     */
    override fun changeTitleScreen(stringRes: Int) {
        val command = ChangeTitleScreenCommand(stringRes)
        // beforeApply must come before the no-view check. That way the command is queued even when
        // nothing is attached and can be applied when a view attaches later.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. For one-shot commands, that keeps them queued until a
        // view shows up, after which they run once.
        if (hasNotView()) return
        // Every attached view receives the call with the same arguments.
        for (view in views) view.changeTitleScreen(stringRes)
        // afterApply lets the strategy drop a one-shot command once it has been delivered, while
        // an AddToEndSingle command stays for replay.
        viewCommands.afterApply(command)
    }

    override fun setupProfileInfo(profile: ProfileRealm) {
        // The command holds the same ProfileRealm object that was passed in, so a reattached view
        // is given that object rather than a fresh read.
        val command = SetupProfileInfoCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupProfileInfo(profile)
        viewCommands.afterApply(command)
    }

    override fun changeVisibilityIconAddPhoto(visible: Boolean) {
        // Only the latest visibility flag is replayed: calling with true and then false leaves
        // only false in the queue.
        val command = ChangeVisibilityIconAddPhotoCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityIconAddPhoto(visible)
        viewCommands.afterApply(command)
    }

    override fun showErrorInfoAboutUser(msgError: String) {
        val command = ShowErrorInfoAboutUserCommand(msgError)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorInfoAboutUser(msgError)
        viewCommands.afterApply(command)
    }

    override fun showPopupDialog() {
        // The popup is one-shot, so once it has been shown, a recreated view does not raise it a
        // second time.
        val command = ShowPopupDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPopupDialog()
        viewCommands.afterApply(command)
    }

    override fun setAvatar(url: String?) {
        // A null url is stored and replayed like any other value; what the view shows for null is
        // decided in setAvatar.
        val command = SetAvatarCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setAvatar(url)
        viewCommands.afterApply(command)
    }

    override fun selectAvatar() {
        // The picker request is one-shot, so it is not repeated when the view is recreated.
        val command = SelectAvatarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.selectAvatar()
        viewCommands.afterApply(command)
    }

    override fun setupAvatar(path: String, placeholderRes: Int) {
        // The setupAvatar tag differs from those of setAvatar and setupAvatarPlaceHolder, so the
        // queue can hold one of each. Calling setupAvatar and then setupAvatarPlaceHolder leaves
        // [setupAvatar, setupAvatarPlaceHolder], and a reattached view gets the placeholder
        // applied last.
        val command = SetupAvatarCommand(path, placeholderRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupAvatar(path, placeholderRes)
        viewCommands.afterApply(command)
    }

    override fun setupAvatarPlaceHolder(placeholderRes: Int) {
        // Only the placeholder resource is stored, and the last call with this tag replaces any
        // earlier one in the queue.
        val command = SetupAvatarPlaceHolderCommand(placeholderRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupAvatarPlaceHolder(placeholderRes)
        viewCommands.afterApply(command)
    }

    override fun selectCriminalPhoto(criminalPhoto: String?) {
        // criminalPhoto may be null; the command carries it unchanged to the view once.
        val command = SelectCriminalPhotoCommand(criminalPhoto)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.selectCriminalPhoto(criminalPhoto)
        viewCommands.afterApply(command)
    }

    override fun setupCriminalPhoto(path: String, placeholderRes: Int) {
        // setupCriminalPhoto keeps only its latest path and placeholder, independent of
        // setupAlcoholPhoto, whose tag differs.
        val command = SetupCriminalPhotoCommand(path, placeholderRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupCriminalPhoto(path, placeholderRes)
        viewCommands.afterApply(command)
    }

    override fun selectAlcoholPhoto(alcoholPhoto: String?) {
        // Same one-shot flow as selectCriminalPhoto, carrying the alcohol photo path instead.
        val command = SelectAlcoholPhotoCommand(alcoholPhoto)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.selectAlcoholPhoto(alcoholPhoto)
        viewCommands.afterApply(command)
    }

    override fun setupAlcoholPhoto(path: String, placeholderRes: Int) {
        val command = SetupAlcoholPhotoCommand(path, placeholderRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupAlcoholPhoto(path, placeholderRes)
        viewCommands.afterApply(command)
    }

    override fun goBack(resultCode: Int) {
        // goBack is one-shot. If no view is attached when the result arrives, the code waits in
        // the queue and is delivered to the next view that attaches instead of being lost.
        val command = GoBackCommand(resultCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack(resultCode)
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        // The three showProgress overloads get distinct command classes but share the tag
        // showProgress. Under the one-shot strategy, the shared tag does not merge them.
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
        // hideProgress is also one-shot, so progress state is not restored by replay.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        // Toasts are one-shot: a toast issued with no view attached appears once when a view
        // attaches.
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
        // Shown once per call; replay never repeats it.
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    override fun showErrorLoadView() {
        // Unlike the other base commands, the error-load pair is kept for replay. Their tags
        // differ, so both can sit in the queue. After show, hide, show, the queue holds
        // [hideErrorLoadView, showErrorLoadView], and replay ends with the error view shown.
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
        // A one-shot navigation: if no view is attached, it waits and runs once on the next
        // attach.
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
        // The RemoteUpdateResponse is held by reference until it is delivered once.
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // title may be null while message may not; both go into a single one-shot command.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * The command classes are inner, so each belongs to this state instance, and each apply
     * replays its method with the stored arguments. The string is the tag that AddToEndSingle uses
     * to find and remove an earlier command for the same method.
     */
    inner class ChangeTitleScreenCommand(val stringRes: Int) : ViewCommand<PersonalInfoView>("changeTitleScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.changeTitleScreen(stringRes)
    }

    inner class SetupProfileInfoCommand(val profile: ProfileRealm) : ViewCommand<PersonalInfoView>("setupProfileInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.setupProfileInfo(profile)
    }

    inner class ChangeVisibilityIconAddPhotoCommand(val visible: Boolean) : ViewCommand<PersonalInfoView>("changeVisibilityIconAddPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.changeVisibilityIconAddPhoto(visible)
    }

    /**
     * OneExecution places commands without removing by tag, so two error messages in a row are
     * both queued and shown in order.
     */
    inner class ShowErrorInfoAboutUserCommand(val msgError: String) : ViewCommand<PersonalInfoView>("showErrorInfoAboutUser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.showErrorInfoAboutUser(msgError)
    }

    inner class ShowPopupDialogCommand : ViewCommand<PersonalInfoView>("showPopupDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.showPopupDialog()
    }

    inner class SetAvatarCommand(val url: String?) : ViewCommand<PersonalInfoView>("setAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.setAvatar(url)
    }

    inner class SelectAvatarCommand : ViewCommand<PersonalInfoView>("selectAvatar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.selectAvatar()
    }

    /**
     * Here path is non-null, unlike setAvatar's url.
     */
    inner class SetupAvatarCommand(val path: String, val placeholderRes: Int) : ViewCommand<PersonalInfoView>("setupAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.setupAvatar(path, placeholderRes)
    }

    inner class SetupAvatarPlaceHolderCommand(val placeholderRes: Int) : ViewCommand<PersonalInfoView>("setupAvatarPlaceHolder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.setupAvatarPlaceHolder(placeholderRes)
    }

    /**
     * Carries the nullable photo path into the queue exactly as given.
     */
    inner class SelectCriminalPhotoCommand(val criminalPhoto: String?) : ViewCommand<PersonalInfoView>("selectCriminalPhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.selectCriminalPhoto(criminalPhoto)
    }

    inner class SetupCriminalPhotoCommand(val path: String, val placeholderRes: Int) : ViewCommand<PersonalInfoView>("setupCriminalPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.setupCriminalPhoto(path, placeholderRes)
    }

    inner class SelectAlcoholPhotoCommand(val alcoholPhoto: String?) : ViewCommand<PersonalInfoView>("selectAlcoholPhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.selectAlcoholPhoto(alcoholPhoto)
    }

    inner class SetupAlcoholPhotoCommand(val path: String, val placeholderRes: Int) : ViewCommand<PersonalInfoView>("setupAlcoholPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.setupAlcoholPhoto(path, placeholderRes)
    }

    /**
     * The result code is stored, so a later attach still receives the exact value that was passed.
     */
    inner class GoBackCommand(val resultCode: Int) : ViewCommand<PersonalInfoView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.goBack(resultCode)
    }

    inner class ShowProgressCommand : ViewCommand<PersonalInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<PersonalInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<PersonalInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<PersonalInfoView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<PersonalInfoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.toastShort(msg)
    }

    /**
     * Shares the tag of ToastShortCommand; the numeral separates the Int overload from the String
     * one.
     */
    inner class ToastShort1Command(val resId: Int) : ViewCommand<PersonalInfoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<PersonalInfoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<PersonalInfoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<PersonalInfoView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.showNoInternetConnectionError()
    }

    /**
     * Both error-load commands use AddToEndSingle, making them the only base commands in this
     * class that survive delivery.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<PersonalInfoView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<PersonalInfoView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<PersonalInfoView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<PersonalInfoView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.openSplashScreenInNewFlow()
    }

    /**
     * Stores orderId until its single delivery.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<PersonalInfoView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<PersonalInfoView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * The last command class; it stores both alert arguments for a single delivery.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<PersonalInfoView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PersonalInfoView) = view.alertError(title, message)
    }
}
