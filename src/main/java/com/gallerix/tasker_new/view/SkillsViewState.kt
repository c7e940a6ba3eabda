/*
 * Stands between the skills screen's callers and its views: each SkillsView call becomes a Moxy
 * command that is queued by its strategy and then run on every attached view. Every override keeps
 * one order: build the command, let viewCommands.beforeApply queue it, stop if no view is
 * attached, otherwise call the same method on each view in views and finish with afterApply.
 * One-shot commands leave the queue once they have run, while the two error-load commands stay, so
 * a view that attaches later gets missed one-shot calls once and the latest error-load state every
 * time.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Callers hold this object as their SkillsView; views and viewCommands come from MvpViewState,
 * which also replays the queue onto a view when it attaches.
 */
class `SkillsView$$State` : MvpViewState<SkillsView>(), SkillsView {
    /**
     * The message is kept in the command, so an alert raised while no view is attached is shown
     * once on the next attach, for example after the screen is re-created.
     */
    override fun showAlert(message: String) {
        val command = ShowAlertCommand(message)
        // beforeApply has to run before the view check, because it is the step that puts the
        // command in the queue; moved below the return, calls made while detached would be lost.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the one-shot command stays queued until an attaching
        // view runs it.
        if (hasNotView()) return
        for (view in views) view.showAlert(message)
        // For a one-shot command afterApply removes it from the queue, so views that attach later
        // do not repeat an alert already shown.
        viewCommands.afterApply(command)
    }

    /**
     * A goBack issued while detached is still queued and runs when a view next attaches.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack()
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are stored in the command as given, with no check, and reach every attached
     * view unchanged.
     */
    override fun openSearchSkillsScreen(skillCategoryId: Int, subcategoryName: String) {
        val command = OpenSearchSkillsScreenCommand(skillCategoryId, subcategoryName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSearchSkillsScreen(skillCategoryId, subcategoryName)
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads each have their own command class so each replays with its
     * own argument; they share the tag "showProgress" and are all one-shot.
     */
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
     * Progress commands are one-shot too: if showProgress and hideProgress both come while
     * detached, the queue holds [ShowProgressCommand, HideProgressCommand] and replays them in
     * that order, so the view ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(msg)
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload keeps the id as an Int in its own command class, separate from the String
     * form.
     */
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
     * This and hideErrorLoadView are the only calls here with AddToEndSingleStrategy: beforeApply
     * drops an earlier queued command of the same kind before appending this one, and afterApply
     * leaves it in place, so it is replayed on every attach.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Example: show then hide gives the queue [Show, Hide], which replays to a hidden error view;
     * a later show removes the old Show and yields [Hide, Show], which replays to a shown one.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Like the other alerts it is one-shot, so a re-created view does not show it a second time.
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
     * The order id rides in the command unchanged; no range check is made on it here.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the RemoteUpdateResponse reference until it has run on an attached view.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command pairs a tag and a strategy class with apply, which repeats the original
     * call on one view when the queue is replayed.
     */
    inner class ShowAlertCommand(val message: String) : ViewCommand<SkillsView>("showAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.showAlert(message)
    }

    inner class GoBackCommand : ViewCommand<SkillsView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.goBack()
    }

    inner class OpenSearchSkillsScreenCommand(val skillCategoryId: Int, val subcategoryName: String) : ViewCommand<SkillsView>("openSearchSkillsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.openSearchSkillsScreen(skillCategoryId, subcategoryName)
    }

    inner class ShowProgressCommand : ViewCommand<SkillsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<SkillsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<SkillsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<SkillsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<SkillsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<SkillsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<SkillsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<SkillsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SkillsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.showNoInternetConnectionError()
    }

    /**
     * Only this command and HideErrorLoadViewCommand carry AddToEndSingleStrategy, which makes
     * them state that survives replay.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<SkillsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillsView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<SkillsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillsView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<SkillsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SkillsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SkillsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<SkillsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * A null title is stored as null, so the replayed call matches the first one.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<SkillsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsView) = view.alertError(title, message)
    }
}
