/*
 * Relays FillInformationView calls to every attached view and records each one as a ViewCommand in
 * viewCommands so a view that attaches later can be brought up to date. Each method queues its
 * command with beforeApply. If no view is attached it returns at that point; otherwise it forwards
 * the call and runs afterApply. The five icon calls and changeBtnName use AddToEndSingleStrategy,
 * so the newest value of each is kept and re-applied on every attach. Navigation, dialog, logout
 * and back calls use OneExecutionStateStrategy and leave the queue after running. Each inner class
 * stores its call's arguments for that replay.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements FillInformationView directly, so callers use it the same way whether or not a screen
 * is attached.
 */
class `FillInformationView$$State` : MvpViewState<FillInformationView>(), FillInformationView {
    /**
     * isSelected is captured in the command. Example: updateIconPersonalInfo(false) and then
     * updateIconPersonalInfo(true) while detached keeps only the true call, which the view
     * receives on attach.
     */
    override fun updateIconPersonalInfo(isSelected: Boolean) {
        val command = UpdateIconPersonalInfoCommand(isSelected)
        // Queueing has to happen before the hasNotView check; if it came after, icon state set
        // while detached would never reach the view.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateIconPersonalInfo(isSelected)
        viewCommands.afterApply(command)
    }

    /**
     * Has its own command class, so its queued value is independent of the other four icon calls
     * and of changeBtnName.
     */
    override fun updateIconWorkTools(isSelected: Boolean) {
        val command = UpdateIconWorkToolsCommand(isSelected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateIconWorkTools(isSelected)
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same keep-newest rule as the other icon calls: repeated calls collapse to one
     * queued command, which is moved to the end of the queue.
     */
    override fun updateIconPayment(isSelected: Boolean) {
        val command = UpdateIconPaymentCommand(isSelected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateIconPayment(isSelected)
        viewCommands.afterApply(command)
    }

    /**
     * Replays in queue order alongside the other icon commands; whichever icon call was made most
     * recently is replayed last.
     */
    override fun updateIconSkills(isSelected: Boolean) {
        val command = UpdateIconSkillsCommand(isSelected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateIconSkills(isSelected)
        viewCommands.afterApply(command)
    }

    /**
     * Like every icon call here, it is applied right away when a view is attached and also stays
     * queued for future attaches.
     */
    override fun updateIconWorkingArea(isSelected: Boolean) {
        val command = UpdateIconWorkingAreaCommand(isSelected)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateIconWorkingArea(isSelected)
        viewCommands.afterApply(command)
    }

    /**
     * Runs once: if no view is attached, the command waits and the screen opens on the next
     * attach, and afterApply then removes it.
     */
    override fun openPersonalInfoScreen() {
        val command = OpenPersonalInfoScreenCommand()
        viewCommands.beforeApply(command)
        // The early return skips afterApply, which is what leaves a one-shot navigation command
        // waiting in the queue.
        if (hasNotView()) return
        for (view in views) view.openPersonalInfoScreen()
        // Removes this one-shot command after it has run, so a later re-attach does not open the
        // screen again.
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot sequence as openPersonalInfoScreen; calling it twice while detached
     * queues two commands, and both run on attach.
     */
    override fun openPaymentScreen() {
        val command = OpenPaymentScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openPaymentScreen()
        viewCommands.afterApply(command)
    }

    override fun openWorkToolsScreen() {
        val command = OpenWorkToolsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openWorkToolsScreen()
        viewCommands.afterApply(command)
    }

    override fun openSkillsScreen() {
        val command = OpenSkillsScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSkillsScreen()
        viewCommands.afterApply(command)
    }

    override fun openWorkingAreaScreen() {
        val command = OpenWorkingAreaScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openWorkingAreaScreen()
        viewCommands.afterApply(command)
    }

    /**
     * msgRes is kept in the command, so a dialog requested while detached opens once on attach
     * with the same resource id.
     */
    override fun openRequestSentDialog(msgRes: Int) {
        val command = OpenRequestSentDialogCommand(msgRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openRequestSentDialog(msgRes)
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy. Example: changeBtnName(true) and then changeBtnName(false)
     * keeps only false for later attaches.
     */
    override fun changeBtnName(isStatusModerating: Boolean) {
        val command = ChangeBtnNameCommand(isStatusModerating)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeBtnName(isStatusModerating)
        viewCommands.afterApply(command)
    }

    /**
     * Is one-shot, so the confirmation alert is not shown again when the view re-attaches after it
     * has been displayed.
     */
    override fun showLogoutConfirmationAlert() {
        val command = ShowLogoutConfirmationAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLogoutConfirmationAlert()
        viewCommands.afterApply(command)
    }

    /**
     * Is one-shot; a goBack made while detached is carried out once, on the next attach, and is
     * then removed.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack()
        viewCommands.afterApply(command)
    }

    /**
     * Separate command classes let the three showProgress overloads be queued side by side; each
     * is dropped after it runs.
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
     * Example: showProgress(textResId) and then hideProgress() while detached replay in that order
     * on attach, so the view ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Toasts wait in the queue while no view is attached and are shown once, on the next attach.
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

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so the error view is re-applied on each attach until a newer
     * ShowErrorLoadViewCommand replaces this one.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Hide and show are separate command classes, so both can be queued; the one queued later
     * replays last and decides what the view shows.
     */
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
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * orderId is carried in the command; while detached, the screen opens once, on the next
     * attach.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * A null title is kept and replayed as null, while message is always non-null.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * For each command, the tag is the method name and the class literal is the strategy the queue
     * applies; apply repeats the call on a view during replay.
     */
    inner class UpdateIconPersonalInfoCommand(val isSelected: Boolean) : ViewCommand<FillInformationView>("updateIconPersonalInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.updateIconPersonalInfo(isSelected)
    }

    inner class UpdateIconWorkToolsCommand(val isSelected: Boolean) : ViewCommand<FillInformationView>("updateIconWorkTools", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.updateIconWorkTools(isSelected)
    }

    inner class UpdateIconPaymentCommand(val isSelected: Boolean) : ViewCommand<FillInformationView>("updateIconPayment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.updateIconPayment(isSelected)
    }

    inner class UpdateIconSkillsCommand(val isSelected: Boolean) : ViewCommand<FillInformationView>("updateIconSkills", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.updateIconSkills(isSelected)
    }

    inner class UpdateIconWorkingAreaCommand(val isSelected: Boolean) : ViewCommand<FillInformationView>("updateIconWorkingArea", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.updateIconWorkingArea(isSelected)
    }

    /**
     * Has no fields, so each replay makes the same call; OneExecutionStateStrategy removes it once
     * it has run.
     */
    inner class OpenPersonalInfoScreenCommand : ViewCommand<FillInformationView>("openPersonalInfoScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.openPersonalInfoScreen()
    }

    inner class OpenPaymentScreenCommand : ViewCommand<FillInformationView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.openPaymentScreen()
    }

    inner class OpenWorkToolsScreenCommand : ViewCommand<FillInformationView>("openWorkToolsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.openWorkToolsScreen()
    }

    inner class OpenSkillsScreenCommand : ViewCommand<FillInformationView>("openSkillsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.openSkillsScreen()
    }

    inner class OpenWorkingAreaScreenCommand : ViewCommand<FillInformationView>("openWorkingAreaScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.openWorkingAreaScreen()
    }

    /**
     * Stores msgRes for a possible replay on the next attach.
     */
    inner class OpenRequestSentDialogCommand(val msgRes: Int) : ViewCommand<FillInformationView>("openRequestSentDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.openRequestSentDialog(msgRes)
    }

    /**
     * Stores isStatusModerating, and AddToEndSingleStrategy keeps only the newest
     * ChangeBtnNameCommand in the queue.
     */
    inner class ChangeBtnNameCommand(val isStatusModerating: Boolean) : ViewCommand<FillInformationView>("changeBtnName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.changeBtnName(isStatusModerating)
    }

    inner class ShowLogoutConfirmationAlertCommand : ViewCommand<FillInformationView>("showLogoutConfirmationAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.showLogoutConfirmationAlert()
    }

    /**
     * Uses OneExecutionStateStrategy, so a queued back navigation is carried out only once.
     */
    inner class GoBackCommand : ViewCommand<FillInformationView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.goBack()
    }

    inner class ShowProgressCommand : ViewCommand<FillInformationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<FillInformationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<FillInformationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<FillInformationView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<FillInformationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<FillInformationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<FillInformationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<FillInformationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<FillInformationView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.showNoInternetConnectionError()
    }

    /**
     * Uses AddToEndSingleStrategy, unlike the other BaseView commands in this class, so it stays
     * queued after running.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<FillInformationView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<FillInformationView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<FillInformationView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<FillInformationView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<FillInformationView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<FillInformationView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Holds a nullable title and a non-null message so a replay makes exactly the same alertError
     * call.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<FillInformationView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FillInformationView) = view.alertError(title, message)
    }
}
