/*
 * Stands between the review screen's presenter and its attached views. Each presenter call is
 * wrapped in a command object, recorded in a queue, sent to every attached view and then settled
 * by its strategy. Keep-latest commands replace an earlier command of the same class and stay
 * queued, so a view that attaches later is rebuilt from the last customer, review, star count and
 * layout calls. Run-once commands are removed after delivery. If no view was attached they stay
 * queued and run once on the next view. The nested command classes hold each call's arguments for
 * that replay.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.db.ReviewRealm
import com.gallerix.tasker_new.model.db.customer.CustomerRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ReviewView itself so the presenter can call it as if it were the screen. The views
 * set and the viewCommands queue come from MvpViewState.
 */
class `ReviewView$$State` : MvpViewState<ReviewView>(), ReviewView {
    override fun setupCustomerInfo(customer: CustomerRealm) {
        // The command is built before the view check so the call is recorded even when no screen
        // is attached.
        val command = SetupCustomerInfoCommand(customer)
        // beforeApply runs the keep-latest strategy here: any queued SetupCustomerInfoCommand is
        // dropped and this one appended, so only the newest customer is replayed.
        viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply. The command stays queued and
        // is applied when a view attaches.
        if (hasNotView()) return
        // Every attached view receives the same customer object. With two views, both are updated
        // in turn.
        for (view in views) view.setupCustomerInfo(customer)
        // afterApply does nothing further for keep-latest commands, so this command remains queued
        // for later replay.
        viewCommands.afterApply(command)
    }

    override fun setupReviewData(review: ReviewRealm) {
        val command = SetupReviewDataCommand(review)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupReviewData(review)
        viewCommands.afterApply(command)
    }

    /**
     * Example: calls with 3 then 5 leave only the command for 5 queued, so a recreated view shows
     * five stars rather than replaying both.
     */
    override fun setupStarsCount(count: Int) {
        val command = SetupStarsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupStarsCount(count)
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the setup calls, so a view attaching after content was shown gets the content
     * layout again.
     */
    override fun showContentLayout() {
        val command = ShowContentLayoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showContentLayout()
        viewCommands.afterApply(command)
    }

    /**
     * Run-once: afterApply removes the command once delivered, so the rating error is not shown
     * again when the view is recreated. If no view is attached it waits in the queue and is shown
     * once on attach.
     */
    override fun showNotRatingSetError() {
        val command = ShowNotRatingSetErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNotRatingSetError()
        viewCommands.afterApply(command)
    }

    override fun showSuccessFeedbackMsg() {
        val command = ShowSuccessFeedbackMsgCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSuccessFeedbackMsg()
        viewCommands.afterApply(command)
    }

    /**
     * Closing is run-once as well. A close issued while detached is kept and carried out when the
     * next view attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.close()
        viewCommands.afterApply(command)
    }

    override fun openSecretReviewInfoDialog() {
        val command = OpenSecretReviewInfoDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSecretReviewInfoDialog()
        viewCommands.afterApply(command)
    }

    override fun openEnterComment() {
        val command = OpenEnterCommentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openEnterComment()
        viewCommands.afterApply(command)
    }

    override fun openEnterAnonymousComment() {
        val command = OpenEnterAnonymousCommentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openEnterAnonymousComment()
        viewCommands.afterApply(command)
    }

    /**
     * Both the profile and the order id are stored in the command, so the support screen opens
     * with the same values if the call is delivered later.
     */
    override fun openSupport(profile: ProfileRealm, orderId: Int) {
        val command = OpenSupportCommand(profile, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSupport(profile, orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads each have their own command class because their arguments
     * differ. All are run-once, so replay does not show progress again after delivery. A
     * hideProgress issued while detached is queued after them and replayed in call order.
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

    /**
     * Show and hide of the error view are separate classes, each kept latest on its own, so both
     * may be queued. For example, show, hide, show leaves [hide, show], and a new view ends with
     * the error view shown.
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
     * title is nullable and passed through unchanged. Only message is required.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments in fields and passes them back in apply. The string given
     * to ViewCommand is a tag naming the method, and the strategy class decides how the queue
     * treats the command.
     */
    inner class SetupCustomerInfoCommand(val customer: CustomerRealm) : ViewCommand<ReviewView>("setupCustomerInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewView) = view.setupCustomerInfo(customer)
    }

    inner class SetupReviewDataCommand(val review: ReviewRealm) : ViewCommand<ReviewView>("setupReviewData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewView) = view.setupReviewData(review)
    }

    inner class SetupStarsCountCommand(val count: Int) : ViewCommand<ReviewView>("setupStarsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewView) = view.setupStarsCount(count)
    }

    inner class ShowContentLayoutCommand : ViewCommand<ReviewView>("showContentLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showContentLayout()
    }

    inner class ShowNotRatingSetErrorCommand : ViewCommand<ReviewView>("showNotRatingSetError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showNotRatingSetError()
    }

    inner class ShowSuccessFeedbackMsgCommand : ViewCommand<ReviewView>("showSuccessFeedbackMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showSuccessFeedbackMsg()
    }

    /**
     * Holds no arguments. Its presence in the queue alone means a pending close for the next
     * attached view.
     */
    inner class CloseCommand : ViewCommand<ReviewView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.close()
    }

    inner class OpenSecretReviewInfoDialogCommand : ViewCommand<ReviewView>("openSecretReviewInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.openSecretReviewInfoDialog()
    }

    inner class OpenEnterCommentCommand : ViewCommand<ReviewView>("openEnterComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.openEnterComment()
    }

    inner class OpenEnterAnonymousCommentCommand : ViewCommand<ReviewView>("openEnterAnonymousComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.openEnterAnonymousComment()
    }

    /**
     * Keeps the profile reference and order id only until delivery, since run-once commands leave
     * the queue after afterApply.
     */
    inner class OpenSupportCommand(val profile: ProfileRealm, val orderId: Int) : ViewCommand<ReviewView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.openSupport(profile, orderId)
    }

    inner class ShowProgressCommand : ViewCommand<ReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showProgress()
    }

    /**
     * Shares the showProgress tag with the other two overloads. As a run-once command it is never
     * merged with them and is removed only after its own delivery.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<ReviewView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<ReviewView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<ReviewView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<ReviewView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<ReviewView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ReviewView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showNoInternetConnectionError()
    }

    /**
     * Keep-latest, unlike the other shared error and message commands in this class, so the error
     * view's state survives view recreation.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<ReviewView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<ReviewView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<ReviewView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ReviewView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ReviewView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<ReviewView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Stores the nullable title as given, so a deferred alert shows the same title or none.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<ReviewView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewView) = view.alertError(title, message)
    }
}
