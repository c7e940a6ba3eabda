/*
 * Implements ChatView as a Moxy view state. Each call is wrapped in a command object, and the
 * shared viewCommands queue records it according to its strategy. The command is then forwarded to
 * every attached view and passed to afterApply. The queue lets a view that attaches or is
 * recreated later receive the screen state again through each command's apply. Every method keeps
 * the same order, and the command must be queued before the no-view return so it survives while no
 * view is attached. The methods ChatView inherits through BaseView are covered too.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.chat.ChatsAdapter
import com.gallerix.tasker_new.model.db.customer.CustomerRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState to get the attached view list and the command queue, and implements
 * ChatView so a presenter can call it as if it were the view. The name needs backticks because it
 * contains dollar signs.
 */
class `ChatView$$State`: MvpViewState<ChatView>(), ChatView {
    /**
     * Holds the title so the call can be replayed through apply. The string given to ViewCommand
     * is the tag that AddToEndSingleStrategy matches when it replaces an older queued
     * setupToolbar.
     */
    inner class SetupToolbarCommand(val arg0: String):
        ViewCommand<ChatView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setupToolbar(arg0)
        }
    }
    /**
     * Example: setupToolbar("A") with no view attached queues the command and returns. A later
     * setupToolbar("B") replaces it, so a view attaching afterwards is shown only "B".
     */
    override fun setupToolbar(title: String) {
        val command = SetupToolbarCommand(title)
        // Must run before the no-view check so the command is stored even when nothing is attached
        // to receive it.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here and skips afterApply. For one-time commands
        // this keeps them queued for the next view.
        if (hasNotView()) {
            return
        }
        // Calls the view method directly instead of command.apply. Both reach the same method with
        // the same argument.
        for (view in views) {
            view.setupToolbar(title)
        }
        // Under AddToEndSingleStrategy this leaves the command queued for replay. Under
        // OneExecutionStateStrategy it removes the command after delivery.
        viewCommands.afterApply(command)
    }
    inner class SetCurrentTextCommand(val arg0: String):
        ViewCommand<ChatView>("setCurrentText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setCurrentText(arg0)
        }
    }
    override fun setCurrentText(text: String) {
        val command = SetCurrentTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCurrentText(text)
        }
        viewCommands.afterApply(command)
    }
    inner class EnableBtnSendCommand(val arg0: Boolean):
        ViewCommand<ChatView>("enableBtnSend", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.enableBtnSend(arg0)
        }
    }
    override fun enableBtnSend(isEnabled: Boolean) {
        val command = EnableBtnSendCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableBtnSend(isEnabled)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Holds the adapter instance itself, so a replay hands a recreated view that same adapter
     * object.
     */
    inner class SetAdapterCommand(val arg0: ChatsAdapter):
        ViewCommand<ChatView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setAdapter(arg0)
        }
    }
    override fun setAdapter(adapter: ChatsAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Only the latest placeholder visibility stays in the queue. Example: true and then false
     * while detached replays only false.
     */
    inner class ChangeVisibilityPlaceHolderCommand(val arg0: Boolean):
        ViewCommand<ChatView>("changeVisibilityPlaceHolder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.changeVisibilityPlaceHolder(arg0)
        }
    }
    override fun changeVisibilityPlaceHolder(visible: Boolean) {
        val command = ChangeVisibilityPlaceHolderCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeVisibilityPlaceHolder(visible)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Takes no arguments, so every copy is identical. The strategy keeps at most one under the
     * showContentView tag.
     */
    inner class ShowContentViewCommand(): ViewCommand<ChatView>("showContentView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showContentView()
        }
    }
    override fun showContentView() {
        val command = ShowContentViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showContentView()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Captures size and isAnyway together. A replay passes the values from the last call, not the
     * current list size.
     */
    inner class ScrollListToBottomCommand(val arg0: Int, val arg1: Boolean):
        ViewCommand<ChatView>("scrollListToBottom", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.scrollListToBottom(arg0, arg1)
        }
    }
    override fun scrollListToBottom(size: Int, isAnyway: Boolean) {
        val command = ScrollListToBottomCommand(size, isAnyway)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.scrollListToBottom(size, isAnyway)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Unlike the state methods above, this uses OneExecutionStateStrategy, so the date message is
     * queued only until a view has received it once.
     */
    inner class ShowDateMsgCommand(val arg0: String):
        ViewCommand<ChatView>("showDateMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showDateMsg(arg0)
        }
    }
    override fun showDateMsg(dateMsg: String) {
        val command = ShowDateMsgCommand(dateMsg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDateMsg(dateMsg)
        }
        viewCommands.afterApply(command)
    }
    /**
     * showDateMsg and hideDateMsg have separate tags and one-time strategies. If both are called
     * while detached, both are replayed in call order, and the later one decides what the view
     * ends with.
     */
    inner class HideDateMsgCommand():
        ViewCommand<ChatView>("hideDateMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.hideDateMsg()
        }
    }
    override fun hideDateMsg() {
        val command = HideDateMsgCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideDateMsg()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Carries the order id for a one-time navigation. Once a view handles it, the command leaves
     * the queue, so recreating the view does not open the details screen again.
     */
    inner class OpenOrderDetailsScreenCommand(val arg0: Int):
        ViewCommand<ChatView>("openOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.openOrderDetailsScreen(arg0)
        }
    }
    override fun openOrderDetailsScreen(orderId: Int) {
        val command = OpenOrderDetailsScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openOrderDetailsScreen(orderId)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The dialogs are one-time for the same reason: after one view has shown the dialog, a
     * recreated view does not show it again.
     */
    inner class ShowOrderChatClosedDialogCommand():
        ViewCommand<ChatView>("showOrderChatClosedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showOrderChatClosedDialog()
        }
    }
    override fun showOrderChatClosedDialog() {
        val command = ShowOrderChatClosedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderChatClosedDialog()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowSupportClosedDialogCommand():
        ViewCommand<ChatView>("showSupportClosedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showSupportClosedDialog()
        }
    }
    override fun showSupportClosedDialog() {
        val command = ShowSupportClosedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSupportClosedDialog()
        }
        viewCommands.afterApply(command)
    }
    /**
     * If no view is attached when this is called, the picker request waits in the queue and opens
     * on the next view that attaches.
     */
    inner class ShowImagePickerCommand():
        ViewCommand<ChatView>("showImagePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showImagePicker()
        }
    }
    override fun showImagePicker() {
        val command = ShowImagePickerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showImagePicker()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowLargeImageAlertCommand():
        ViewCommand<ChatView>("showLargeImageAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showLargeImageAlert()
        }
    }
    override fun showLargeImageAlert() {
        val command = ShowLargeImageAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLargeImageAlert()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Holds the URL as given. Nothing here checks it before it reaches the view.
     */
    inner class ShowFullscreenImageCommand(val arg0: String):
        ViewCommand<ChatView>("showFullscreenImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showFullscreenImage(arg0)
        }
    }
    override fun showFullscreenImage(url: String) {
        val command = ShowFullscreenImageCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFullscreenImage(url)
        }
        viewCommands.afterApply(command)
    }
    /**
     * setCustomer is one-time even though it supplies data. A view created after the first
     * delivery does not get the customer again from this queue.
     */
    inner class SetCustomerCommand(val arg0: CustomerRealm):
        ViewCommand<ChatView>("setCustomer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.setCustomer(arg0)
        }
    }
    override fun setCustomer(profile: CustomerRealm) {
        val command = SetCustomerCommand(profile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCustomer(profile)
        }
        viewCommands.afterApply(command)
    }
    /**
     * From here on, the methods are the ones ChatView inherits through BaseView. Their tags and
     * strategies are set only by these command constructors.
     */
    inner class ShowProgressCommand():
        ViewCommand<ChatView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showProgress()
        }
    }
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }
    /**
     * The three showProgress overloads get separate, numbered command classes but share the
     * showProgress tag, and all three are one-time.
     */
    inner class ShowProgress1Command(val arg0: String):
        ViewCommand<ChatView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showProgress(arg0)
        }
    }
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Passes the Int through unchanged to the view's showProgress(Int).
     */
    inner class ShowProgress2Command(val arg0: Int):
        ViewCommand<ChatView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showProgress(arg0)
        }
    }
    override fun showProgress(resId: Int) {
        val command = ShowProgress2Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(resId)
        }
        viewCommands.afterApply(command)
    }
    /**
     * If showProgress and hideProgress are both called while detached, both wait in the queue and
     * the view receives them in that order.
     */
    inner class HideProgressCommand():
        ViewCommand<ChatView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.hideProgress()
        }
    }
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }
    /**
     * The String and Int toastShort overloads differ only in argument type and command class. Each
     * message is delivered once.
     */
    inner class ToastShortCommand(val arg0: String):
        ViewCommand<ChatView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.toastShort(arg0)
        }
    }
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastShort1Command(val arg0: Int):
        ViewCommand<ChatView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.toastShort(arg0)
        }
    }
    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The toastLong overloads mirror toastShort: one command class per argument type, shared tag,
     * one-time delivery.
     */
    inner class ToastLongCommand(val arg0: String):
        ViewCommand<ChatView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.toastLong(arg0)
        }
    }
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastLong1Command(val arg0: Int):
        ViewCommand<ChatView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.toastLong(arg0)
        }
    }
    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }
    /**
     * A one-time error notice. A view attaching after delivery does not see it.
     */
    inner class ShowNoInternetConnectionErrorCommand():
        ViewCommand<ChatView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showNoInternetConnectionError()
        }
    }
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Error-view visibility is kept as lasting state with AddToEndSingleStrategy, unlike the
     * one-time alerts around it.
     */
    inner class ShowErrorLoadViewCommand():
        ViewCommand<ChatView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showErrorLoadView()
        }
    }
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorLoadView()
        }
        viewCommands.afterApply(command)
    }
    /**
     * The show and hide calls use separate tags, so each keeps its own latest entry, and a replay
     * runs them in the order of their last calls. Example: show, hide, show while detached
     * reorders the queue to hide then show, leaving the error view visible.
     */
    inner class HideErrorLoadViewCommand():
        ViewCommand<ChatView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.hideErrorLoadView()
        }
    }
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideErrorLoadView()
        }
        viewCommands.afterApply(command)
    }
    /**
     * A one-time alert, delivered to the attached views or, if none is attached, to the next one.
     */
    inner class ShowNewAuthOnOtherDeviceAlertCommand():
        ViewCommand<ChatView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }
    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNewAuthOnOtherDeviceAlert()
        }
        viewCommands.afterApply(command)
    }
    /**
     * A navigation command with no arguments. It is one-time so that a recreated view does not
     * start the splash flow again.
     */
    inner class OpenSplashScreenInNewFlowCommand():
        ViewCommand<ChatView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.openSplashScreenInNewFlow()
        }
    }
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Carries the order id to the view's review-screen opener. It is queued until one view has
     * received it.
     */
    inner class OpenCreateReviewScreenCommand(val arg0: Int):
        ViewCommand<ChatView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.openCreateReviewScreen(arg0)
        }
    }
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The command keeps a reference to the RemoteUpdateResponse until a view receives it.
     */
    inner class OnUpdateAvailableCommand(val arg0: RemoteUpdateResponse):
        ViewCommand<ChatView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.onUpdateAvailable(arg0)
        }
    }
    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onUpdateAvailable(response)
        }
        viewCommands.afterApply(command)
    }
    /**
     * title is nullable and message is not, matching alertError. A null title is passed to the
     * view unchanged.
     */
    inner class AlertErrorCommand(val arg0: String?, val arg1: String):
        ViewCommand<ChatView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) {
            view.alertError(arg0, arg1)
        }
    }
    /**
     * Follows the same order as every method above: queue, no-view return, forward, then
     * afterApply.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alertError(title, message)
        }
        viewCommands.afterApply(command)
    }
}
