/*
 * Sits between a presenter and every attached OrdersView. Each call is wrapped in a command
 * object, passed through the command queue, forwarded to each attached view, and then settled by
 * the command's strategy. The inner command classes keep the call's arguments, so a view that
 * attaches later can be replayed into the same state. AddToEndSingleStrategy commands stay queued,
 * and a newer one replaces an older one of the same kind. OneExecutionStateStrategy commands leave
 * the queue once delivered. Every override runs the same four steps in the same order, and both
 * strategies depend on that order.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderPagingAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements OrdersView itself, so a presenter calls it as if it were the view; the BaseView
 * methods overridden below are forwarded in exactly the same way as the screen's own ones.
 */
class `OrdersView$$State` : MvpViewState<OrdersView>(), OrdersView {
    override fun setupPagingAdapter(adapter: OrderPagingAdapter) {
        val command = SetupPagingAdapterCommand(adapter)
        // The command is queued before the attached-view check, so the call is recorded even when
        // nothing is showing. With AddToEndSingleStrategy, an earlier adapter command is dropped
        // first, so two calls made while detached leave only the second adapter to replay.
        viewCommands.beforeApply(command)
        // With no view attached, this returns before afterApply; the queued command is applied
        // later, when a view attaches.
        if (hasNotView()) return
        // Delivers the call straight to every attached view, not through the command's apply
        // method.
        for (view in views) view.setupPagingAdapter(adapter)
        // Lets the strategy settle the queue after delivery; for this strategy the command stays
        // queued, so a re-created view receives the adapter again.
        viewCommands.afterApply(command)
    }

    override fun changeVisibilityPlaceholder(visible: Boolean) {
        // Only the latest visibility value is kept: showing and then hiding while detached leaves
        // a single false to replay.
        val command = ChangeVisibilityPlaceholderCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityPlaceholder(visible)
        viewCommands.afterApply(command)
    }

    override fun openOrderDetailsScreen(orderId: Int, isActive: Boolean) {
        // Navigation is one-shot. A call made while detached, say with order 42 and isActive true,
        // waits in the queue and runs once on attach. After delivery, afterApply removes it, so a
        // later re-attach does not open the screen again.
        val command = OpenOrderDetailsScreenCommand(orderId, isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openOrderDetailsScreen(orderId, isActive)
        viewCommands.afterApply(command)
    }

    override fun openJobStatusScreen(orderId: Int) {
        // Handled the same one-shot way as order details, carrying only the order id.
        val command = OpenJobStatusScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openJobStatusScreen(orderId)
        viewCommands.afterApply(command)
    }

    override fun openSeeReview(orderId: Int) {
        // Also one-shot, so a review screen opened for an order is not reopened after the view is
        // re-created.
        val command = OpenSeeReviewCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSeeReview(orderId)
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // The three showProgress overloads build three different command classes, and each is
        // queued and delivered once on its own.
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

    override fun hideProgress() {
        // Like the show commands, this is dropped from the queue once delivered, so neither show
        // nor hide is replayed to a view that re-attaches afterwards.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        // Toast calls are one-shot: a message raised while detached appears once on the next
        // attach and never again.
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
        // Show and hide of the error view are both kept in the queue, but as different command
        // classes, so neither replaces the other. Both can stay queued and are replayed in call
        // order, which leaves the later one in effect.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // Replaces only an earlier hide command; an earlier show stays queued ahead of it.
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        // Delivered to each view attached at call time, then removed from the queue.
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
        // Carries the update response object itself; once a view has received it, the command is
        // gone from the queue.
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // The nullable title goes unchanged into the command and to each view.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Holds the adapter reference for replay, and apply calls the same view method as the live
     * path. The name string and strategy class given to ViewCommand are what the queue works with
     * when it handles this command.
     */
    inner class SetupPagingAdapterCommand(val adapter: OrderPagingAdapter) : ViewCommand<OrdersView>("setupPagingAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersView) = view.setupPagingAdapter(adapter)
    }

    inner class ChangeVisibilityPlaceholderCommand(val visible: Boolean) : ViewCommand<OrdersView>("changeVisibilityPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersView) = view.changeVisibilityPlaceholder(visible)
    }

    inner class OpenOrderDetailsScreenCommand(val orderId: Int, val isActive: Boolean) : ViewCommand<OrdersView>("openOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.openOrderDetailsScreen(orderId, isActive)
    }

    inner class OpenJobStatusScreenCommand(val orderId: Int) : ViewCommand<OrdersView>("openJobStatusScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.openJobStatusScreen(orderId)
    }

    inner class OpenSeeReviewCommand(val orderId: Int) : ViewCommand<OrdersView>("openSeeReview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.openSeeReview(orderId)
    }

    /**
     * Carries no data; it exists only so the no-argument call can be queued and replayed.
     */
    inner class ShowProgressCommand : ViewCommand<OrdersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<OrdersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<OrdersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<OrdersView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<OrdersView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<OrdersView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<OrdersView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<OrdersView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<OrdersView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.showNoInternetConnectionError()
    }

    /**
     * Unlike the other BaseView commands here, this uses AddToEndSingleStrategy, so the error
     * view's state survives a detach and re-attach.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<OrdersView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<OrdersView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<OrdersView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<OrdersView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<OrdersView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<OrdersView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Stores the nullable title as given; apply passes both values back unchanged.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<OrdersView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrdersView) = view.alertError(title, message)
    }
}
