/*
 * Sits between a presenter and any attached HomeView screens. Each call is wrapped in a command,
 * recorded in the shared viewCommands queue, and then forwarded to every attached view.
 * beforeApply records the command before any view sees it, and afterApply lets
 * OneExecutionStateStrategy drop it once it has been delivered. With no view attached, the method
 * returns between these two steps, so the command stays queued and Moxy applies it to the next
 * view that attaches. The nested command classes keep each call's arguments so that a delayed
 * delivery can repeat the exact call.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderMainAdapter
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements HomeView and every member it inherits, so a presenter can call any of them whether or
 * not a screen is currently attached.
 */
class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {
    
    /**
     * beforeApply must come first so the command is queued even when no view exists. The early
     * return on hasNotView then skips afterApply, which leaves a OneExecutionStateStrategy command
     * pending until a view attaches and Moxy applies it once.
     */
    override fun setupInfo(profileRealm: ProfileRealm) {
        val command = SetupInfoCommand(profileRealm)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setupInfo(profileRealm) }
        viewCommands.afterApply(command)
    }

    /**
     * With a view attached, the navigation runs at once and afterApply removes it, so a later
     * reattach does not open the screen again. With none attached, the first view to attach
     * performs it.
     */
    override fun openEarningScreen() {
        val command = OpenEarningScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.openEarningScreen() }
        viewCommands.afterApply(command)
    }

    override fun openRatingScreen() {
        val command = OpenRatingScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.openRatingScreen() }
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are captured in the command, so a delayed delivery opens the same order with
     * the same isActive flag.
     */
    override fun openOrderDetailsScreen(orderId: Int, isActive: Boolean) {
        val command = OpenOrderDetailsScreenCommand(orderId, isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.openOrderDetailsScreen(orderId, isActive) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier SetOrdersForTodayCommand before adding this one,
     * so at most one stays queued. afterApply leaves it in place, so every reattached view
     * receives the most recent adapter.
     */
    override fun setOrdersForToday(adapter: OrderMainAdapter) {
        val command = SetOrdersForTodayCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setOrdersForToday(adapter) }
        viewCommands.afterApply(command)
    }

    /**
     * Queued apart from setOrdersForToday because the command classes differ. For example,
     * setMyOrders(a), then setOrdersForToday(b), then setMyOrders(c) leaves [today b, mine c], and
     * that is the order replayed.
     */
    override fun setMyOrders(adapter: OrderMainAdapter) {
        val command = SetMyOrdersCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setMyOrders(adapter) }
        viewCommands.afterApply(command)
    }

    /**
     * Nothing here survives a reattach. If it is called twice while no view is attached, for
     * example with true and then false, both commands stay queued and the next view receives true
     * and then false.
     */
    override fun setWorkingStatus(isWorking: Boolean) {
        val command = SetWorkingStatusCommand(isWorking)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setWorkingStatus(isWorking) }
        viewCommands.afterApply(command)
    }

    /**
     * The Float is passed through unchanged, and any rounding or formatting is left to the view.
     */
    override fun setEarnings(earnings: Float) {
        val command = SetEarningsCommand(earnings)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setEarnings(earnings) }
        viewCommands.afterApply(command)
    }

    override fun setAverageRating(rating: Float) {
        val command = SetAverageRatingCommand(rating)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setAverageRating(rating) }
        viewCommands.afterApply(command)
    }

    /**
     * The command stores this value in a field named isRefreshing; the value itself is passed
     * through unchanged.
     */
    override fun setRefreshing(refreshing: Boolean) {
        val command = SetRefreshingCommand(refreshing)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setRefreshing(refreshing) }
        viewCommands.afterApply(command)
    }

    override fun setTodayOrdersCount(count: Int) {
        val command = SetTodayOrdersCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setTodayOrdersCount(count) }
        viewCommands.afterApply(command)
    }

    override fun setMyTasksCount(count: Int) {
        val command = SetMyTasksCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.setMyTasksCount(count) }
        viewCommands.afterApply(command)
    }

    /**
     * The visibility flags are one-shot as well, so a reattached view receives an earlier call
     * only if that call was queued while no view was attached.
     */
    override fun showOrdersForToday(isVisible: Boolean) {
        val command = ShowOrdersForTodayCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showOrdersForToday(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun showMyTasks(isVisible: Boolean) {
        val command = ShowMyTasksCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showMyTasks(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun showNoOrdersLabel(isVisible: Boolean) {
        val command = ShowNoOrdersLabelCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showNoOrdersLabel(isVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes only earlier copies of the same command class. After
     * showLoading, hideLoading and showLoading, the queue holds [hideLoading, showLoading], and a
     * reattached view replays both and ends up showing loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.hideLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * From here on, the methods implement members HomeView inherits. The three showProgress
     * overloads each get their own command class, so each replays its own overload.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showProgress(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The Int is passed on as given; the view decides how to resolve it.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showProgress(messageId) }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * A toast queued while no view is attached is shown once on the next view. A toast that has
     * already been delivered is never repeated on reattach.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.toastShort(message) }
        viewCommands.afterApply(command)
    }

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.toastShort(messageId) }
        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.toastLong(message) }
        viewCommands.afterApply(command)
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.toastLong(messageId) }
        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showNoInternetConnectionError() }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other inherited calls, the error load view commands use AddToEndSingleStrategy,
     * so the latest show and hide calls stay queued and are replayed on reattach, in the same way
     * as showLoading and hideLoading.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showErrorLoadView() }
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.hideErrorLoadView() }
        viewCommands.afterApply(command)
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showNewAuthOnOtherDeviceAlert() }
        viewCommands.afterApply(command)
    }

    /**
     * This call is delivered once, so a view attaching afterwards does not start the splash flow
     * again.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.openSplashScreenInNewFlow() }
        viewCommands.afterApply(command)
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.openCreateReviewScreen(orderId) }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the RemoteUpdateResponse reference until it is delivered.
     */
    override fun onUpdateAvailable(remoteOption: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteOption)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.onUpdateAvailable(remoteOption) }
        viewCommands.afterApply(command)
    }

    /**
     * title may be null and is forwarded as is; message is non-null.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.alertError(title, message) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments in private vals, and apply repeats the matching interface
     * call on whichever view the queue hands it. The strategy class passed to ViewCommand is what
     * the queue consults to decide whether the command is kept.
     */
    inner class SetupInfoCommand(private val profileRealm: ProfileRealm) : ViewCommand<HomeView>("setupInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.setupInfo(profileRealm) }
    }
    inner class OpenEarningScreenCommand : ViewCommand<HomeView>("openEarningScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.openEarningScreen() }
    }
    inner class OpenRatingScreenCommand : ViewCommand<HomeView>("openRatingScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.openRatingScreen() }
    }
    inner class OpenOrderDetailsScreenCommand(private val orderId: Int, private val isActive: Boolean) : ViewCommand<HomeView>("openOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.openOrderDetailsScreen(orderId, isActive) }
    }
    /**
     * The queue reads AddToEndSingleStrategy from this constructor argument, so this is what keeps
     * the latest adapter replayable.
     */
    inner class SetOrdersForTodayCommand(private val adapter: OrderMainAdapter) : ViewCommand<HomeView>("setOrdersForToday", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) { view.setOrdersForToday(adapter) }
    }
    inner class SetMyOrdersCommand(private val adapter: OrderMainAdapter) : ViewCommand<HomeView>("setMyOrders", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) { view.setMyOrders(adapter) }
    }
    inner class SetWorkingStatusCommand(private val isWorking: Boolean) : ViewCommand<HomeView>("setWorkingStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.setWorkingStatus(isWorking) }
    }
    inner class SetEarningsCommand(private val earnings: Float) : ViewCommand<HomeView>("setEarnings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.setEarnings(earnings) }
    }
    inner class SetAverageRatingCommand(private val rating: Float) : ViewCommand<HomeView>("setAverageRating", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.setAverageRating(rating) }
    }
    /**
     * The field name differs from the interface parameter name, but the value is forwarded
     * unchanged.
     */
    inner class SetRefreshingCommand(private val isRefreshing: Boolean) : ViewCommand<HomeView>("setRefreshing", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.setRefreshing(isRefreshing) }
    }
    inner class SetTodayOrdersCountCommand(private val count: Int) : ViewCommand<HomeView>("setTodayOrdersCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.setTodayOrdersCount(count) }
    }
    inner class SetMyTasksCountCommand(private val count: Int) : ViewCommand<HomeView>("setMyTasksCount", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.setMyTasksCount(count) }
    }
    inner class ShowOrdersForTodayCommand(private val show: Boolean) : ViewCommand<HomeView>("showOrdersForToday", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.showOrdersForToday(show) }
    }
    inner class ShowMyTasksCommand(private val show: Boolean) : ViewCommand<HomeView>("showMyTasks", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.showMyTasks(show) }
    }
    inner class ShowNoOrdersLabelCommand(private val show: Boolean) : ViewCommand<HomeView>("showNoOrdersLabel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.showNoOrdersLabel(show) }
    }
    /**
     * These two commands are kept for replay on their own, so hiding does not remove a queued
     * show, and showing does not remove a queued hide.
     */
    inner class ShowLoadingCommand : ViewCommand<HomeView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) { view.showLoading() }
    }
    inner class HideLoadingCommand : ViewCommand<HomeView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) { view.hideLoading() }
    }

    /**
     * Three command classes share the name "showProgress" and differ by argument. Each one is
     * removed after a single delivery.
     */
    inner class ShowProgressCommand : ViewCommand<HomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.showProgress() }
    }
    inner class ShowProgress1Command(private val message: String) : ViewCommand<HomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.showProgress(message) }
    }
    inner class ShowProgress2Command(private val messageId: Int) : ViewCommand<HomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.showProgress(messageId) }
    }
    inner class HideProgressCommand : ViewCommand<HomeView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.hideProgress() }
    }
    /**
     * The toast commands come in pairs that share a name, one holding a String and one an Int, so
     * each replays the overload it was created from.
     */
    inner class ToastShortCommand(private val message: String) : ViewCommand<HomeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.toastShort(message) }
    }
    inner class ToastShort1Command(private val messageId: Int) : ViewCommand<HomeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.toastShort(messageId) }
    }
    inner class ToastLongCommand(private val message: String) : ViewCommand<HomeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.toastLong(message) }
    }
    inner class ToastLong1Command(private val messageId: Int) : ViewCommand<HomeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.toastLong(messageId) }
    }
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<HomeView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.showNoInternetConnectionError() }
    }
    /**
     * Like the loading pair, these two are kept in the queue independently, so the order of the
     * latest calls decides what a reattached view shows.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<HomeView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) { view.showErrorLoadView() }
    }
    inner class HideErrorLoadViewCommand : ViewCommand<HomeView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HomeView) { view.hideErrorLoadView() }
    }
    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<HomeView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.showNewAuthOnOtherDeviceAlert() }
    }
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<HomeView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.openSplashScreenInNewFlow() }
    }
    /**
     * The orderId is the only argument captured, so the review screen opens for that order when
     * the command is applied.
     */
    inner class OpenCreateReviewScreenCommand(private val orderId: Int) : ViewCommand<HomeView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.openCreateReviewScreen(orderId) }
    }
    inner class OnUpdateAvailableCommand(private val remoteOption: RemoteUpdateResponse) : ViewCommand<HomeView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.onUpdateAvailable(remoteOption) }
    }
    /**
     * The nullable title is stored as given, so a delayed delivery passes the same null to the
     * view.
     */
    inner class AlertErrorCommand(private val title: String?, private val message: String) : ViewCommand<HomeView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeView) { view.alertError(title, message) }
    }
}
