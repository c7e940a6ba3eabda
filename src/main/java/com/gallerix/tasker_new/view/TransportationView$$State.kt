/*
 * Relays each TransportationView call to every attached view while recording it in a command
 * queue, so a view that attaches later can be brought up to date. Each method wraps its arguments
 * in a ViewCommand subclass, which carries the method name as its tag and a state strategy. It
 * hands that command to viewCommands.beforeApply and, if any view is attached, calls the method
 * directly on each view. It then finishes with viewCommands.afterApply. The inner command classes
 * keep the same arguments and repeat the call through apply when the queue is restored onto a
 * view.
 */
package com.gallerix.tasker_new.view

import com.google.android.gms.maps.model.LatLng
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object in place of the view; what reaches a screen depends only on the
 * views list and the queue held in viewCommands.
 */
class `TransportationView$$State` : MvpViewState<TransportationView>(),
    TransportationView{
    /**
     * Keeps the LatLng so apply can repeat the call later; under OneExecutionStateStrategy a
     * destination sent while no view is attached reaches only the next view that attaches, once.
     */
    inner class UpdateDestinationCommand(val latLng: LatLng) : ViewCommand<TransportationView>("updateDestination", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.updateDestination(latLng)
        }
    }

    override fun updateDestination(latLng: LatLng) {
        val command = UpdateDestinationCommand(latLng)
        // beforeApply must run before the hasNotView check, because it is what records the
        // command; moving it below the return would drop every call made while no view is
        // attached.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here and skips afterApply, so the command stays
        // queued for the next attach.
        if (hasNotView()){
            return
        }

        // Calls the view method directly rather than command.apply; both reach the same method
        // with the same arguments.
        for (view in views){
            view.updateDestination(latLng)
        }
        // afterApply runs only after every attached view has received the call; for a
        // one-execution command this takes it off the queue, so it is not replayed on a later
        // attach.
        viewCommands.afterApply(command)
    }

    /**
     * Holds both orderId and chatId, so the replayed call opens the same chat that was requested.
     */
    inner class OpenChatWithCustomerCommand(val orderId: Int, val chatId: String) : ViewCommand<TransportationView>("openChatWithCustomer", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.openChatWithCustomer(orderId, chatId)
        }
    }

    override fun openChatWithCustomer(orderId: Int, chatId: String) {
        val command = OpenChatWithCustomerCommand(orderId, chatId)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.openChatWithCustomer(orderId, chatId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution like its neighbours: a status button update issued while detached is shown
     * once on the next attach, not on every later one.
     */
    inner class UpdateStatusButtonCommand(val order: OrderRealm) : ViewCommand<TransportationView>("updateStatusButton", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.updateStatusButton(order)
        }
    }

    override fun updateStatusButton(order: OrderRealm) {
        val command = UpdateStatusButtonCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.updateStatusButton(order)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation to the job status screen is queued once, so it does not reopen the screen each
     * time a view reattaches.
     */
    inner class OpenJobStatusScreenCommand(val orderId: Int) : ViewCommand<TransportationView>("openJobStatusScreen", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.openJobStatusScreen(orderId)
        }
    }

    override fun openJobStatusScreen(orderId: Int) {
        val command = OpenJobStatusScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.openJobStatusScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSeeReviewCommand(val orderId: Int) : ViewCommand<TransportationView>("openSeeReview", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.openSeeReview(orderId)
        }
    }

    override fun openSeeReview(orderId: Int) {
        val command = OpenSeeReviewCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.openSeeReview(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the number exactly as passed in; the view receives it unchanged.
     */
    inner class MakeCallCommand(val number: String) : ViewCommand<TransportationView>("makeCall", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.makeCall(number)
        }
    }

    override fun makeCall(number: String) {
        val command = MakeCallCommand(number)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.makeCall(number)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the AddressRealm that the view receives when the command is replayed.
     */
    inner class OpenInMapsCommand(val address: AddressRealm) : ViewCommand<TransportationView>("openInMaps", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TransportationView) {
            view.openInMaps(address)
        }
    }

    override fun openInMaps(address: AddressRealm) {
        val command = OpenInMapsCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.openInMaps(address)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries both the task list and the order, so a replay shows the receipt with the same pair
     * that was passed in.
     */
    inner class ShowReceiptCommand(val tasks: List<TaskRealm>, val order: OrderRealm) : ViewCommand<TransportationView>("showReceipt", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.showReceipt(tasks, order)
        }
    }

    override fun showReceipt(tasks: List<TaskRealm>, order: OrderRealm) {
        val command = ShowReceiptCommand(tasks, order)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.showReceipt(tasks, order)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the commands above it, this uses AddToEndSingleStrategy: a new updateOrder removes
     * any earlier queued one and stays queued after delivery, so every newly attached view gets
     * the latest order.
     */
    inner class UpdateOrderCommand(val order: OrderRealm) : ViewCommand<TransportationView>("updateOrder", AddToEndSingleStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.updateOrder(order)
        }
    }

    override fun updateOrder(order: OrderRealm) {
        val command = UpdateOrderCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.updateOrder(order)
        }
        // Under AddToEndSingleStrategy afterApply leaves this command in the queue, which is what
        // lets later views receive it.
        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand, ShowProgress1Command and ShowProgress2Command share the tag
     * showProgress; which overload is replayed is decided by the command class, not the tag.
     */
    inner class ShowProgressCommand : ViewCommand<TransportationView>("showProgress", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<TransportationView>("showProgress", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.showProgress(message)
        }
    }

    /**
     * String overload of showProgress; ShowProgress1Command keeps the message for replay.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageRes: Int) : ViewCommand<TransportationView>("showProgress", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.showProgress(messageRes)
        }
    }

    /**
     * Int overload of showProgress; ShowProgress2Command keeps messageRes, and the call reaches
     * the views the same way as the String overload.
     */
    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.showProgress(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is also one-execution, and that strategy appends in call order: a showProgress
     * then a hideProgress issued while detached are both replayed on attach, show first, then
     * hide.
     */
    inner class HideProgressCommand : ViewCommand<TransportationView>("hideProgress", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * ToastShortCommand and ToastShort1Command share the tag toastShort; the class picks the
     * String or the Int overload on replay.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<TransportationView>("toastShort", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.toastShort(message)
        }
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageRes: Int) : ViewCommand<TransportationView>("toastShort", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.toastShort(messageRes)
        }
    }

    /**
     * A toast issued while no view is attached is shown once, when the next view attaches.
     */
    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.toastShort(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ToastLongCommand and ToastLong1Command share the tag toastLong, in the same way as the two
     * toastShort commands.
     */
    inner class ToastLongCommand(val message: String) : ViewCommand<TransportationView>("toastLong", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.toastLong(message)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageRes: Int) : ViewCommand<TransportationView>("toastLong", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.toastLong(messageRes)
        }
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.toastLong(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the connection error is shown once and not shown again on each reattach.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<TransportationView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps this command queued after delivery, so a view that attaches
     * later still shows the error view.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<TransportationView>("showErrorLoadView", AddToEndSingleStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.showErrorLoadView()
        }
    }

    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.showErrorLoadView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes only earlier commands of the same class, so a hide does not
     * remove a queued show. For example, show then hide replays as show, hide and ends hidden.
     * Show, hide, show drops the first show, leaving hide, show, and ends shown.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<TransportationView>("hideErrorLoadView", AddToEndSingleStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.hideErrorLoadView()
        }
    }

    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.hideErrorLoadView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the alert appears once even if the view is recreated afterwards.
     */
    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<TransportationView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.showNewAuthOnOtherDeviceAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation command; once delivered it is removed from the queue and not repeated on a later
     * attach.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<TransportationView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<TransportationView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the RemoteUpdateResponse, so the replayed call gets the same response that was passed
     * in.
     */
    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse) : ViewCommand<TransportationView>("onUpdateAvailable", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.onUpdateAvailable(response)
        }
    }

    override fun onUpdateAvailable(response: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.onUpdateAvailable(response)
        }
        viewCommands.afterApply(command)
    }

    /**
     * title is nullable and passed through as is; only message is required.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<TransportationView>("alertError", OneExecutionStateStrategy::class.java){
        override fun apply(view: TransportationView) {
            view.alertError(title, message)
        }
    }

    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()){
            return
        }

        for (view in views){
            view.alertError(title, message)
        }
        viewCommands.afterApply(command)
    }
}
