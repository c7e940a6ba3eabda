/*
 * Relays the reviews screen presenter's calls to its attached views through a command queue.
 * Profile and adapter commands are keep-latest: a new call replaces the queued one of the same
 * class and stays, so a later view gets the same profile and the same adapter instance again.
 * Progress, toasts, alerts and navigation are run-once and leave the queue after one delivery,
 * while the error view pair is keep-latest. Calls made while no view is attached are only queued
 * and run on attach.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.ReviewsAdapter
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the ReviewsView the presenter holds. views and viewCommands are inherited from
 * MvpViewState and hold the attached screens and the pending commands.
 */
class `ReviewsView$$State` : MvpViewState<ReviewsView>(), ReviewsView {
    override fun setupTaskerInfo(profile: ProfileRealm) {
        // Built first so the profile is recorded in the queue whether or not a screen is present.
        val command = SetupTaskerInfoCommand(profile)
        // Drops an older SetupTaskerInfoCommand before appending this one, so at most one profile
        // is queued.
        viewCommands.beforeApply(command)
        // When detached, the method stops here and the queued command is applied once a view
        // attaches, so the profile is not lost.
        if (hasNotView()) return
        for (view in views) view.setupTaskerInfo(profile)
        viewCommands.afterApply(command)
    }

    /**
     * The adapter reference itself is queued, so a replayed view is given the same instance. The
     * adapter stays referenced after the view it was first set on is gone, for as long as the
     * command is queued.
     */
    override fun setupReviewsAdapter(adapter: ReviewsAdapter) {
        val command = SetupReviewsAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupReviewsAdapter(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * Run-once: afterApply removes the command once the views have shown progress. A call made
     * while detached stays queued and shows progress on attach.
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
     * Example: showProgress then hideProgress while detached leaves both queued in that order, so
     * the attaching view shows and then hides progress.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * The toast overloads get separate classes, ToastShortCommand and ToastShort1Command, because
     * one takes text and the other a resource id.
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
     * Keep-latest rather than run-once, so a recreated view again shows or hides the error view
     * according to the queued calls.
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

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * The order id is carried in the command, so a deferred delivery opens the create-review
     * screen for the same order.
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
     * A nullable title goes through as received, alongside the required message.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores its call's arguments and replays them in apply. The first
     * constructor argument is a tag equal to the method name, and the second selects the strategy.
     */
    inner class SetupTaskerInfoCommand(val profile: ProfileRealm) : ViewCommand<ReviewsView>("setupTaskerInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.setupTaskerInfo(profile)
    }

    /**
     * Holds the adapter reference as long as the command stays queued, which for keep-latest is
     * until a newer adapter call replaces it.
     */
    inner class SetupReviewsAdapterCommand(val adapter: ReviewsAdapter) : ViewCommand<ReviewsView>("setupReviewsAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.setupReviewsAdapter(adapter)
    }

    inner class ShowProgressCommand : ViewCommand<ReviewsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.showProgress()
    }

    /**
     * Same tag as ShowProgressCommand but a distinct class carrying the message text.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ReviewsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.showProgress(message)
    }

    /**
     * Distinct class for the resource-id overload. The id is passed as received.
     */
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ReviewsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<ReviewsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<ReviewsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<ReviewsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<ReviewsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<ReviewsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ReviewsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.showNoInternetConnectionError()
    }

    /**
     * Show and hide are separate classes, so a newer hide does not remove a queued show. Both
     * stay, and replay in queue order decides the final state.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<ReviewsView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<ReviewsView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<ReviewsView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ReviewsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ReviewsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<ReviewsView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.onUpdateAvailable(remoteConfig)
    }

    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<ReviewsView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewsView) = view.alertError(title, message)
    }
}
