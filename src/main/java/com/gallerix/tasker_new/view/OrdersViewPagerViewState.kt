/*
 * Records each call made on an OrdersViewPagerView as a Moxy ViewCommand and forwards it to every
 * attached view, so calls made while no view is attached can be replayed when one attaches. Every
 * public method takes the same three steps: hand its command to viewCommands.beforeApply, call the
 * method on each view in views if there are any, then pass the command to viewCommands.afterApply.
 * The strategy class given to each inner command decides what stays queued.
 * OneExecutionStateStrategy commands are dropped once they have run, while AddToEndSingleStrategy
 * keeps only the newest command of that class.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * It implements the view interface itself, so a presenter calls it exactly as it would call a real
 * view, and it fans each call out to views.
 */
class `OrdersViewPagerView$$State` : MvpViewState<OrdersViewPagerView>(),
    OrdersViewPagerView {


    /**
     * beforeApply must run before the hasNotView check. When no view is attached, the early return
     * leaves the command in the queue, and the next view to attach receives it.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. That is what keeps a OneExecutionStateStrategy
        // command queued instead of removing it before it ever ran.
        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        // Under OneExecutionStateStrategy this removes the command, so a view that attaches later
        // does not get this progress call again.
        viewCommands.afterApply(command)
    }

    /**
     * The queue calls apply when it replays to a newly attached view. The override above calls the
     * live views directly and does not go through apply.
     */
    inner class ShowProgressCommand : ViewCommand<OrdersViewPagerView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.showProgress()
        }
    }

    /**
     * Each overload gets its own numbered command class. ShowProgress1Command and
     * ShowProgress2Command share the tag showProgress with ShowProgressCommand but are separate
     * classes, which matters to strategies that match by class.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The argument is captured when the command is built, so a replay shows the message that was
     * passed at call time.
     */
    inner class ShowProgress1Command(@JvmField val arg0: String) : ViewCommand<OrdersViewPagerView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.showProgress(arg0)
        }
    }

    /**
     * The Int is stored as given, and each view's showProgress(Int) turns it into text.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(@JvmField val arg0: Int) : ViewCommand<OrdersViewPagerView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.showProgress(arg0)
        }
    }

    /**
     * If showProgress and hideProgress are both called while no view is attached, both commands
     * wait and replay in call order. The view then ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<OrdersViewPagerView>(
        "hideProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.hideProgress()
        }
    }

    /**
     * A toast requested while no view is attached is not lost. It is shown once on the next
     * attach, and the one-shot strategy then drops it.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(@JvmField val arg0: String) : ViewCommand<OrdersViewPagerView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.toastShort(arg0)
        }
    }

    /**
     * This overload sits in the queue separately from the String overload because it is a
     * different command class.
     */
    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(@JvmField val arg0: Int) : ViewCommand<OrdersViewPagerView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.toastShort(arg0)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(@JvmField val arg0: String) : ViewCommand<OrdersViewPagerView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.toastLong(arg0)
        }
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(@JvmField val arg0: Int) : ViewCommand<OrdersViewPagerView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.toastLong(arg0)
        }
    }

    /**
     * This is one-shot like the toasts: it is queued if no view is attached and is not shown again
     * after it has run.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<OrdersViewPagerView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OrdersViewPagerView) {
            view.showNoInternetConnectionError()
        }
    }

    /**
     * Unlike the commands above, AddToEndSingleStrategy keeps this command queued after it runs
     * and only removes an earlier ShowErrorLoadViewCommand. So every view that attaches later is
     * put back into the error state.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorLoadView()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorLoadViewCommand : ViewCommand<OrdersViewPagerView>(
        "showErrorLoadView",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.showErrorLoadView()
        }
    }

    /**
     * Example: calling show then hide leaves one of each class in the queue, and a new view
     * replays show then hide, ending with the error hidden. Calling show again moves the single
     * show command behind hide, so the replay ends with the error shown.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideErrorLoadView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideErrorLoadViewCommand : ViewCommand<OrdersViewPagerView>(
        "hideErrorLoadView",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: OrdersViewPagerView) {
            view.hideErrorLoadView()
        }
    }

    /**
     * The alert is one-shot, so recreating the view does not show it a second time.
     */
    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNewAuthOnOtherDeviceAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand :
        ViewCommand<OrdersViewPagerView>(
            "showNewAuthOnOtherDeviceAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OrdersViewPagerView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    /**
     * This navigation runs once. A replay opens the splash flow a single time, and the command is
     * then removed so later attaches do not repeat it.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<OrdersViewPagerView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OrdersViewPagerView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * The orderId is captured here, so a delayed replay opens the review screen for the order
     * given at call time.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(@JvmField val arg0: Int) :
        ViewCommand<OrdersViewPagerView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OrdersViewPagerView) {
            view.openCreateReviewScreen(arg0)
        }
    }

    /**
     * The command keeps the response object it was given and hands that same object to views
     * unchanged, both now and on replay.
     */
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onUpdateAvailable(response)
        }

        viewCommands.afterApply(command)
    }

    inner class OnUpdateAvailableCommand(@JvmField val arg0: RemoteUpdateResponse) :
        ViewCommand<OrdersViewPagerView>(
            "onUpdateAvailable",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OrdersViewPagerView) {
            view.onUpdateAvailable(arg0)
        }
    }

    /**
     * The title may be null and is passed through as null; only the message is required.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertError(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * arg0 holds the nullable title and arg1 holds the message, matching the parameter order of
     * alertError.
     */
    inner class AlertErrorCommand(@JvmField val arg0: String?, @JvmField val arg1: String) :
        ViewCommand<OrdersViewPagerView>(
            "alertError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OrdersViewPagerView) {
            view.alertError(arg0, arg1)
        }
    }
}
