/*
 * Queues and forwards every ViewAlbumView call made by ViewAlbumPresenter. Each method builds a
 * command and lets viewCommands.beforeApply store it by its strategy. When at least one view is
 * attached, it calls every view and then afterApply. With none attached it stops after queuing,
 * and the command waits for the next attach, where the queue is applied in order.
 */
package com.gallerix.tasker_new.ui.portfolio.view_item

import com.gallerix.tasker_new.adapter.portfolio.AlbumItemAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.view.BaseView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the album methods and all BaseView methods, so nothing the presenter sends through
 * viewState bypasses the queue.
 */
class `ViewAlbumView$$State` : MvpViewState<ViewAlbumView>(), ViewAlbumView {
    /**
     * ViewAlbumPresenter calls this only in onFirstViewAttach; the single queued SetAdapterCommand
     * hands the same adapter to each view that attaches later.
     */
    override fun setAdapter(adapter: AlbumItemAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        // The early return keeps afterApply from running, so single-run commands stay queued until
        // replayed.
        if (hasNotView()) return
        // Each attached view receives the call; afterApply follows once for the whole batch.
        for (view in views) view.setAdapter(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * The presenter sends false on first attach, so from then on an EnterSelectionModeCommand with
     * the latest value stays queued.
     */
    override fun enterSelectionMode(isVisible: Boolean) {
        val command = EnterSelectionModeCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.enterSelectionMode(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * Single-run: a back press issued while no view is attached is delivered on the next attach
     * and then dropped.
     */
    override fun onBackPress() {
        val command = OnBackPressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onBackPress()
        viewCommands.afterApply(command)
    }

    /**
     * Single-run, with no arguments to keep.
     */
    override fun addImage() {
        val command = AddImageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.addImage()
        viewCommands.afterApply(command)
    }

    /**
     * The url String is carried in ViewImageCommand until applied.
     */
    override fun viewImage(url: String) {
        val command = ViewImageCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.viewImage(url)
        viewCommands.afterApply(command)
    }

    /**
     * Reached from onItemClicked with the filtered url list and a start index of 0 or more.
     */
    override fun viewImages(urls: List<String>, startPosition: Int) {
        val command = ViewImagesCommand(urls, startPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.viewImages(urls, startPosition)
        viewCommands.afterApply(command)
    }

    /**
     * Single-run, like addImage.
     */
    override fun upload() {
        val command = UploadCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.upload()
        viewCommands.afterApply(command)
    }

    /**
     * uploadToPortfolio shows progress on subscribe and hides it after terminate, and both
     * commands run once, so if the screen is away during an upload both replay in order on return.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * String overload, stored as ShowProgress1Command.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload, stored as ShowProgress2Command under the same tag.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    /**
     * Not matched against pending show commands; each is replayed separately.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * A toast sent with no view attached appears once on the next attach.
     */
    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(msg)
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant, with its own command class.
     */
    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(resId)
        viewCommands.afterApply(command)
    }

    /**
     * Long toasts queue the same way as short ones.
     */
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
     * Each call queues its own command, so two calls while detached replay twice.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: survives replay, keeping only the newest ShowErrorLoadViewCommand.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Queued beside, not instead of, a pending show: the queue keeps one of each class in call
     * order, and replay ends in the state of the later one.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Single-run, so the alert is not repeated when the screen is recreated after it was shown.
     */
    override fun showNewAuthOnOtherDeviceAlert() {
        val command = ShowNewAuthOnOtherDeviceAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNewAuthOnOtherDeviceAlert()
        viewCommands.afterApply(command)
    }

    /**
     * Navigation waits in the queue if no view is attached.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * orderId is passed to the view unchanged.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * remoteConfig is held by reference until applied.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * title is nullable, message is not.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * The strategy class passed to ViewCommand is the one beforeApply uses; here it matches
     * setAdapter's AddToEndSingle annotation.
     */
    inner class SetAdapterCommand(val adapter: AlbumItemAdapter) : ViewCommand<ViewAlbumView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.setAdapter(adapter)
    }

    /**
     * apply forwards the stored flag; replay calls it on attach.
     */
    inner class EnterSelectionModeCommand(val isVisible: Boolean) : ViewCommand<ViewAlbumView>("enterSelectionMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.enterSelectionMode(isVisible)
    }

    /**
     * Nothing to store; removed after one apply.
     */
    inner class OnBackPressCommand : ViewCommand<ViewAlbumView>("onBackPress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.onBackPress()
    }

    /**
     * Tagged addImage; runs once.
     */
    inner class AddImageCommand : ViewCommand<ViewAlbumView>("addImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.addImage()
    }

    /**
     * Holds url until applied.
     */
    inner class ViewImageCommand(val url: String) : ViewCommand<ViewAlbumView>("viewImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.viewImage(url)
    }

    /**
     * Keeps both urls and startPosition for a delayed apply.
     */
    inner class ViewImagesCommand(val urls: List<String>, val startPosition: Int) : ViewCommand<ViewAlbumView>("viewImages", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.viewImages(urls, startPosition)
    }

    /**
     * Tagged upload; runs once.
     */
    inner class UploadCommand : ViewCommand<ViewAlbumView>("upload", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.upload()
    }

    /**
     * The three showProgress commands share a tag but are separate classes.
     */
    inner class ShowProgressCommand : ViewCommand<ViewAlbumView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.showProgress()
    }

    /**
     * Carries the message.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ViewAlbumView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.showProgress(message)
    }

    /**
     * Carries textResId.
     */
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ViewAlbumView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.showProgress(textResId)
    }

    /**
     * No arguments; runs once.
     */
    inner class HideProgressCommand : ViewCommand<ViewAlbumView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.hideProgress()
    }

    /**
     * Toast commands come in String and Int pairs for each length.
     */
    inner class ToastShortCommand(val msg: String) : ViewCommand<ViewAlbumView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<ViewAlbumView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<ViewAlbumView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<ViewAlbumView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ViewAlbumView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.showNoInternetConnectionError()
    }

    /**
     * Replaced only by a newer ShowErrorLoadViewCommand.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<ViewAlbumView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.showErrorLoadView()
    }

    /**
     * Replaced only by a newer HideErrorLoadViewCommand.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<ViewAlbumView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<ViewAlbumView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ViewAlbumView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.openSplashScreenInNewFlow()
    }

    /**
     * Holds orderId until applied.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ViewAlbumView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<ViewAlbumView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Holds the nullable title and the message.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<ViewAlbumView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ViewAlbumView) = view.alertError(title, message)
    }
}
