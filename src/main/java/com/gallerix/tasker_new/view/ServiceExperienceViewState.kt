/*
 * Keeps the experience dialog's view calls in a queue of commands and forwards each one to the
 * views currently attached, so the list and the chosen experience survive the dialog being
 * recreated. Each override creates a command, lets its strategy adjust viewCommands through
 * beforeApply, and stops if hasNotView is true; otherwise it invokes the method on every view in
 * views and closes with afterApply. When a view attaches, the queue is replayed through each
 * command's apply, and one-shot commands are removed after running. The inner classes hold the
 * arguments, tagged with the method name and the strategy to use.
 */
package com.gallerix.tasker_new.view

import com.gallerix.tasker_new.model.db.misc.ExperienceRealm
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object rather than to the dialog, so views can come and go while the
 * queue held here keeps what they have missed.
 */
class `ServiceExperienceView$$State` : MvpViewState<ServiceExperienceView>(), ServiceExperienceView {
    /**
     * The list of experience types and the current choice travel in one command, and
     * AddToEndSingleStrategy keeps only the latest one. Example: setupExperience(types, a) then
     * setupExperience(types, b) while detached leave one command, so the view later receives b as
     * the selection. A null selectedExperience is stored and replayed as null.
     */
    override fun setupExperience(experienceTypes: List<ExperienceRealm>, selectedExperience: ExperienceRealm?) {
        val command = SetupExperienceCommand(experienceTypes, selectedExperience)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Attached views are called directly here. The command's apply is not used on this path
        // and runs only when the queue is replayed.
        for (view in views) view.setupExperience(experienceTypes, selectedExperience)
        // This must follow the view calls: for one-shot strategies this is where the command
        // leaves the queue, so skipping it would repeat the call on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a dismiss sent while no dialog is attached is held, runs once on attach, and is
     * then gone.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.dismiss()
        viewCommands.afterApply(command)
    }

    /**
     * Progress with no text. Like its String and resource-id siblings, it is delivered once and
     * not replayed after a view has received it.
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

    /**
     * hideProgress is one-shot and does not remove a queued showProgress. Both stay until they
     * run, and replay keeps their call order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot, so recreating the dialog does not show a toast a second time.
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
     * Also one-shot: the no-connection error is shown once per call, not on every reattach.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    /**
     * showErrorLoadView and hideErrorLoadView are AddToEndSingleStrategy commands of different
     * classes, so each replaces only its own older copy. Example: hide, show, hide leaves show
     * then hide queued, and a reattached view ends with the error view hidden.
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
     * openCreateReviewScreen stores orderId in its command, so a delayed delivery still uses the
     * id given at call time.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the remoteConfig object until it has been delivered once, then drops it
     * along with itself.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        val command = OnUpdateAvailableCommand(remoteConfig)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onUpdateAvailable(remoteConfig)
        viewCommands.afterApply(command)
    }

    /**
     * Carries a nullable title and a non-null message together in one AlertErrorCommand.
     */
    override fun alertError(title: String?, message: String) {
        val command = AlertErrorCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alertError(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * Stores the list reference as passed; no copy is made here, so replay hands the view whatever
     * that list holds at replay time.
     */
    inner class SetupExperienceCommand(val experienceTypes: List<ExperienceRealm>, val selectedExperience: ExperienceRealm?) : ViewCommand<ServiceExperienceView>("setupExperience", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.setupExperience(experienceTypes, selectedExperience)
    }

    /**
     * Takes no arguments, so the tag and strategy alone define it.
     */
    inner class DismissCommand : ViewCommand<ServiceExperienceView>("dismiss", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.dismiss()
    }

    inner class ShowProgressCommand : ViewCommand<ServiceExperienceView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.showProgress()
    }

    /**
     * ShowProgress1Command and ShowProgress2Command share the "showProgress" tag with
     * ShowProgressCommand but are distinct classes. Because all three are one-shot, none replaces
     * another.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ServiceExperienceView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ServiceExperienceView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.showProgress(textResId)
    }

    inner class HideProgressCommand : ViewCommand<ServiceExperienceView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.hideProgress()
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<ServiceExperienceView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.toastShort(msg)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<ServiceExperienceView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.toastShort(resId)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<ServiceExperienceView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.toastLong(msg)
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<ServiceExperienceView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.toastLong(resId)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ServiceExperienceView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.showNoInternetConnectionError()
    }

    /**
     * One of the two commands here, besides SetupExperienceCommand, that stay queued after
     * delivery.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<ServiceExperienceView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.showErrorLoadView()
    }

    inner class HideErrorLoadViewCommand : ViewCommand<ServiceExperienceView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.hideErrorLoadView()
    }

    inner class ShowNewAuthOnOtherDeviceAlertCommand : ViewCommand<ServiceExperienceView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.showNewAuthOnOtherDeviceAlert()
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ServiceExperienceView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ServiceExperienceView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.openCreateReviewScreen(orderId)
    }

    inner class OnUpdateAvailableCommand(val remoteConfig: RemoteUpdateResponse) : ViewCommand<ServiceExperienceView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.onUpdateAvailable(remoteConfig)
    }

    inner class AlertErrorCommand(val title: String?, val message: String) : ViewCommand<ServiceExperienceView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceExperienceView) = view.alertError(title, message)
    }
}
