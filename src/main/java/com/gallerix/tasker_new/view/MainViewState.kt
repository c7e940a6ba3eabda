/*
 * Queues every MainView call as a Moxy view command, so the main screen's presenter can call it
 * while no activity is attached. Each override builds a command and passes it to
 * viewCommands.beforeApply, where its strategy updates the shared queue. It returns if
 * hasNotView() is true; otherwise it forwards the call to each attached view and ends with
 * afterApply. The first ten overrides are MainView's own; the rest repeat BaseView's calls with
 * the same commands and strategies as the other view states. Commands still queued are replayed
 * when a view attaches.
 */
package com.gallerix.tasker_new.view

import android.content.ComponentName
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements MainView so the presenter holds it in place of the activity. Each command's strategy
 * matches its annotation in MainView. Five commands use AddToEndSingle: the two badges, the
 * receiving-orders switch and the two error-load-view ones. All others are one-execution.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {
    override fun initialView() {
        val command = InitialViewCommand()
        // The strategy sees the command before any view does; a one-execution command like this
        // one is simply appended to the queue.
        viewCommands.beforeApply(command)
        // With no activity attached the call ends here; initialView then stays queued and runs
        // once when a view attaches.
        if (hasNotView()) return
        // views may hold more than one view; each receives the call in turn.
        for (view in views) view.initialView()
        // One-execution commands are removed here, so initialView does not run again on re-attach.
        // If a view call throws, this line is not reached and the command stays queued.
        viewCommands.afterApply(command)
    }

    override fun showDeviceProtectedAlert(component: ComponentName) {
        // The ComponentName is held by the command until some view receives it.
        val command = ShowDeviceProtectedAlertCommand(component)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showDeviceProtectedAlert(component)
        viewCommands.afterApply(command)
    }

    /**
     * Calling this twice while detached, say with 3 and then 5, leaves only the second command
     * queued, so the attaching view shows 5.
     */
    override fun setupNotViewedOrdersBadge(count: Long) {
        val command = SetupNotViewedOrdersBadgeCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupNotViewedOrdersBadge(count)
        // AddToEndSingleStrategy leaves the command queued here, so every later attach re-applies
        // the current badge count.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same keep-latest rule as the orders badge, but with an Int count.
     */
    override fun setupUnreadMessageBadgeFromSupport(count: Int) {
        val command = SetupUnreadMessageBadgeFromSupportCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupUnreadMessageBadgeFromSupport(count)
        viewCommands.afterApply(command)
    }

    /**
     * Screen switches are one-execution: a screen requested while detached is opened once on
     * attach and not reopened on later attaches.
     */
    override fun openHomeScreen() {
        val command = OpenHomeScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openHomeScreen()
        viewCommands.afterApply(command)
    }

    override fun openScheduleScreen() {
        val command = OpenScheduleScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openScheduleScreen()
        viewCommands.afterApply(command)
    }

    override fun openOrdersScreen() {
        val command = OpenOrdersScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openOrdersScreen()
        viewCommands.afterApply(command)
    }

    override fun openProfileScreen() {
        val command = OpenProfileScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openProfileScreen()
        viewCommands.afterApply(command)
    }

    /**
     * The switch state is replayed to each attaching view; a true and then a false while detached
     * leaves only false.
     */
    override fun setupReceivingOrdersBtnSwitch(receivingOrders: Boolean) {
        val command = SetupReceivingOrdersBtnSwitchCommand(receivingOrders)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupReceivingOrdersBtnSwitch(receivingOrders)
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the screen switches. If several one-execution commands queue while detached,
     * they run in the order they were called.
     */
    override fun openNewMainActivity() {
        val command = OpenNewMainActivityCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openNewMainActivity()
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
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    /**
     * Like the other two overloads, a spinner request made while detached is shown once on attach.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    /**
     * Hiding is also one-execution, so a show and a hide queued while detached both run once, in
     * order, on attach.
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

    /**
     * A connection error raised while detached is reported once, when a view attaches.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * This and hideErrorLoadView are the only base commands kept after delivery; see their command
     * classes below.
     */
    override fun showErrorLoadView() {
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

    /**
     * Opening the splash screen is delivered once, so a re-attaching view is not sent there again.
     */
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

    /**
     * remoteConfig reaches the view as the same object the presenter passed.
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
     * The command classes are inner, so each holds a reference to this view state as well as its
     * arguments.
     */
    inner class InitialViewCommand : ViewCommand<MainView>("initialView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.initialView()
    }

    /**
     * One-execution: after delivery the alert command is dropped from the queue.
     */
    inner class ShowDeviceProtectedAlertCommand(val component: ComponentName) : ViewCommand<MainView>("showDeviceProtectedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.showDeviceProtectedAlert(component)
    }

    /**
     * Holds the Long count; replacing this command is how the queue keeps only the newest badge
     * value.
     */
    inner class SetupNotViewedOrdersBadgeCommand(val count: Long) : ViewCommand<MainView>("setupNotViewedOrdersBadge", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) = view.setupNotViewedOrdersBadge(count)
    }

    inner class SetupUnreadMessageBadgeFromSupportCommand(val count: Int) : ViewCommand<MainView>("setupUnreadMessageBadgeFromSupport", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) = view.setupUnreadMessageBadgeFromSupport(count)
    }

    inner class OpenHomeScreenCommand : ViewCommand<MainView>("openHomeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.openHomeScreen()
    }

    inner class OpenScheduleScreenCommand : ViewCommand<MainView>("openScheduleScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.openScheduleScreen()
    }

    inner class OpenOrdersScreenCommand : ViewCommand<MainView>("openOrdersScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.openOrdersScreen()
    }

    inner class OpenProfileScreenCommand : ViewCommand<MainView>("openProfileScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.openProfileScreen()
    }

    /**
     * The one Boolean command kept in the queue; it is replayed on every attach.
     */
    inner class SetupReceivingOrdersBtnSwitchCommand(val receivingOrders: Boolean) : ViewCommand<MainView>("setupReceivingOrdersBtnSwitch", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) = view.setupReceivingOrdersBtnSwitch(receivingOrders)
    }

    inner class OpenNewMainActivityCommand : ViewCommand<MainView>("openNewMainActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.openNewMainActivity()
    }

    inner class ShowProgressCommand : ViewCommand<MainView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<MainView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<MainView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<MainView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<MainView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<MainView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<MainView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<MainView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<MainView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.showNoInternetConnectionError()
    }

    /**
     * Kept after delivery under AddToEndSingleStrategy. Show and hide are different classes, so
     * both can sit in the queue and replay in order.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<MainView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<MainView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<MainView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<MainView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.openSplashScreenInNewFlow()
    }

    /**
     * orderId is stored in the command, so a queued request carries the same order number when
     * replayed.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<MainView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<MainView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * title is nullable and passed on unchanged.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<MainView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = view.alertError(title, message)
    }
}
