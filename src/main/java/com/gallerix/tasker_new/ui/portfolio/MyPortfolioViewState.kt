/*
 * Sits between MyPortfolioPresenter and its attached views. Every method wraps its arguments in a
 * command and lets viewCommands.beforeApply store it by the command's strategy. If a view is
 * attached, it then calls the same method on each view and afterApply once. With no view it
 * returns after storing, and the queue is replayed in order on the next attach. AddToEndSingle
 * keeps only the newest command of each class; OneExecution drops a command once it has been
 * applied.
 */
package com.gallerix.tasker_new.ui.portfolio

import com.gallerix.tasker_new.adapter.portfolio.PortfolioAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.model.portfolio.PortfolioAlbumResponse
import com.gallerix.tasker_new.view.BaseView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Also implements every BaseView method, so each presenter call through viewState passes through
 * this queue.
 */
class `MyPortfolioView$$State` : MvpViewState<MyPortfolioView>(), MyPortfolioView {
    /**
     * Each successful load calls this; after three reloads the queue holds only the last
     * SetPortfolioCommand.
     */
    override fun setPortfolio(adapter: PortfolioAdapter) {
        val command = SetPortfolioCommand(adapter)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued for replay.
        if (hasNotView()) return
        // Every attached view gets the call; afterApply then runs once.
        for (view in views) view.setPortfolio(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * A recreated screen shows or hides the empty view as of the last load.
     */
    override fun showEmptyPortfolioView(isVisible: Boolean) {
        val command = ShowEmptyPortfolioViewCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyPortfolioView(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * enterSelectionMode(true) then (false) leaves only the false command queued, so a recreated
     * screen comes back out of selection mode.
     */
    override fun enterSelectionMode(isVisible: Boolean) {
        val command = EnterSelectionModeCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.enterSelectionMode(isVisible)
        viewCommands.afterApply(command)
    }

    /**
     * Single-run: sent with no view attached, the back press is applied on the next attach and
     * then dropped.
     */
    override fun onBackPress() {
        val command = OnBackPressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onBackPress()
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the clicked item until it is applied.
     */
    override fun openViewImage(i: PortfolioAlbumResponse) {
        val command = OpenViewImageCommand(i)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openViewImage(i)
        viewCommands.afterApply(command)
    }

    override fun openViewAlbum(i: PortfolioAlbumResponse) {
        val command = OpenViewAlbumCommand(i)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openViewAlbum(i)
        viewCommands.afterApply(command)
    }

    /**
     * urls and startPosition are stored as given for a delayed apply.
     */
    override fun viewImages(urls: List<String>, startPosition: Int) {
        val command = ViewImagesCommand(urls, startPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.viewImages(urls, startPosition)
        viewCommands.afterApply(command)
    }

    /**
     * With no view during a load, doOnSubscribe's show and doAfterTerminate's hide both queue, and
     * on attach they replay in that order, leaving progress hidden.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Each overload has its own command class, ShowProgress1Command here, under the shared tag
     * showProgress.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    /**
     * Int overload, carried in ShowProgress2Command.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(textResId)
        viewCommands.afterApply(command)
    }

    /**
     * Does not cancel pending show commands; each show and hide replays separately.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * A toast sent with no view attached shows once on the next attach.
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

    /**
     * Each call queues its own command, so two calls while detached replay as two.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * This pair is the only BaseView part here using AddToEndSingle, so its latest state survives
     * reattach.
     */
    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorLoadView()
        viewCommands.afterApply(command)
    }

    /**
     * Its class differs from ShowErrorLoadViewCommand, so neither replaces the other: show then
     * hide queues [show, hide] and replay ends hidden; a further show gives [hide, show].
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
     * If no view is attached, the navigation waits in the queue for the next attach.
     */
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
     * title may be null; message may not.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * The strategy class passed to ViewCommand is the one beforeApply applies; here it matches
     * setPortfolio's annotation.
     */
    inner class SetPortfolioCommand(val adapter: PortfolioAdapter) : ViewCommand<MyPortfolioView>("setPortfolio", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.setPortfolio(adapter)
    }

    /**
     * apply is what replay calls on attach, with the stored flag.
     */
    inner class ShowEmptyPortfolioViewCommand(val isVisible: Boolean) : ViewCommand<MyPortfolioView>("showEmptyPortfolioView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.showEmptyPortfolioView(isVisible)
    }

    inner class EnterSelectionModeCommand(val isVisible: Boolean) : ViewCommand<MyPortfolioView>("enterSelectionMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.enterSelectionMode(isVisible)
    }

    /**
     * Nothing to store; removed from the queue after one apply.
     */
    inner class OnBackPressCommand : ViewCommand<MyPortfolioView>("onBackPress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.onBackPress()
    }

    inner class OpenViewImageCommand(val i: PortfolioAlbumResponse) : ViewCommand<MyPortfolioView>("openViewImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.openViewImage(i)
    }

    inner class OpenViewAlbumCommand(val i: PortfolioAlbumResponse) : ViewCommand<MyPortfolioView>("openViewAlbum", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.openViewAlbum(i)
    }

    /**
     * Both arguments are kept for a delayed apply.
     */
    inner class ViewImagesCommand(val urls: List<String>, val startPosition: Int) : ViewCommand<MyPortfolioView>("viewImages", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.viewImages(urls, startPosition)
    }

    /**
     * The three showProgress command classes differ only in the argument they carry.
     */
    inner class ShowProgressCommand : ViewCommand<MyPortfolioView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<MyPortfolioView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<MyPortfolioView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.showProgress(textResId)
    }

    /**
     * Single-run like the show commands, so show and hide pairs replay in order.
     */
    inner class HideProgressCommand : ViewCommand<MyPortfolioView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.hideProgress()
    }

    /**
     * Short and long toasts each have a String and an Int command class.
     */
    inner class ToastShortCommand(val msg: String) : ViewCommand<MyPortfolioView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<MyPortfolioView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<MyPortfolioView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<MyPortfolioView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<MyPortfolioView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.showNoInternetConnectionError()
    }

    /**
     * Replaced only by a newer ShowErrorLoadViewCommand, since the strategy compares classes.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<MyPortfolioView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.showErrorLoadView()
    }

    /**
     * Kept beside a pending ShowErrorLoadViewCommand, not instead of it.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<MyPortfolioView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<MyPortfolioView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<MyPortfolioView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.openSplashScreenInNewFlow()
    }

    /**
     * Holds orderId until applied.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<MyPortfolioView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<MyPortfolioView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * Holds the nullable title and the message.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<MyPortfolioView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyPortfolioView) = view.alertError(title, message)
    }
}
