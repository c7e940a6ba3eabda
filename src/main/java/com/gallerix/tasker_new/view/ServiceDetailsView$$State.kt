/*
 * Buffers every ServiceDetailsView call through Moxy's view state, so a presenter can issue UI
 * commands whether or not a view is attached. Each override wraps its arguments in an inner
 * ViewCommand and hands it to viewCommands.beforeApply so its strategy can queue it. It then
 * forwards the call to each attached view and calls afterApply so the strategy can keep or drop
 * it. When a view attaches later, Moxy replays the queued commands against it.
 * OneExecutionStateStrategy commands run once and are dropped, while AddToEndSingleStrategy
 * commands keep only the latest per tag and are replayed on every attach.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the view inside the presenter: MvpViewState holds the attached views and the
 * command queue, and this class implements ServiceDetailsView so every call goes through that
 * queue rather than straight to a view.
 */
class `ServiceDetailsView$$State`: MvpViewState<ServiceDetailsView>(), ServiceDetailsView {
    /**
     * Shows the progress indicator with no message; its command is one-shot, so a call made while
     * detached is shown once when a view attaches and then forgotten.
     */
    override fun showProgress() {
        val showProgressCommand = ShowProgressCommand()
        // Queueing comes before the attached check so a call made with no view is not lost: the
        // command stays in the queue and Moxy replays it to the next view that attaches.
        viewCommands.beforeApply(showProgressCommand)
        // With no view attached, afterApply is skipped, so even a one-shot command stays queued;
        // the one-shot strategy drops it only after it has been replayed on attach.
        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        // afterApply runs only after every attached view got the call; for one-shot commands this
        // is where the strategy removes the command, so a later attach does not repeat it.
        viewCommands.afterApply(showProgressCommand)
    }

    /**
     * ShowProgress1Command and ShowProgress2Command share the tag "showProgress" with the
     * no-argument form; since all three are one-shot, the shared tag does not make one replace
     * another in the queue.
     */
    override fun showProgress(message: String) {
        val showProgressCommand = ShowProgress1Command(message)
        viewCommands.beforeApply(showProgressCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(showProgressCommand)
    }

    override fun showProgress(messageResId: Int) {
        val showProgressCommand = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(showProgressCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageResId)
        }

        viewCommands.afterApply(showProgressCommand)
    }

    /**
     * Also one-shot: if showProgress and then hideProgress are called while detached, both stay
     * queued in that order and are replayed in that order on attach, so the view ends with the
     * indicator hidden.
     */
    override fun hideProgress() {
        val hideProgressCommand = HideProgressCommand()
        viewCommands.beforeApply(hideProgressCommand)
        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(hideProgressCommand)
    }

    override fun toastShort(message: String) {
        val toastShortCommand = ToastShortCommand(message)
        viewCommands.beforeApply(toastShortCommand)
        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(toastShortCommand)
    }

