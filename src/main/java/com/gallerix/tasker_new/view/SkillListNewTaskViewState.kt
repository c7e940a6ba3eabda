/*
 * Sits between a presenter and the skill list screen. Each call is wrapped in a command, recorded
 * in Moxy's command queue, and then forwarded to every attached view. The queue lets a screen that
 * attaches later, or is recreated, receive what it missed. AddToEndSingleStrategy commands keep
 * only the newest instance of their class in the queue. OneExecutionStateStrategy commands stay
 * only until they have been delivered once. Every method follows the same order: build the
 * command, call beforeApply, stop if detached, call the views, then call afterApply.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.SkillsNewTaskAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter calls these methods as if they were the
 * screen. The inner command classes are the records the queue stores and replays.
 */
class `SkillListNewTaskView$$State` : MvpViewState<SkillListNewTaskView>(), SkillListNewTaskView {
    override fun setupAdapter(adapter: SkillsNewTaskAdapter) {
        val command = SetupAdapterCommand(adapter)
        // beforeApply runs before the detached check so the command is queued even with no view
        // attached. For this command, any earlier SetupAdapterCommand is removed first.
        viewCommands.beforeApply(command)
        // With no view attached, the method returns here and afterApply is skipped as well. This
        // is what keeps a one-execution command queued until the next attach.
        if (hasNotView()) return
        for (view in views) view.setupAdapter(adapter)
        // For AddToEndSingleStrategy, afterApply leaves the queue unchanged, so the adapter is set
        // again on every later attach.
        viewCommands.afterApply(command)
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {
        // Only the latest value survives in the queue. Calling with true and then false leaves a
        // single command holding false, so a reattached screen hides the placeholder.
        val command = ChangeVisibilityPlaceholderCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityPlaceholder(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Queued separately from the placeholder command, because the queue matches commands by class
     * and these are different classes.
     */
    override fun changeVisibilityLabelNotFoundByQuery(visible: Boolean) {
        val command = ChangeVisibilityLabelNotFoundByQueryCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityLabelNotFoundByQuery(visible)
        viewCommands.afterApply(command)
    }

    override fun openCreateTaskScreen(skillId: Int, orderId: Int) {
        // Example: if this is called with skillId 5 and orderId 12 while no view is attached, the
        // command is queued but not run. The next view to attach receives openCreateTaskScreen(5,
        // 12) once, and the strategy then removes the command.
        val command = OpenCreateTaskScreenCommand(skillId, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Each attached view gets the call, and afterApply then runs once for the command, not
        // once per view.
        for (view in views) view.openCreateTaskScreen(skillId, orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The methods from here on are inherited through BaseView. Apart from the error load view
     * pair, all of them are delivered once and are not replayed after delivery.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        // The three showProgress overloads each get their own command class, numbered by overload,
        // although all three share the tag "showProgress".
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
     * Progress commands are one-shot. If showProgress and then hideProgress are called while
     * detached, both stay queued, and the next attach replays them in that order.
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
        // Error load view state is kept for replay. Because the queue matches by class, show and
        // hide do not replace each other. Example: show, hide, show leaves the queue holding hide
        // then show, so a reattached screen ends with the error view visible.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // After show and then hide, the queue holds show then hide, so a replay ends with the view
        // hidden.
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

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        // The RemoteUpdateResponse object is held in the command until it has been delivered.
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // A null title is stored as null in the command and passed on as null on replay.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Stores the adapter instance, so every replay hands the same adapter object to the newly
     * attached view.
     */
    inner class SetupAdapterCommand(val adapter: SkillsNewTaskAdapter) : ViewCommand<SkillListNewTaskView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.setupAdapter(adapter)
    }

    /**
     * The queue applies the strategy class given in this constructor, not the annotation on the
     * interface. If a strategy changes, both places must be changed together.
     */
    inner class ChangeVisibilityPlaceholderCommand(val visible: Boolean) : ViewCommand<SkillListNewTaskView>("changeVisibilityPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.changeVisibilityPlaceholder(visible)
    }

    inner class ChangeVisibilityLabelNotFoundByQueryCommand(val visible: Boolean) : ViewCommand<SkillListNewTaskView>("changeVisibilityLabelNotFoundByQuery", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.changeVisibilityLabelNotFoundByQuery(visible)
    }

    /**
     * Carries both ids, so a delayed delivery opens the screen with the values from the original
     * call.
     */
    inner class OpenCreateTaskScreenCommand(val skillId: Int, val orderId: Int) : ViewCommand<SkillListNewTaskView>("openCreateTaskScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.openCreateTaskScreen(skillId, orderId)
    }

    inner class ShowProgressCommand : ViewCommand<SkillListNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<SkillListNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<SkillListNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<SkillListNewTaskView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<SkillListNewTaskView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<SkillListNewTaskView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<SkillListNewTaskView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<SkillListNewTaskView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SkillListNewTaskView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.showNoInternetConnectionError()
    }

    /**
     * Unlike the commands around it, this one uses AddToEndSingleStrategy, so its newest instance
     * stays in the queue after delivery.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<SkillListNewTaskView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<SkillListNewTaskView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<SkillListNewTaskView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SkillListNewTaskView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SkillListNewTaskView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<SkillListNewTaskView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.onUpdateAvailable(remoteConfig)
    }

    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<SkillListNewTaskView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillListNewTaskView) = view.alertError(title, message)
    }
}
