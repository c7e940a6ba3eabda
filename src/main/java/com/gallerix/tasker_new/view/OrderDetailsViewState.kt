/*
 * Stands between the presenter and any attached OrderDetailsView. Every interface call becomes a
 * command object, which is queued in viewCommands according to its strategy and forwarded to each
 * attached view. Because the presenter talks to this object, calls made while no screen is
 * attached are not lost: Moxy replays the queued commands to a view when it attaches. Every
 * forwarding method follows the same order: build the command, call beforeApply, return early if
 * there is no view, call every view, then call afterApply. The inner command classes carry the
 * arguments and the strategy, and their apply method repeats the original call on a given view.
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
import com.gallerix.tasker_new.model.dto.customer.CustomerDto
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.ComplaintType
import io.realm.RealmList
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState, which owns the attached view set and the command queue, and also
 * implements OrderDetailsView, so it can stand in for the screen wherever the interface is
 * expected.
 */
class `OrderDetailsView$$State`
    : MvpViewState<OrderDetailsView>(), OrderDetailsView {

    override fun setupToolbarTitle(orderId: Int) {
        // The command captures orderId so the same call can be replayed later to a view that
        // attaches after this point.
        val command = SetupToolbarTitleCommand(orderId)
        // beforeApply runs before the view check so the command is queued even when no screen is
        // attached. With the keep-latest strategy it also drops the older toolbar-title command:
        // calls with 5 and then 7 leave only the 7 queued.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns early and skips afterApply, leaving the
        // command in the queue; Moxy applies it when a view attaches.
        if (hasNotView()) return

        // Every attached view receives the call, not only the first one.
        for (view in views) {
            view.setupToolbarTitle(orderId)
        }
        // afterApply runs once, after all views have been updated. Keep-latest commands stay
        // queued for replay, while one-execution commands are removed at this point.
        viewCommands.afterApply(command)
    }

    override fun initPagerAdapter(orderId: Int) {
        val command = InitPagerAdapterCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initPagerAdapter(orderId)
        }
        viewCommands.afterApply(command)
    }

    // The Boolean is stored in the command, so a replay passes the same value the presenter last
    // sent.
    override fun setupOnPageChangeListener(isAvailableAddNewTask: Boolean) {
        val command = SetupOnPageChangeListenerCommand(isAvailableAddNewTask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupOnPageChangeListener(isAvailableAddNewTask)
        }
        viewCommands.afterApply(command)
    }

    override fun openServiceCategoryScreen(orderId: Int) {
        // This is a one-execution command. If no view is attached it waits in the queue and runs
        // on the next attach; once delivered, afterApply removes it.
        val command = OpenServiceCategoryScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openServiceCategoryScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    // Keep-latest: after calls with true and then false, only false is queued, so a reattached
    // view hides or shows the button according to the last call.
    override fun changeVisibilityBtnNewTask(isAvailableAddNewTask: Boolean) {
        val command = ChangeVisibilityBtnNewTaskCommand(isAvailableAddNewTask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeVisibilityBtnNewTask(isAvailableAddNewTask)
        }
        viewCommands.afterApply(command)
    }

    override fun setButtonVisibility(isVisible: Boolean) {
        val command = SetButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setButtonVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    // The command stores the OrderDto reference itself, not a copy, so a replay passes the same
    // object, including any changes made to it since.
    override fun setupOrderInfo(order: OrderDto) {
        val command = SetupOrderInfoCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupOrderInfo(order)
        }
        viewCommands.afterApply(command)
    }

    // The adapter instance stays in the queue until a newer call replaces it, so a reattached view
    // gets that same adapter back.
    override fun setupTasksAdapter(adapter: OrderTasksAdapter) {
        val command = SetupTasksAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupTasksAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    // Keep-latest: after the dialog is shown this command stays queued, so a reattaching view
    // shows the dialog again for the last task and adapter passed.
    override fun showTaskInfoDialog(task: TaskRealm, adapter: OrderTaskPhotosAdapter) {
        val command = ShowTaskInfoDialogCommand(task, adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTaskInfoDialog(task, adapter)
        }
        viewCommands.afterApply(command)
    }

    // orderId and chatId travel in one command, so each view receives them together in a single
    // call.
    override fun openChatWithCustomer(orderId: Int, chatId: String) {
        val command = OpenChatWithCustomerCommand(orderId, chatId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openChatWithCustomer(orderId, chatId)
        }
        viewCommands.afterApply(command)
    }

    // The RealmList is held by reference while queued; startPosition is passed through unchanged.
    override fun openFullscreenPhotos(images: RealmList<ImageRealm>, startPosition: Int) {
        val command = OpenFullscreenPhotosCommand(images, startPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openFullscreenPhotos(images, startPosition)
        }
        viewCommands.afterApply(command)
    }

    // One-execution, so the location is opened at most once for each call, even if views attach
    // and detach afterwards.
    override fun openLocation(address: AddressRealm) {
        val command = OpenLocationCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openLocation(address)
        }
        viewCommands.afterApply(command)
    }

    override fun openJobStatusScreen(orderId: Int) {
        val command = OpenJobStatusScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openJobStatusScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    // Both complaintType and orderId are stored in one command and reach the view together, in the
    // order the interface declares.
    override fun openSupport(complaintType: ComplaintType, orderId: Int) {
        val command = OpenSupportCommand(complaintType, orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSupport(complaintType, orderId)
        }
        viewCommands.afterApply(command)
    }

    override fun openSeeReview(orderId: Int) {
        val command = OpenSeeReviewCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSeeReview(orderId)
        }
        viewCommands.afterApply(command)
    }

    // The ChatRealm object is kept for replay until the next badge call replaces it.
    override fun setupNewMessageBadge(chat: ChatRealm) {
        val command = SetupNewMessageBadgeCommand(chat)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupNewMessageBadge(chat)
        }
        viewCommands.afterApply(command)
    }

    override fun changeVisibilityBtnSupport(visible: Boolean) {
        val command = ChangeVisibilityBtnSupportCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeVisibilityBtnSupport(visible)
        }
        viewCommands.afterApply(command)
    }

    // The call button and the support button have separate commands, so setting one never replaces
    // the queued state of the other.
    override fun changeVisibilityBtnCall(visible: Boolean) {
        val command = ChangeVisibilityBtnCallCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeVisibilityBtnCall(visible)
        }
        viewCommands.afterApply(command)
    }

    // Keep-latest means the queue holds at most one timer command: after "first" and then
    // "second", only "second" is replayed to a new view.
    override fun updateInProgressTimer(time: String) {
        val command = UpdateInProgressTimerCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateInProgressTimer(time)
        }
        viewCommands.afterApply(command)
    }

    // A single flag covers the chat views; the last value sent is what a reattaching view
    // receives.
    override fun changeVisibilityChatViews(visible: Boolean) {
        val command = ChangeVisibilityChatViewsCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeVisibilityChatViews(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setupCustomerInfo(customer: CustomerDto) {
        val command = SetupCustomerInfoCommand(customer)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupCustomerInfo(customer)
        }
        viewCommands.afterApply(command)
    }

    // The tasks list and the order are kept as the pair from the latest call; a newer call
    // replaces both at once.
    override fun setupReceipt(tasks: List<TaskRealm>, order: OrderDto) {
        val command = SetupReceiptCommand(tasks, order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupReceipt(tasks, order)
        }
        viewCommands.afterApply(command)
    }

    // Although named like the setup calls, this is one-execution, so the URL is dropped after its
    // first delivery.
    override fun setupMiniMapView(imageUrl: String) {
        val command = SetupMiniMapViewCommand(imageUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupMiniMapView(imageUrl)
        }
        viewCommands.afterApply(command)
    }

    // Carries both the id and the OrderRealm object; one-execution, so the page opens once for
    // each call.
    override fun openTransportationPage(orderId: Int, order: OrderRealm) {
        val command = OpenTransportationPageCommand(orderId, order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTransportationPage(orderId, order)
        }
        viewCommands.afterApply(command)
    }

    // The three showProgress overloads use separate command classes and are all one-execution, so
    // a progress call made while detached is shown once on the next attach and never replayed
    // after that.
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    // The message String is stored in ShowProgress1Command, which keeps this overload apart from
    // the resource-id one below.
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    // The Int here is forwarded as a message resource id through ShowProgress2Command.
    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageResId)
        }
        viewCommands.afterApply(command)
    }

    // Also one-execution: a hide issued while detached runs on the next attach, after any earlier
    // queued show, because queued commands are applied in order.
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    // The String and Int overloads get distinct command classes so each replays through the
    // matching overload.
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageResId)
        }
        viewCommands.afterApply(command)
    }

    // Delivered once; a toast is not shown again when a view reattaches.
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageResId)
        }
        viewCommands.afterApply(command)
    }

    // One-execution, so the connection error is shown once for each call.
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    // Unlike most of the inherited calls here, this one uses keep-latest, so the error-view
    // request stays queued and is replayed to any view that attaches later.
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorLoadView()
        }
        viewCommands.afterApply(command)
    }

    // Also keep-latest, with its own command class, so it does not replace a queued
    // ShowErrorLoadViewCommand.
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideErrorLoadView()
        }
        viewCommands.afterApply(command)
    }

    // One-execution; the alert is not repeated on reattach.
    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNewAuthOnOtherDeviceAlert()
        }
        viewCommands.afterApply(command)
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    // orderId is stored in the command until it is delivered once.
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    // The RemoteUpdateResponse is held by reference until the command is delivered.
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onUpdateAvailable(response)
        }
        viewCommands.afterApply(command)
    }

    // title may be null; it is stored as such in the command and passed unchanged to each view.
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alertError(title, message)
        }
        viewCommands.afterApply(command)
    }

    // Each command class below stores the call's arguments as arg0 and arg1 and passes ViewCommand
    // a tag and a strategy class. The strategy class decides how viewCommands queues and removes
    // the command, and apply re-issues the call.
    inner class SetupToolbarTitleCommand(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "setupToolbarTitle",
        AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls apply both for the first delivery and when it replays the queue to a newly
         * attached view.
         */
        override fun apply(view: OrderDetailsView) {
            view.setupToolbarTitle(arg0)
        }
    }

    inner class InitPagerAdapterCommand(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "initPagerAdapter",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.initPagerAdapter(arg0)
        }
    }

    inner class SetupOnPageChangeListenerCommand(val arg0: Boolean) : ViewCommand<OrderDetailsView>(
        "setupOnPageChangeListener",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.setupOnPageChangeListener(arg0)
        }
    }

    // Marked one-execution, matching the interface annotation, so it is removed from the queue
    // after its first delivery.
    inner class OpenServiceCategoryScreenCommand(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "openServiceCategoryScreen",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openServiceCategoryScreen(arg0)
        }
    }

    inner class ChangeVisibilityBtnNewTaskCommand(val arg0: Boolean) : ViewCommand<OrderDetailsView>(
        "changeVisibilityBtnNewTask",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.changeVisibilityBtnNewTask(arg0)
        }
    }

    inner class SetButtonVisibilityCommand(val arg0: Boolean) : ViewCommand<OrderDetailsView>(
        "setButtonVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.setButtonVisibility(arg0)
        }
    }

    // Holds the OrderDto for replay; its keep-latest strategy means a newer SetupOrderInfoCommand
    // pushes it out.
    inner class SetupOrderInfoCommand(val arg0: OrderDto) : ViewCommand<OrderDetailsView>(
        "setupOrderInfo",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.setupOrderInfo(arg0)
        }
    }

    inner class SetupTasksAdapterCommand(val arg0: OrderTasksAdapter) : ViewCommand<OrderDetailsView>(
        "setupTasksAdapter",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.setupTasksAdapter(arg0)
        }
    }

    // arg0 is the task and arg1 the photos adapter, in the same order as the interface parameters.
    inner class ShowTaskInfoDialogCommand(val arg0: TaskRealm, val arg1: OrderTaskPhotosAdapter) : ViewCommand<OrderDetailsView>(
        "showTaskInfoDialog",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showTaskInfoDialog(arg0, arg1)
        }
    }

    inner class OpenChatWithCustomerCommand(val arg0: Int, val arg1: String) : ViewCommand<OrderDetailsView>(
        "openChatWithCustomer",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openChatWithCustomer(arg0, arg1)
        }
    }

    // arg1 is the start position inside arg0, passed on unchanged.
    inner class OpenFullscreenPhotosCommand(val arg0: RealmList<ImageRealm>, val arg1: Int) : ViewCommand<OrderDetailsView>(
        "openFullscreenPhotos",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openFullscreenPhotos(arg0, arg1)
        }
    }

    inner class OpenLocationCommand(val arg0: AddressRealm) : ViewCommand<OrderDetailsView>(
        "openLocation",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openLocation(arg0)
        }
    }

    inner class OpenJobStatusScreenCommand(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "openJobStatusScreen",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openJobStatusScreen(arg0)
        }
    }

    inner class OpenSupportCommand(val arg0: ComplaintType, val arg1: Int) : ViewCommand<OrderDetailsView>(
        "openSupport",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openSupport(arg0, arg1)
        }
    }

    inner class OpenSeeReviewCommand(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "openSeeReview",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openSeeReview(arg0)
        }
    }

    inner class SetupNewMessageBadgeCommand(val arg0: ChatRealm) : ViewCommand<OrderDetailsView>(
        "setupNewMessageBadge",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.setupNewMessageBadge(arg0)
        }
    }

    inner class ChangeVisibilityBtnSupportCommand(val arg0: Boolean) : ViewCommand<OrderDetailsView>(
        "changeVisibilityBtnSupport",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.changeVisibilityBtnSupport(arg0)
        }
    }

    inner class ChangeVisibilityBtnCallCommand(val arg0: Boolean) : ViewCommand<OrderDetailsView>(
        "changeVisibilityBtnCall",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.changeVisibilityBtnCall(arg0)
        }
    }

    inner class UpdateInProgressTimerCommand(val arg0: String) : ViewCommand<OrderDetailsView>(
        "updateInProgressTimer",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.updateInProgressTimer(arg0)
        }
    }

    inner class ChangeVisibilityChatViewsCommand(val arg0: Boolean) : ViewCommand<OrderDetailsView>(
        "changeVisibilityChatViews",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.changeVisibilityChatViews(arg0)
        }
    }

    inner class SetupCustomerInfoCommand(val arg0: CustomerDto) : ViewCommand<OrderDetailsView>(
        "setupCustomerInfo",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.setupCustomerInfo(arg0)
        }
    }

    // arg0 holds the tasks and arg1 the order; apply passes them in that order.
    inner class SetupReceiptCommand(val arg0: List<TaskRealm>, val arg1: OrderDto) : ViewCommand<OrderDetailsView>(
        "setupReceipt",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.setupReceipt(arg0, arg1)
        }
    }

    // Uses OneExecutionStateStrategy, so once applied this URL command is not kept for later
    // views.
    inner class SetupMiniMapViewCommand(val arg0: String) : ViewCommand<OrderDetailsView>(
        "setupMiniMapView",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.setupMiniMapView(arg0)
        }
    }

    inner class OpenTransportationPageCommand(val arg0: Int, val arg1: OrderRealm) : ViewCommand<OrderDetailsView>(
        "openTransportationPage",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openTransportationPage(arg0, arg1)
        }
    }

    // Has no arguments, so it needs no constructor parameters; it still shares the showProgress
    // tag with the two overloads below.
    inner class ShowProgressCommand : ViewCommand<OrderDetailsView>(
        "showProgress",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showProgress()
        }
    }

    // The number in the class name only keeps the overloads' command classes distinct; the tag
    // stays showProgress.
    inner class ShowProgress1Command(val arg0: String) : ViewCommand<OrderDetailsView>(
        "showProgress",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showProgress(arg0)
        }
    }

    inner class ShowProgress2Command(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "showProgress",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showProgress(arg0)
        }
    }

    inner class HideProgressCommand : ViewCommand<OrderDetailsView>(
        "hideProgress",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.hideProgress()
        }
    }

    inner class ToastShortCommand(val arg0: String) : ViewCommand<OrderDetailsView>(
        "toastShort",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.toastShort(arg0)
        }
    }

    // Int-argument counterpart of ToastShortCommand, under the same toastShort tag.
    inner class ToastShort1Command(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "toastShort",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.toastShort(arg0)
        }
    }

    inner class ToastLongCommand(val arg0: String) : ViewCommand<OrderDetailsView>(
        "toastLong",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.toastLong(arg0)
        }
    }

    inner class ToastLong1Command(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "toastLong",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.toastLong(arg0)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<OrderDetailsView>(
        "showNoInternetConnectionError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showNoInternetConnectionError()
        }
    }

    // Keep-latest, so it survives afterApply and is reapplied on each attach until something
    // removes it from the queue.
    inner class ShowErrorLoadViewCommand : ViewCommand<OrderDetailsView>(
        "showErrorLoadView",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showErrorLoadView()
        }
    }

    inner class HideErrorLoadViewCommand : ViewCommand<OrderDetailsView>(
        "hideErrorLoadView",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.hideErrorLoadView()
        }
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<OrderDetailsView>(
        "showNewAuthOnOtherDeviceAlert",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<OrderDetailsView>(
        "openSplashScreenInNewFlow",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val arg0: Int) : ViewCommand<OrderDetailsView>(
        "openCreateReviewScreen",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.openCreateReviewScreen(arg0)
        }
    }

    inner class OnUpdateAvailableCommand(val arg0: RemoteUpdateResponse) : ViewCommand<OrderDetailsView>(
        "onUpdateAvailable",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.onUpdateAvailable(arg0)
        }
    }

    // arg0 is nullable to match the title parameter; arg1 carries the message.
    inner class AlertErrorCommand(val arg0: String?, val arg1: String) : ViewCommand<OrderDetailsView>(
        "alertError",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderDetailsView) {
            view.alertError(arg0, arg1)
        }
    }

}
