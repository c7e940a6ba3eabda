/*
 * Routes presenter calls to the skill-picking screen through Moxy's command queue. Each method
 * records a command, forwards it to every attached view, and then lets the command's strategy
 * decide whether it stays queued. The adapter and the error load view commands remain in the queue
 * and are replayed whenever a view attaches. Task, search and navigation commands are kept only
 * until one delivery has happened. A call made while no view is attached is therefore not lost; it
 * waits in the queue.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.SkillsNewTaskAdapter
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the search view interface, so a presenter uses it as the screen. The inner classes
 * are the stored command records.
 */
class `SkillsNewTaskView$$State` : MvpViewState<SkillsNewTaskView>(), SkillsNewTaskView {
    override fun setAdapter(adapter: SkillsNewTaskAdapter) {
        val command = SetAdapterCommand(adapter)
        // Queueing must happen before the detached check. Otherwise a call made while the screen
        // is gone would never reach it.
        viewCommands.beforeApply(command)
        // An early return also skips afterApply, which leaves one-shot commands in the queue for
        // the next attach.
        if (hasNotView()) return
        for (view in views) view.setAdapter(adapter)
        // Runs once after all attached views were called. For one-shot commands this is the step
        // that removes the command from the queue.
        viewCommands.afterApply(command)
    }

    override fun addTask(skillRealm: SkillRealm, orderId: Int) {
        // Example: addTask with a skill and orderId 7, called while detached, is queued. The next
        // attached view gets addTask with that same skill object and 7, exactly once.
        val command = AddTaskCommand(skillRealm, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.addTask(skillRealm, orderId)
        viewCommands.afterApply(command)
    }

    override fun onSearchQueryChanged(query: String) {
        // Each call makes a new one-shot command, and nothing is merged. Typing "a" and then "ab"
        // while detached queues two commands, and the next attach replays both in order, ending on
        // "ab".
        val command = OnSearchQueryChangedCommand(query)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onSearchQueryChanged(query)
        viewCommands.afterApply(command)
    }

    override fun showSearchField() {
        // Delivered once, so a later attach does not open the search field again.
        val command = ShowSearchFieldCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSearchField()
        viewCommands.afterApply(command)
    }

    override fun goBack() {
        // A goBack issued while detached waits in the queue and runs when a view next attaches.
        val command = GoBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack()
        viewCommands.afterApply(command)
    }

    /**
     * The methods from here on are inherited through BaseSearchView. All of them use one-shot
     * delivery, except the error load view pair, which is kept for replay.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        // The showProgress overloads share the tag "showProgress" but each has its own numbered
        // command class.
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
     * Since progress commands are one-shot, a show and a hide issued while detached are both
     * replayed, in the order they were called.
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
        // The queue matches by command class, so show and hide stay as separate entries. Example:
        // show, hide, show leaves hide then show in the queue, and a reattached screen ends up
        // showing the error view.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // Calling hide after show leaves show then hide queued, so a replay ends with the error
        // view hidden.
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
        // The update response object stays referenced by the queued command until it has been
        // delivered.
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // title may be null, and it is passed through as null both now and on replay.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the adapter object, so every newly attached view is given that same adapter on replay.
     * The strategy named here is the one the queue actually applies, so it must match the
     * annotation on the interface.
     */
    inner class SetAdapterCommand(val adapter: SkillsNewTaskAdapter) : ViewCommand<SkillsNewTaskView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.setAdapter(adapter)
    }

    /**
     * Holds the SkillRealm object and the order id until the command has been delivered once.
     */
    inner class AddTaskCommand(val skillRealm: SkillRealm, val orderId: Int) : ViewCommand<SkillsNewTaskView>("addTask", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.addTask(skillRealm, orderId)
    }

    /**
     * The query text is captured when the call is made, so a delayed delivery passes exactly that
     * text.
     */
    inner class OnSearchQueryChangedCommand(val query: String) : ViewCommand<SkillsNewTaskView>("onSearchQueryChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.onSearchQueryChanged(query)
    }

    inner class ShowSearchFieldCommand : ViewCommand<SkillsNewTaskView>("showSearchField", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.showSearchField()
    }

    /**
     * Takes no arguments, so every queued instance replays the same call.
     */
    inner class GoBackCommand : ViewCommand<SkillsNewTaskView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.goBack()
    }

    inner class ShowProgressCommand : ViewCommand<SkillsNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<SkillsNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<SkillsNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<SkillsNewTaskView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<SkillsNewTaskView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<SkillsNewTaskView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<SkillsNewTaskView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<SkillsNewTaskView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SkillsNewTaskView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.showNoInternetConnectionError()
    }

    /**
     * Uses AddToEndSingleStrategy, so the newest instance remains queued after delivery and is
     * replayed on each attach.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<SkillsNewTaskView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<SkillsNewTaskView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<SkillsNewTaskView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SkillsNewTaskView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SkillsNewTaskView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<SkillsNewTaskView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Both strings are stored as given, and title keeps its null value if null was passed.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<SkillsNewTaskView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillsNewTaskView) = view.alertError(title, message)
    }
}
