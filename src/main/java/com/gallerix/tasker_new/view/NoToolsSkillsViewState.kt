/*
 * Lets the presenter of the no-tools skills list drive its screen through Moxy view commands,
 * whether or not a view is attached. Each override wraps its arguments in a command and hands it
 * to viewCommands.beforeApply. It returns early when hasNotView() is true; otherwise it calls the
 * same method on each attached view and finishes with afterApply. NoToolsSkillsView declares
 * nothing itself, so every override here is inherited through BaseSkillsView. The adapter and the
 * placeholder's visibility stay queued and are replayed on each attach; navigation, progress,
 * toasts and alerts run once.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.SkillsAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Four commands here use AddToEndSingle: the adapter, the placeholder and the two error-load-view
 * ones. All others are one-execution.
 */
class `NoToolsSkillsView$$State` : MvpViewState<NoToolsSkillsView>(), NoToolsSkillsView {
    override fun setupAdapter(adapter: SkillsAdapter) {
        // The command keeps a reference to the adapter, so the same adapter object is handed to
        // any view that attaches later.
        val command = SetupAdapterCommand(adapter)
        // Under AddToEndSingleStrategy an earlier SetupAdapterCommand is removed first, so only
        // the newest adapter is replayed.
        viewCommands.beforeApply(command)
        // Nothing is forwarded while detached; the queued command reaches the view when it
        // attaches.
        if (hasNotView()) return
        for (view in views) view.setupAdapter(adapter)
        // afterApply leaves this command queued, so a re-created view, such as after a rotation,
        // gets the adapter again without the presenter calling setupAdapter.
        viewCommands.afterApply(command)
    }

    /**
     * Placeholder visibility follows the same keep-latest rule: a true and then a false leaves
     * only false for the next view.
     */
    override fun changeVisibilityPlaceholder(visible: Boolean) {
        val command = ChangeVisibilityPlaceholderCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityPlaceholder(visible)
        viewCommands.afterApply(command)
    }

    /**
     * skillId and skillType travel together in one command. The details screen is opened once:
     * either on each view attached now, or on the first view to attach later.
     */
    override fun openServiceDetailsScreen(skillId: Int, skillType: BaseSkillsView.SkillType) {
        val command = OpenServiceDetailsScreenCommand(skillId, skillType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openServiceDetailsScreen(skillId, skillType)
        viewCommands.afterApply(command)
    }

    /**
     * goBack is one-execution, so a view that re-attaches after going back is not sent back again.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack()
        viewCommands.afterApply(command)
    }

    /**
     * Progress and toast commands here work as in the other view states: they are one-execution
     * and dropped after delivery.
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
     * If hideProgress is queued after showProgress while detached, both run in order on attach, so
     * the spinner ends hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * A toast raised while detached is shown once, when a view attaches.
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
     * The no-connection error is reported once for each queued call.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * The error view command stays queued after delivery and is shown again on re-attach.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * This is a different class from the show command, so both may remain queued; replay order
     * decides whether the error view ends shown or hidden.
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

    /**
     * Splash navigation runs once and is not repeated on later attaches.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * orderId is passed unchanged to each attached view.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * remoteConfig is held by the command until a view receives it.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * Alerts are one-execution too, so a re-attached view does not show the same alert twice.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * This is an inner class, so besides the adapter it also holds a reference to this view state.
     */
    inner class SetupAdapterCommand(val adapter: SkillsAdapter) : ViewCommand<NoToolsSkillsView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.setupAdapter(adapter)
    }

    /**
     * Holds only the Boolean; replacing an earlier instance keeps at most one placeholder command
     * in the queue.
     */
    inner class ChangeVisibilityPlaceholderCommand(val visible: Boolean) : ViewCommand<NoToolsSkillsView>("changeVisibilityPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.changeVisibilityPlaceholder(visible)
    }

    /**
     * Stores both values, so a queued request opens details for the same skill and type.
     */
    inner class OpenServiceDetailsScreenCommand(val skillId: Int, val skillType: BaseSkillsView.SkillType) : ViewCommand<NoToolsSkillsView>("openServiceDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.openServiceDetailsScreen(skillId, skillType)
    }

    /**
     * goBack carries no data; only its strategy matters.
     */
    inner class GoBackCommand : ViewCommand<NoToolsSkillsView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.goBack()
    }

    /**
     * Shares the tag showProgress with the two other progress command classes.
     */
    inner class ShowProgressCommand : ViewCommand<NoToolsSkillsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<NoToolsSkillsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<NoToolsSkillsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.showProgress(textResId)
    }

    /**
     * One-execution: removed from the queue once applied.
     */
    inner class HideProgressCommand : ViewCommand<NoToolsSkillsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<NoToolsSkillsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<NoToolsSkillsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<NoToolsSkillsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<NoToolsSkillsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<NoToolsSkillsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.showNoInternetConnectionError()
    }

    /**
     * Under AddToEndSingleStrategy this stays in the queue after apply and replaces only an
     * earlier command of the same class.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<NoToolsSkillsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<NoToolsSkillsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<NoToolsSkillsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<NoToolsSkillsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<NoToolsSkillsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<NoToolsSkillsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * title stays nullable from the call to the view.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<NoToolsSkillsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NoToolsSkillsView) = view.alertError(title, message)
    }
}