    /**
     * The Int overloads pass a message resource id straight through; the string or id is stored in
     * the command, so a replay uses the value given at call time.
     */
    override fun toastShort(messageResId: Int) {
        val toastShortCommand = ToastShort1Command(messageResId)
        viewCommands.beforeApply(toastShortCommand)
        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageResId)
        }

        viewCommands.afterApply(toastShortCommand)
    }

    override fun toastLong(message: String) {
        val toastLongCommand = ToastLongCommand(message)
        viewCommands.beforeApply(toastLongCommand)
        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(toastLongCommand)
    }

    override fun toastLong(messageResId: Int) {
        val toastLongCommand = ToastLong1Command(messageResId)
        viewCommands.beforeApply(toastLongCommand)
        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageResId)
        }

        viewCommands.afterApply(toastLongCommand)
    }

    override fun showNoInternetConnectionError() {
        val showNoInternetConnectionErrorCommand = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(showNoInternetConnectionErrorCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(showNoInternetConnectionErrorCommand)
    }

    /**
     * Kept with the add-to-end-single strategy under its own tag: a newer showErrorLoadView call
     * replaces the older one in the queue, and the command stays there to be replayed on every
     * later attach.
     */
    override fun showErrorLoadView() {
        val showErrorLoadViewCommand = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(showErrorLoadViewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorLoadView()
        }

        viewCommands.afterApply(showErrorLoadViewCommand)
    }

    /**
     * Tagged separately from showErrorLoadView, so neither removes the other. For show, hide,
     * show, the queue ends as hide then show, and a reattaching view is replayed into the shown
     * state; the order of the last two calls decides what a new view sees.
     */
    override fun hideErrorLoadView() {
        val hideErrorLoadViewCommand = HideErrorLoadViewCommand()
        viewCommands.beforeApply(hideErrorLoadViewCommand)
        if (hasNotView()) return

        for (view in views) {
            view.hideErrorLoadView()
        }

        viewCommands.afterApply(hideErrorLoadViewCommand)
    }

    /**
     * One-shot like the other alerts and navigation calls here, so a view that attaches after
     * delivery does not see it again.
     */
    override fun showNewAuthOnOtherDeviceAlert() {
        val showNewAuthOnOtherDeviceAlertCommand = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(showNewAuthOnOtherDeviceAlertCommand)
        if (hasNotView()) return

        for (view in views) {
            view.showNewAuthOnOtherDeviceAlert()
        }

        viewCommands.afterApply(showNewAuthOnOtherDeviceAlertCommand)
    }

    override fun openSplashScreenInNewFlow() {
        val openSplashScreenInNewFlowCommand = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(openSplashScreenInNewFlowCommand)
        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(openSplashScreenInNewFlowCommand)
    }

    /**
     * reviewId is captured in the command, so a queued call replays with the id passed at call
     * time.
     */
    override fun openCreateReviewScreen(reviewId: Int) {
        val openCreateReviewScreenCommand = OpenCreateReviewScreenCommand(reviewId)
        viewCommands.beforeApply(openCreateReviewScreenCommand)
        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(reviewId)
        }

        viewCommands.afterApply(openCreateReviewScreenCommand)
    }

    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val onUpdateAvailableCommand = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(onUpdateAvailableCommand)
        if (hasNotView()) return

        for (view in views) {
            view.onUpdateAvailable(response)
        }

        viewCommands.afterApply(onUpdateAvailableCommand)
    }

    /**
     * errorTitle may be null and is passed through unchanged; only errorText is required.
     */
    override fun alertError(errorTitle: String?, errorText: String) {
        val alertErrorCommand = AlertErrorCommand(errorTitle, errorText)
        viewCommands.beforeApply(alertErrorCommand)
        if (hasNotView()) return

        for (view in views) {
            view.alertError(errorTitle, errorText)
        }

        viewCommands.afterApply(alertErrorCommand)
    }

    /**
     * Add-to-end-single under the tag "setupServiceInfo": each call replaces the previously queued
     * one, so any view that attaches later receives only the most recent skill and skill type.
     */
    override fun setupServiceInfo(skill: SkillRealm, skillType: BaseSkillsView.SkillType) {
        val command = SetupServiceInfoCommand(skill, skillType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setupServiceInfo(skill, skillType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same replacement rule as setupServiceInfo under its own tag: after setupCommission(5f) then
     * setupCommission(7.5f), only the 7.5 command remains and is replayed on attach.
     */
    override fun setupCommission(commission: Float) {
        val command = SetupCommissionCommand(commission)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setupCommission(commission)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a back navigation already delivered is not repeated when a new view attaches;
     * if no view is attached, it waits in the queue and fires on the next attach.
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

    override fun openSaveChangesDialog() {
        val command = OpenSaveChangesDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openSaveChangesDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorSelectionPrices() {
        val command = ShowErrorSelectionPricesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorSelectionPrices()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments, its tag and the strategy class Moxy uses to
     * place it in the queue; apply replays the call on one view.
     */
    inner class OpenSaveChangesDialogCommand: ViewCommand<ServiceDetailsView>("openSaveChangesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.openSaveChangesDialog() }
    }

    inner class GoBackCommand: ViewCommand<ServiceDetailsView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.goBack() }
    }

    inner class ShowProgressCommand: ViewCommand<ServiceDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.showProgress() }
    }

    /**
     * The numeric suffix only keeps the overloads' command classes distinct; the tag string is
     * what the strategies compare.
     */
    inner class ShowProgress1Command(val message: String): ViewCommand<ServiceDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.showProgress(message) }
    }

    inner class ShowProgress2Command(val messageResId: Int): ViewCommand<ServiceDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.showProgress(messageResId) }
    }

    inner class HideProgressCommand: ViewCommand<ServiceDetailsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.hideProgress() }
    }

    inner class ToastShortCommand(val message: String): ViewCommand<ServiceDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.toastShort(message) }
    }

    inner class ToastShort1Command(val messageResId: Int): ViewCommand<ServiceDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.toastShort(messageResId) }
    }

    inner class ToastLongCommand(val message: String): ViewCommand<ServiceDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.toastLong(message) }
    }

    inner class ToastLong1Command(val messageResId: Int): ViewCommand<ServiceDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.toastLong(messageResId) }
    }

    inner class ShowNoInternetConnectionErrorCommand: ViewCommand<ServiceDetailsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.showNoInternetConnectionError() }
    }

    /**
     * The strategy class given here, not the annotation on the interface, is what viewCommands
     * consults when this command is queued.
     */
    inner class ShowErrorLoadViewCommand: ViewCommand<ServiceDetailsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.showErrorLoadView() }
    }

    inner class HideErrorLoadViewCommand: ViewCommand<ServiceDetailsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.hideErrorLoadView() }
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand: ViewCommand<ServiceDetailsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.showNewAuthOnOtherDeviceAlert() }
    }

    inner class OpenSplashScreenInNewFlowCommand: ViewCommand<ServiceDetailsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.openSplashScreenInNewFlow() }
    }

    inner class OpenCreateReviewScreenCommand(val reviewId: Int): ViewCommand<ServiceDetailsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.openCreateReviewScreen(reviewId) }
    }

    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse): ViewCommand<ServiceDetailsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.onUpdateAvailable(response) }
    }

    /**
     * The fields are named title and message rather than errorTitle and errorText as in
     * alertError; the values map in the same order.
     */
    inner class AlertErrorCommand(val title: String?, val message: String): ViewCommand<ServiceDetailsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.alertError(title, message) }
    }

    /**
     * Holds the SkillRealm instance itself, so a replay on attach passes the same object that was
     * given to setupServiceInfo.
     */
    inner class SetupServiceInfoCommand(val skill: SkillRealm, val skillType: BaseSkillsView.SkillType): ViewCommand<ServiceDetailsView>("setupServiceInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.setupServiceInfo(skill, skillType) }
    }

    inner class ShowErrorSelectionPricesCommand: ViewCommand<ServiceDetailsView>("showErrorSelectionPrices", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.showErrorSelectionPrices() }
    }

    /**
     * commission is captured at call time and replayed as-is, never recomputed.
     */
    inner class SetupCommissionCommand(val commission: Float): ViewCommand<ServiceDetailsView>("setupCommission", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceDetailsView) { view.setupCommission(commission) }
    }
}
