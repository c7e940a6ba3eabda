/*
 * Buffers CreateTaskView calls for Moxy and forwards them to the views. Each override wraps its
 * arguments in a command and hands it to viewCommands, so that the command's strategy can queue
 * it. It then delivers the call to every attached view and lets the strategy settle the queue. The
 * overrides beyond CreateTaskView's own methods come from the BaseView contract and take the same
 * path. The inner command classes hold the arguments and replay the call in apply when a view
 * attaches later. AddToEndSingle commands stay queued as the latest of their kind, and
 * OneExecution commands are removed once they are delivered.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.TaskPhotosAdapter
import com.gallerix.tasker_new.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.local.TaskInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object in place of the view. It stands in for every attached view and keeps
 * the command queue that restores state when a view attaches or is recreated.
 */
class `CreateTaskView$$State` : MvpViewState<CreateTaskView>(), CreateTaskView {
    override fun showContentView() {
        val command = ShowContentViewCommand()
        // beforeApply has to run before the view check. With no view attached, the method returns
        // early and leaves the command queued, so a view gets it when it attaches. Moving this
        // call below the check would lose every call made while no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Each attached view gets the call in turn, so with two views attached both see it once.
        for (view in views) view.showContentView()
        // afterApply runs only after delivery. For OneExecution commands it removes the command,
        // so the next attach does not repeat the call.
        viewCommands.afterApply(command)
    }

    override fun showImagePicker(selectedImages: List<String>, maxCount: Int) {
        // The command keeps selectedImages and maxCount, so a view that attaches after this call
        // still opens the picker with the same arguments.
        val command = ShowImagePickerCommand(selectedImages, maxCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showImagePicker(selectedImages, maxCount)
        viewCommands.afterApply(command)
    }

    override fun showWaitingApprovalDialog() {
        val command = ShowWaitingApprovalDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showWaitingApprovalDialog()
        viewCommands.afterApply(command)
    }

    override fun showOrderDetails(orderId: Int) {
        val command = ShowOrderDetailsCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOrderDetails(orderId)
        viewCommands.afterApply(command)
    }

    override fun returnToOrderDetails(orderId: Int) {
        val command = ReturnToOrderDetailsCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.returnToOrderDetails(orderId)
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // If showError("x") is called with no view attached, it waits in the queue. The first view
        // to attach shows it, afterApply then drops it, and a later recreation of the view does
        // not show it again.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    override fun setupTaskInfo(taskInfo: TaskInfo) {
        val command = SetupTaskInfoCommand(taskInfo)
        // Suppose setupTaskInfo(a) and then setupTaskInfo(b) arrive while no view is attached. The
        // second beforeApply drops the queued command for a, so the view that attaches later is
        // set up once, with b.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupTaskInfo(taskInfo)
        viewCommands.afterApply(command)
    }

    override fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter) {
        val command = SetupAnswersAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupAnswersAdapter(adapter)
        viewCommands.afterApply(command)
    }

    override fun setupPhotosAdapter(adapter: TaskPhotosAdapter) {
        val command = SetupPhotosAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupPhotosAdapter(adapter)
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        // showLoading and hideLoading both use OneExecution. If both are issued while no view is
        // attached, the attaching view gets showLoading and then hideLoading, in call order.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideLoading()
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
        // The three showProgress overloads need separate command classes because each carries
        // different arguments, though all pass the same method name to ViewCommand.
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
        // This differs from the text version only in taking a resource id, which the command
        // stores as an Int.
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
        // Unlike the nearby BaseView calls, showErrorLoadView and hideErrorLoadView are
        // AddToEndSingle, so the latest of each stays queued and is replayed to a recreated view.
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    override fun hideErrorLoadView() {
        // For example, the calls show, hide, show leave the queue as hide then show, because the
        // second show removes the first. A recreated view replays both and ends with the error
        // view visible.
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
        // When no view is attached, the command holds remoteConfig until a view attaches and the
        // call is delivered.
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    override fun alertError(title: String?, message: String) {
        // title may be null. It goes as given both into the command and to each attached view.
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Each command class is a ViewCommand that carries the method name and a strategy class. When
     * the queue is restored on a view, apply replays the matching view method with the stored
     * arguments.
     */
    inner class ShowContentViewCommand : ViewCommand<CreateTaskView>("showContentView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showContentView()
    }

    inner class ShowImagePickerCommand(val selectedImages: List<String>, val maxCount: Int) : ViewCommand<CreateTaskView>("showImagePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showImagePicker(selectedImages, maxCount)
    }

    inner class ShowWaitingApprovalDialogCommand : ViewCommand<CreateTaskView>("showWaitingApprovalDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showWaitingApprovalDialog()
    }

    inner class ShowOrderDetailsCommand(val orderId: Int) : ViewCommand<CreateTaskView>("showOrderDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showOrderDetails(orderId)
    }

    inner class ReturnToOrderDetailsCommand(val orderId: Int) : ViewCommand<CreateTaskView>("returnToOrderDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.returnToOrderDetails(orderId)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<CreateTaskView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showError(message)
    }

    /**
     * viewCommands acts on the strategy passed here, not on the interface annotation. The two must
     * be kept in agreement whenever either one changes.
     */
    inner class SetupTaskInfoCommand(val taskInfo: TaskInfo) : ViewCommand<CreateTaskView>("setupTaskInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.setupTaskInfo(taskInfo)
    }

    /**
     * The adapter instance stays in the queue as the latest one, so a recreated view gets the same
     * adapter object again.
     */
    inner class SetupAnswersAdapterCommand(val adapter: WizardQuestionsAnswersAdapter) : ViewCommand<CreateTaskView>("setupAnswersAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.setupAnswersAdapter(adapter)
    }

    inner class SetupPhotosAdapterCommand(val adapter: TaskPhotosAdapter) : ViewCommand<CreateTaskView>("setupPhotosAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.setupPhotosAdapter(adapter)
    }

    inner class ShowLoadingCommand : ViewCommand<CreateTaskView>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showLoading()
    }

    inner class HideLoadingCommand : ViewCommand<CreateTaskView>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.hideLoading()
    }

    inner class ShowProgressCommand : ViewCommand<CreateTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showProgress()
    }

    /**
     * This shares the showProgress name with its two sibling commands. Under OneExecution each
     * instance is queued and removed on its own, so no overload replaces another.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<CreateTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<CreateTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<CreateTaskView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<CreateTaskView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.toastShort(msg)
    }

    /**
     * This has the same method name as ToastShortCommand but stores a resource id instead of text.
     */
    inner class ToastShort1Command(val resId: Int) : ViewCommand<CreateTaskView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<CreateTaskView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<CreateTaskView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<CreateTaskView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showNoInternetConnectionError()
    }

    /**
     * AddToEndSingle here makes the error-load view part of the restored state, unlike the
     * one-shot alerts around it.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<CreateTaskView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<CreateTaskView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<CreateTaskView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<CreateTaskView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.openSplashScreenInNewFlow()
    }

    /**
     * The command keeps orderId, so a deferred call opens the review screen for the same order.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<CreateTaskView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<CreateTaskView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Both fields are kept so that a deferred alert shows the same title, which may be null, and
     * the same message.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<CreateTaskView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateTaskView) = view.alertError(title, message)
    }
}
