/*
 * Implements OrderInfoView as a Moxy view state that turns each call into a command object and
 * forwards it to whatever views are attached. Every override follows the same path: it builds a
 * command, passes it to viewCommands.beforeApply so the command's strategy can place it in the
 * queue, and stops if no view is attached. Otherwise it calls the same method on every attached
 * view and then lets the strategy run afterApply. Commands keep their arguments, so the queue can
 * be replayed onto a view that attaches later. Besides the order screen's own methods, the class
 * carries the BaseView methods, each with its own command class and strategy.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.OrderTaskPhotosAdapter
import com.gallerix.tasker_new.adapter.OrderTasksAdapter
import com.gallerix.tasker_new.chat.model.db.ChatRealm
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.enums.ComplaintType
import io.realm.RealmList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Calls reach the real views only through this class. The views set may be empty or hold several
 * views, while the command queue stays across attach and detach.
 */
class `OrderInfoView$$State` : MvpViewState<OrderInfoView>(), OrderInfoView {
    override fun setupFabNewTaskBehaviour(isAvailableAddNewTask: Boolean) {
        val command = SetupFabNewTaskBehaviourCommand(isAvailableAddNewTask)
        // beforeApply has to run first, even with no view, so the command is queued. Under
        // AddToEndSingle it also drops any earlier SetupFabNewTaskBehaviourCommand, so the state
        // is not lost while detached.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the queued command stays in place and is applied
        // when a view attaches.
        if (hasNotView()) return
        // Each attached view receives the call, so two views bound to the same state both update.
        for (view in views) view.setupFabNewTaskBehaviour(isAvailableAddNewTask)
        // For AddToEndSingle commands afterApply does nothing and the command stays for replay.
        // For one-shot commands it removes the command once it has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the same ChatRealm reference that was passed in, so a replay hands that
     * object to the new view.
     */
    override fun setupNewMessageBadge(chat: ChatRealm) {
        val command = SetupNewMessageBadgeCommand(chat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupNewMessageBadge(chat)
        viewCommands.afterApply(command)
    }

    /**
     * A second setupOrderInfo call evicts the first queued command, so a reattached view sees only
     * the latest order.
     */
    override fun setupOrderInfo(order: OrderRealm) {
        val command = SetupOrderInfoCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupOrderInfo(order)
        viewCommands.afterApply(command)
    }

    override fun changeVisibilityBtnCall(visible: Boolean) {
        val command = ChangeVisibilityBtnCallCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityBtnCall(visible)
        viewCommands.afterApply(command)
    }

    override fun changeVisibilityChatViews(visible: Boolean) {
        val command = ChangeVisibilityChatViewsCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityChatViews(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls never pile up: each call evicts the previous UpdateInProgressTimerCommand, so
     * the queue keeps one entry and a replay shows only the last time string.
     */
    override fun updateInProgressTimer(time: String) {
        val command = UpdateInProgressTimerCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateInProgressTimer(time)
        viewCommands.afterApply(command)
    }

    /**
     * The adapter instance itself is queued, so a view that attaches later is given the same
     * adapter, not a new one.
     */
    override fun setupTasksAdapter(adapter: OrderTasksAdapter) {
        val command = SetupTasksAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupTasksAdapter(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if no view is attached, the dialog command stays queued until a view receives it.
     * It is then removed, so the dialog is not shown again on later attaches.
     */
    override fun showTaskInfoDialog(task: TaskRealm, adapter: OrderTaskPhotosAdapter) {
        val command = ShowTaskInfoDialogCommand(task, adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showTaskInfoDialog(task, adapter)
        viewCommands.afterApply(command)
    }

    /**
     * As with the other open methods, a call made while no view is attached is kept until a view
     * arrives rather than dropped.
     */
    override fun openChatWithCustomer(orderId: Int, chatId: String) {
        val command = OpenChatWithCustomerCommand(orderId, chatId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openChatWithCustomer(orderId, chatId)
        viewCommands.afterApply(command)
    }

    override fun openLocation(address: AddressRealm) {
        val command = OpenLocationCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openLocation(address)
        viewCommands.afterApply(command)
    }

    /**
     * images and startPosition travel in one command, so the delivered call opens the same list at
     * the same index. For example, position 2 of a five-image list stays position 2.
     */
    override fun openFullscreenPhotos(images: RealmList<ImageRealm>, startPosition: Int) {
        val command = OpenFullscreenPhotosCommand(images, startPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openFullscreenPhotos(images, startPosition)
        viewCommands.afterApply(command)
    }

    override fun openJobStatusScreen(orderId: Int) {
        val command = OpenJobStatusScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openJobStatusScreen(orderId)
        viewCommands.afterApply(command)
    }

    override fun openSeeReview(orderId: Int) {
        val command = OpenSeeReviewCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSeeReview(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * complaintType and orderId are passed through unchanged; nothing here checks them.
     */
    override fun openSupport(complaintType: ComplaintType, orderId: Int) {
        val command = OpenSupportCommand(complaintType, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSupport(complaintType, orderId)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle, so the last visibility chosen for the support button is what a reattached
     * view gets.
     */
    override fun changeVisibilityBtnSupport(visible: Boolean) {
        val command = ChangeVisibilityBtnSupportCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityBtnSupport(visible)
        viewCommands.afterApply(command)
    }

    /**
     * BaseView methods start here. Their strategies are fixed in the command classes below, and
     * the progress and toast calls are one-shot, so a restored view does not repeat them.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Each overload has its own command class, so each is delivered with its own argument type.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    /**
     * textResId is passed as a plain Int, and no check is made that it names a real resource.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is one-shot like showProgress, so neither is replayed on reattach.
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
     * One-shot, so the error is reported only to the view that was attached, or to the first view
     * to attach.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide each keep one queued command of their own class, and the most recent of the
     * two sits last. Example: show then hide leaves the queue as [show, hide], and replay ends
     * hidden. Calling show again makes it [hide, show], and replay ends shown.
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
     * orderId is stored in the command as given, and the review screen is opened only once.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The remoteConfig response is kept by reference in the command until a view receives it.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * title may be null; it is stored and forwarded as is.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command gives ViewCommand a name string and a strategy class. apply re-runs the
     * original call with the stored arguments on whichever view it is given.
     */
    inner class SetupFabNewTaskBehaviourCommand(val isAvailableAddNewTask: Boolean) : ViewCommand<OrderInfoView>("setupFabNewTaskBehaviour", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.setupFabNewTaskBehaviour(isAvailableAddNewTask)
    }

    inner class SetupNewMessageBadgeCommand(val chat: ChatRealm) : ViewCommand<OrderInfoView>("setupNewMessageBadge", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.setupNewMessageBadge(chat)
    }

    /**
     * The strategy class passed here must match the annotation on OrderInfoView.setupOrderInfo, or
     * the queue would not treat the call the way the interface declares.
     */
    inner class SetupOrderInfoCommand(val order: OrderRealm) : ViewCommand<OrderInfoView>("setupOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.setupOrderInfo(order)
    }

    inner class ChangeVisibilityBtnCallCommand(val visible: Boolean) : ViewCommand<OrderInfoView>("changeVisibilityBtnCall", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.changeVisibilityBtnCall(visible)
    }

    inner class ChangeVisibilityChatViewsCommand(val visible: Boolean) : ViewCommand<OrderInfoView>("changeVisibilityChatViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.changeVisibilityChatViews(visible)
    }

    inner class UpdateInProgressTimerCommand(val time: String) : ViewCommand<OrderInfoView>("updateInProgressTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.updateInProgressTimer(time)
    }

    inner class SetupTasksAdapterCommand(val adapter: OrderTasksAdapter) : ViewCommand<OrderInfoView>("setupTasksAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.setupTasksAdapter(adapter)
    }

    /**
     * Holds both the task and its photos adapter, so a delivered dialog gets the exact pair from
     * the original call.
     */
    inner class ShowTaskInfoDialogCommand(val task: TaskRealm, val adapter: OrderTaskPhotosAdapter) : ViewCommand<OrderInfoView>("showTaskInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.showTaskInfoDialog(task, adapter)
    }

    inner class OpenChatWithCustomerCommand(val orderId: Int, val chatId: String) : ViewCommand<OrderInfoView>("openChatWithCustomer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.openChatWithCustomer(orderId, chatId)
    }

    inner class OpenLocationCommand(val address: AddressRealm) : ViewCommand<OrderInfoView>("openLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.openLocation(address)
    }

    inner class OpenFullscreenPhotosCommand(val images: RealmList<ImageRealm>, val startPosition: Int) : ViewCommand<OrderInfoView>("openFullscreenPhotos", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.openFullscreenPhotos(images, startPosition)
    }

    inner class OpenJobStatusScreenCommand(val orderId: Int) : ViewCommand<OrderInfoView>("openJobStatusScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.openJobStatusScreen(orderId)
    }

    inner class OpenSeeReviewCommand(val orderId: Int) : ViewCommand<OrderInfoView>("openSeeReview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.openSeeReview(orderId)
    }

    inner class OpenSupportCommand(val complaintType: ComplaintType, val orderId: Int) : ViewCommand<OrderInfoView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.openSupport(complaintType, orderId)
    }

    inner class ChangeVisibilityBtnSupportCommand(val visible: Boolean) : ViewCommand<OrderInfoView>("changeVisibilityBtnSupport", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.changeVisibilityBtnSupport(visible)
    }

    /**
     * The three showProgress commands share the name string but differ in class and arguments.
     */
    inner class ShowProgressCommand : ViewCommand<OrderInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<OrderInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<OrderInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<OrderInfoView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<OrderInfoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<OrderInfoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<OrderInfoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<OrderInfoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<OrderInfoView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.showNoInternetConnectionError()
    }

    /**
     * Unlike most BaseView commands, the two error-view commands stay queued for replay.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<OrderInfoView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<OrderInfoView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<OrderInfoView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<OrderInfoView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<OrderInfoView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<OrderInfoView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Because title is nullable here as well, a delivered alert may have no title.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<OrderInfoView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderInfoView) = view.alertError(title, message)
    }
}
