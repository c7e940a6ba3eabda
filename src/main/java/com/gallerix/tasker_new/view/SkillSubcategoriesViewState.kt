/*
 * Buffers every SkillSubcategoriesView call from the presenter, so both attached views and views
 * that attach later receive it. Each override wraps its arguments in an inner ViewCommand. It
 * passes the command to viewCommands.beforeApply so the command's strategy can queue it, forwards
 * the call to every attached view, and then calls afterApply. With no view attached, the method
 * returns right after queuing, and the queue is replayed on the next attach.
 * AddToEndSingleStrategy commands hold screen state such as the adapter, visibility flags and the
 * error view. OneExecutionStateStrategy commands hold one-off events such as toasts, dialogs and
 * navigation.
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
 * Extends MvpViewState, which supplies the views collection and the viewCommands queue. It
 * implements the view interface so the presenter can call it exactly like a real view.
 */
class `SkillSubcategoriesView$$State` :
    MvpViewState<SkillSubcategoriesView>(),
    SkillSubcategoriesView {

    /**
     * The adapter object itself is queued, so a recreated view gets the same adapter instance on
     * replay. A later setupAdapter call replaces the queued one.
     */
    override fun setupAdapter(adapter: BaseRecyclerViewAdapter<out BaseViewHolder>) {
        val command = SetupAdapterCommand(adapter)
        // beforeApply has to come before the view check because it is what queues the command.
        // Moving it below the return would lose calls made while no view is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-shot command therefore stays queued until the
        // next attach, runs once, and is then removed.
        if (hasNotView()) return

        for (view in views) {
            view.setupAdapter(adapter)
        }
        // Under AddToEndSingleStrategy, afterApply leaves the queue unchanged. Under
        // OneExecutionStateStrategy, it removes the command so it is not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest value survives. For example, calling true and then false with no view
     * attached replays just false on attach.
     */
    override fun changeVisibilityPlaceholder(visible: Boolean) {
        val command = ChangeVisibilityPlaceholderCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeVisibilityPlaceholder(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, showSelectionExperienceDialog(7) with no view attached is queued. It shows the
     * dialog once with 7 when a view attaches, and is then dropped, so later re-attaches do not
     * reopen it.
     */
    override fun showSelectionExperienceDialog(skillCategoryId: Int) {
        val command = ShowSelectionExperienceDialogCommand(skillCategoryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSelectionExperienceDialog(skillCategoryId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are captured in the command, so a deferred navigation uses the values
     * from the moment of the call, not later ones.
     */
    override fun openServicesScreen(
        skillCategoryId: Int,
        subcategoryName: String,
        orderId: Int
    ) {
        val command = OpenServicesScreenCommand(
            skillCategoryId,
            subcategoryName,
            orderId
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openServicesScreen(skillCategoryId, subcategoryName, orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This has its own command class, separate from the placeholder one, so the two visibility
     * flags are replaced independently and both are replayed.
     */
    override fun changeVisibilityLabelNotFoundByQuery(visible: Boolean) {
        val command = ChangeVisibilityLabelNotFoundByQueryCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeVisibilityLabelNotFoundByQuery(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Inherited from BaseSearchView. It is kept under AddToEndSingleStrategy, so a recreated view
     * shows the search field again.
     */
    override fun showSearchField() {
        val command = ShowSearchFieldCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSearchField()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so back navigation is never repeated when a view re-attaches.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goBack()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each showProgress overload maps to its own command class (ShowProgressCommand,
     * ShowProgress1Command, ShowProgress2Command). The overload picked at the call site decides
     * which one is queued.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message string is stored in the command and passed to the view unchanged.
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
     * The resource id is forwarded as an Int, and the view resolves it.
     */
    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress show and hide are both one-shot. With no view attached, both stay queued and replay
     * in call order, so the view ends up hidden. A view attaching after both have run sees
     * neither.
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

    /**
     * The String and Int overloads of toastShort use separate command classes, both one-shot, so a
     * toast is never shown twice for one call.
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

    /**
     * Takes a resource id that the view resolves, where the other overload takes text.
     */
    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Mirrors toastShort: one-shot, with separate classes for text and resource id.
     */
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

    /**
     * One-shot, so the connection error is reported once and not again on re-attach.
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

    /**
     * Show and hide use separate AddToEndSingleStrategy classes, so one of each can stay queued.
     * For example, the sequence show, hide, show leaves hide then show in the queue, and replay
     * ends with the view shown.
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

    /**
     * The queued hide is replayed on attach together with any queued show, in queue order.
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

    /**
     * One-shot, so the alert appears once per call.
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

    /**
     * One-shot navigation that is not repeated on re-attach.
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

    /**
     * The id is captured in the command, so a deferred call opens the screen for the category
     * given at call time.
     */
    override fun openCreateReviewScreen(skillCategoryId: Int) {
        val command = OpenCreateReviewScreenCommand(skillCategoryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(skillCategoryId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The response object is held by the command until it has been applied to a view.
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

    /**
     * title may be null and is passed through unchanged, while message is always non-null.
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
     * Holds a strong reference to the adapter for as long as the command stays queued. The first
     * constructor argument, "setupAdapter", is the command's name.
     */
    inner class SetupAdapterCommand(val adapter: BaseRecyclerViewAdapter<out BaseViewHolder>) :
        ViewCommand<SkillSubcategoriesView>(
            "setupAdapter",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.setupAdapter(adapter)
        }
    }

    inner class ChangeVisibilityPlaceholderCommand(val visible: Boolean) :
        ViewCommand<SkillSubcategoriesView>(
            "changeVisibilityPlaceholder",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.changeVisibilityPlaceholder(visible)
        }
    }

    /**
     * The id is stored so a queued dialog opens with the value from the time of the call.
     */
    inner class ShowSelectionExperienceDialogCommand(val skillCategoryId: Int) :
        ViewCommand<SkillSubcategoriesView>(
            "showSelectionExperienceDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.showSelectionExperienceDialog(skillCategoryId)
        }
    }

    /**
     * Replays the navigation with the values captured when the command was created.
     */
    inner class OpenServicesScreenCommand(
        val skillCategoryId: Int,
        val subcategoryName: String,
        val orderId: Int
    ) : ViewCommand<SkillSubcategoriesView>(
        "openServicesScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.openServicesScreen(skillCategoryId, subcategoryName, orderId)
        }
    }

    /**
     * The AddToEndSingle strategy here must match the interface default, or the replay behaviour
     * would change.
     */
    inner class ChangeVisibilityLabelNotFoundByQueryCommand(val visible: Boolean) :
        ViewCommand<SkillSubcategoriesView>(
            "changeVisibilityLabelNotFoundByQuery",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.changeVisibilityLabelNotFoundByQuery(visible)
        }
    }

    /**
     * Has no arguments, so replay just calls showSearchField again.
     */
    inner class ShowSearchFieldCommand : ViewCommand<SkillSubcategoriesView>(
        "showSearchField",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.showSearchField()
        }
    }

    inner class GoBackCommand : ViewCommand<SkillSubcategoriesView>(
        "goBack",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.goBack()
        }
    }

    /**
     * All three progress command classes pass the name "showProgress" but are distinct classes.
     */
    inner class ShowProgressCommand : ViewCommand<SkillSubcategoriesView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.showProgress()
        }
    }

    /**
     * Carries the text message for the String overload of showProgress.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<SkillSubcategoriesView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.showProgress(message)
        }
    }

    /**
     * Carries the resource id for the Int overload of showProgress.
     */
    inner class ShowProgress2Command(val messageResId: Int) :
        ViewCommand<SkillSubcategoriesView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.showProgress(messageResId)
        }
    }

    inner class HideProgressCommand : ViewCommand<SkillSubcategoriesView>(
        "hideProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.hideProgress()
        }
    }

    /**
     * Carries the text for the String overload of toastShort.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<SkillSubcategoriesView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.toastShort(message)
        }
    }

    /**
     * The "1" suffix separates this Int overload's class from the String one.
     */
    inner class ToastShort1Command(val messageResId: Int) :
        ViewCommand<SkillSubcategoriesView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.toastShort(messageResId)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<SkillSubcategoriesView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.toastLong(message)
        }
    }

    /**
     * Carries the resource id for the Int overload of toastLong.
     */
    inner class ToastLong1Command(val messageResId: Int) :
        ViewCommand<SkillSubcategoriesView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.toastLong(messageResId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SkillSubcategoriesView>(
        "showNoInternetConnectionError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.showNoInternetConnectionError()
        }
    }

    /**
     * AddToEndSingle, so the error view state is replayed to a recreated view.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<SkillSubcategoriesView>(
        "showErrorLoadView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.showErrorLoadView()
        }
    }

    /**
     * Kept as a separate class from the show command, so a hide does not replace a queued show.
     */
    inner class HideErrorLoadViewCommand : ViewCommand<SkillSubcategoriesView>(
        "hideErrorLoadView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.hideErrorLoadView()
        }
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<SkillSubcategoriesView>(
        "showNewAuthOnOtherDeviceAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SkillSubcategoriesView>(
        "openSplashScreenInNewFlow",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val skillCategoryId: Int) :
        ViewCommand<SkillSubcategoriesView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.openCreateReviewScreen(skillCategoryId)
        }
    }

    /**
     * Holds the RemoteUpdateResponse for a single delivery.
     */
    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse) :
        ViewCommand<SkillSubcategoriesView>(
            "onUpdateAvailable",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SkillSubcategoriesView) {
            view.onUpdateAvailable(response)
        }
    }

    /**
     * Stores the nullable title and the message, and delivers them once.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) :
        ViewCommand<SkillSubcategoriesView>(
            "alertError",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Calls the same view method as the override does, so a replayed alert looks the same as a
         * direct one.
         */
        override fun apply(view: SkillSubcategoriesView) {
            view.alertError(title, message)
        }
    }
}
