/*
 * Records and delivers every call to the invite-friends view through Moxy's MvpViewState, adding
 * the referral-code and sharing-dialog calls to the BaseView set. Each override creates a command
 * holding its arguments and lets viewCommands.beforeApply queue it by strategy. When a view is
 * attached, it calls that method on each attached view and then calls afterApply. Without a view,
 * the method returns after queuing, and the queue is replayed to the next view that attaches.
 * setupReferralCode and the error-view pair use AddToEndSingleStrategy and stay queued as screen
 * state; every other command uses OneExecutionStateStrategy and leaves the queue after delivery.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object as if it were the view; the inherited views collection holds
 * whatever views are currently attached.
 */
class `InviteFriendsView$$State` : MvpViewState<InviteFriendsView>(), InviteFriendsView {
    /**
     * With AddToEndSingleStrategy only the newest code stays queued. Example:
     * setupReferralCode("A") then setupReferralCode("B") leaves just the B command, so a
     * re-attached view shows B.
     */
    override fun setupReferralCode(referralCode: String) {
        val command = SetupReferralCodeCommand(referralCode)
        // Queuing happens before the view check, so a code set while detached still reaches the
        // next attached view.
        viewCommands.beforeApply(command)
        // No attached view: return without delivering and without afterApply, leaving the queued
        // command in place.
        if (hasNotView()) return
        for (view in views) view.setupReferralCode(referralCode)
        // For this strategy afterApply keeps the command queued, so each later attach gets the
        // code again.
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments go into ShowSharingDialogCommand, so a dialog requested while detached opens
     * with the same name and code on attach.
     */
    override fun showSharingDialog(fullname: String, referralCode: String) {
        val command = ShowSharingDialogCommand(fullname, referralCode)
        // The one-execution strategy queues the dialog command here, and afterApply removes it
        // after delivery.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSharingDialog(fullname, referralCode)
        viewCommands.afterApply(command)
    }

    /**
     * The progress and toast commands below follow the same queue, check, deliver and afterApply
     * order, each with OneExecutionStateStrategy.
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
     * A queued show and hide are replayed in the order they were called, so the last one decides
     * whether a spinner remains.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Example: toastShort("Copied") while detached is queued, shown once by the next attached
     * view, then dropped, so a further attach shows nothing.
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

    /**
     * One-execution: shown to the views attached at call time, or to the first view that attaches,
     * but not repeated afterwards.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * A repeat call removes the earlier ShowErrorLoadViewCommand and appends itself at the end,
     * and the command stays queued for every attach.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * A separate command class, so it does not evict a queued show. Example: show, hide, show
     * leaves [hide, show], and replay ends with the error view visible.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * The alert, splash and review calls are one-execution, so a view attaching after delivery
     * does not repeat them.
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

    /**
     * orderId is captured as given and passed unchanged to each view's openCreateReviewScreen.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The update info stays in the queued command until a view receives it once.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * title may be null; message is non-null and forwarded as is.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * The tag names the view method, and AddToEndSingleStrategy makes this the retained state for
     * the referral code.
     */
    inner class SetupReferralCodeCommand(val referralCode: String) : ViewCommand<InviteFriendsView>("setupReferralCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.setupReferralCode(referralCode)
    }

    /**
     * apply re-issues the call with the stored fullname and referralCode.
     */
    inner class ShowSharingDialogCommand(val fullname: String, val referralCode: String) : ViewCommand<InviteFriendsView>("showSharingDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.showSharingDialog(fullname, referralCode)
    }

    /**
     * The three showProgress commands share one tag but differ by class; each replays its own
     * overload.
     */
    inner class ShowProgressCommand : ViewCommand<InviteFriendsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<InviteFriendsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<InviteFriendsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<InviteFriendsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<InviteFriendsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<InviteFriendsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<InviteFriendsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<InviteFriendsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<InviteFriendsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.showNoInternetConnectionError()
    }

    /**
     * Along with HideErrorLoadViewCommand and SetupReferralCodeCommand, this is one of three
     * commands here that stay queued after delivery.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<InviteFriendsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<InviteFriendsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<InviteFriendsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<InviteFriendsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<InviteFriendsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<InviteFriendsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.onUpdateAvailable(remoteConfig)
    }

    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<InviteFriendsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: InviteFriendsView) = view.alertError(title, message)
    }
}
