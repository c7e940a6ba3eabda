/*
 * Turns each call on the skill categories screen's view into a command, queues it according to its
 * strategy and passes it to every attached view. A recreated screen therefore regains its adapter
 * and visibility flags, while navigation fires only once. Each override builds a command, calls
 * beforeApply on the shared viewCommands, and returns when hasNotView reports no view; otherwise
 * it calls each view in views and ends with afterApply. Besides the screen's own methods, it
 * forwards showSearchField, a no-argument goBack and the shared progress, toast, error and
 * navigation calls.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls this object. MvpViewState keeps the attached views and the queue from which
 * later views are replayed.
 */
class `SkillCategoriesView$$State` : MvpViewState<SkillCategoriesView>(), SkillCategoriesView {
    /**
     * AddToEndSingleStrategy keeps just the newest SetupAdapterCommand, and the command holds the
     * adapter object itself, so a recreated screen is handed that same adapter instance.
     */
    override fun setupAdapter(adapter: BaseRecyclerViewAdapter<out BaseViewHolder>) {
        val command = SetupAdapterCommand(adapter)
        // Queued before the attach check, so an adapter set while the screen is detached is still
        // delivered later.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setupAdapter(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * The placeholder and the not-found label are separate command classes, so each keeps its own
     * latest value. Example: changeVisibilityPlaceholder(true) then (false) while detached leave
     * only the false command, and the new view never sees true.
     */
    override fun changeVisibilityPlaceholder(visible: Boolean) {
        val command = ChangeVisibilityPlaceholderCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityPlaceholder(visible)
        viewCommands.afterApply(command)
    }

    /**
     * Replay order follows the queue, where a replaced command moves to the end. The label and
     * placeholder flags do not affect each other's entries.
     */
    override fun changeVisibilityLabelNotFoundByQuery(visible: Boolean) {
        val command = ChangeVisibilityLabelNotFoundByQueryCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeVisibilityLabelNotFoundByQuery(visible)
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the action string, category id and order id are captured at call time, and the
     * subcategories screen opens once, even if a view attaches only later.
     */
    override fun openSkillSubcategoriesScreen(action: String, skillCategoryId: Int, orderId: Int) {
        val command = OpenSkillSubcategoriesScreenCommand(action, skillCategoryId, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSkillSubcategoriesScreen(action, skillCategoryId, orderId)
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the min-price dialog is opened once per call and not again when the screen is
     * recreated.
     */
    override fun openSelectionMinPriceDialog() {
        val command = OpenSelectionMinPriceDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSelectionMinPriceDialog()
        viewCommands.afterApply(command)
    }

    /**
     * goBack(resultCode) and the no-argument goBack share the "goBack" tag but use GoBackCommand
     * and GoBack1Command. Both are one-shot, so neither cancels the other.
     */
    override fun goBack(resultCode: Int) {
        val command = GoBackCommand(resultCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack(resultCode)
        viewCommands.afterApply(command)
    }

    /**
     * showSearchField is one-shot: a recreated screen does not reopen the search field by itself.
     */
    override fun showSearchField() {
        val command = ShowSearchFieldCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSearchField()
        viewCommands.afterApply(command)
    }

    override fun goBack() {
        val command = GoBack1Command()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.goBack()
        viewCommands.afterApply(command)
    }

    /**
     * The progress overloads are all one-shot and are not replayed once delivered. A hideProgress
     * sent while detached runs after any earlier queued showProgress.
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

    /**
     * Each toast overload keeps its text or resource id in its own command and shows once per
     * call.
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
     * Among these shared calls, only the error-view pair stays queued after delivery. Show and
     * hide are separate classes, so replay order decides the result. Example: show then hide are
     * replayed as show then hide, leaving the error view hidden.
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

    /**
     * One-shot alert: if no view is attached, it waits and is shown once when one attaches.
     */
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
     * orderId goes into the command, so late delivery opens the review screen for the order given
     * at call time.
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
     * title is nullable and forwarded as is; message is required.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * The "setupAdapter" tag and the AddToEndSingleStrategy class given here are what the queue
     * uses. The adapter reference stays in the queue as long as this command does.
     */
    inner class SetupAdapterCommand(val adapter: BaseRecyclerViewAdapter<out BaseViewHolder>) : ViewCommand<SkillCategoriesView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.setupAdapter(adapter)
    }

    /**
     * Holds one Boolean; a newer instance of this class removes an older one from the queue.
     */
    inner class ChangeVisibilityPlaceholderCommand(val visible: Boolean) : ViewCommand<SkillCategoriesView>("changeVisibilityPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.changeVisibilityPlaceholder(visible)
    }

    inner class ChangeVisibilityLabelNotFoundByQueryCommand(val visible: Boolean) : ViewCommand<SkillCategoriesView>("changeVisibilityLabelNotFoundByQuery", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.changeVisibilityLabelNotFoundByQuery(visible)
    }

    /**
     * Keeps all three navigation arguments until the single delivery, after which afterApply
     * removes the command.
     */
    inner class OpenSkillSubcategoriesScreenCommand(val action: String, val skillCategoryId: Int, val orderId: Int) : ViewCommand<SkillCategoriesView>("openSkillSubcategoriesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.openSkillSubcategoriesScreen(action, skillCategoryId, orderId)
    }

    inner class OpenSelectionMinPriceDialogCommand : ViewCommand<SkillCategoriesView>("openSelectionMinPriceDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.openSelectionMinPriceDialog()
    }

    /**
     * Shares its tag with GoBack1Command. apply passes resultCode back to the view's
     * goBack(resultCode).
     */
    inner class GoBackCommand(val resultCode: Int) : ViewCommand<SkillCategoriesView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.goBack(resultCode)
    }

    inner class ShowSearchFieldCommand : ViewCommand<SkillCategoriesView>("showSearchField", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.showSearchField()
    }

    inner class GoBack1Command : ViewCommand<SkillCategoriesView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.goBack()
    }

    inner class ShowProgressCommand : ViewCommand<SkillCategoriesView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<SkillCategoriesView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<SkillCategoriesView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<SkillCategoriesView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<SkillCategoriesView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<SkillCategoriesView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<SkillCategoriesView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<SkillCategoriesView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SkillCategoriesView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.showNoInternetConnectionError()
    }

    /**
     * Unlike the surrounding one-shot commands, this command and HideErrorLoadViewCommand keep the
     * error-view state for views that attach later.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<SkillCategoriesView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<SkillCategoriesView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<SkillCategoriesView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SkillCategoriesView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SkillCategoriesView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.openCreateReviewScreen(orderId)
    }

    /**
     * Holds the remoteConfig object only until it has been delivered once.
     */
    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<SkillCategoriesView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.onUpdateAvailable(remoteConfig)
    }

    /**
     * apply forwards title and message exactly as received, including a null title.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<SkillCategoriesView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SkillCategoriesView) = view.alertError(title, message)
    }
}
