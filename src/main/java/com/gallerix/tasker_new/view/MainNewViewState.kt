/*
 * Records and forwards every view call for a Moxy presenter, so commands reach views attached now
 * as well as views that attach later. Each override wraps its arguments in a ViewCommand and hands
 * it to viewCommands.beforeApply, so the declared strategy can queue it. It then calls the same
 * method on every attached view and finally calls afterApply. On attach, Moxy replays the queue
 * through each command's apply, which repeats the call with the stored arguments. The three
 * navigation methods come from MainNewView; the rest override members inherited through BaseView.
 */
package com.gallerix.tasker_new.view

import android.content.ComponentName
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements MainNewView itself, so a presenter calls this object exactly as it would a view,
 * while the queue in viewCommands stays here rather than in any single view.
 */
class `MainNewView$$State` : MvpViewState<MainNewView>(), MainNewView {
    /**
     * Worked case: when no view is attached, beforeApply queues the command and the early return
     * skips afterApply, so the command stays queued. The next view to attach receives it through
     * apply, and then the one-execution strategy drops it.
     */
    override fun showDeviceProtectedAlert(component: ComponentName) {
        val command = ShowDeviceProtectedAlertCommand(component)
        viewCommands.beforeApply(command)

        // Returning here is what keeps the command queued for later replay; when views are
        // attached, the loop below delivers it at once.
        if (hasNotView()) return

        for (view in views) {
            view.showDeviceProtectedAlert(component)
        }

        // For one-execution commands this removes the entry just delivered, so a view attaching
        // later does not see it again; add-to-end commands keep their entry.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the ComponentName so that replay passes the same component the presenter supplied; the
     * string is the tag given to Moxy.
     */
    inner class ShowDeviceProtectedAlertCommand(val component: ComponentName) :
        ViewCommand<MainNewView>("showDeviceProtectedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.showDeviceProtectedAlert(component)
        }
    }

    /**
     * AddToEndStrategy appends one entry per call and never removes it: after openHomeScreen,
     * openProfileScreen, openHomeScreen, a newly attached view replays all three in that order and
     * ends on the home screen.
     */
    override fun openHomeScreen() {
        val command = OpenHomeScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openHomeScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenHomeScreenCommand :
        ViewCommand<MainNewView>("openHomeScreen", AddToEndStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.openHomeScreen()
        }
    }

    override fun openProfileScreen() {
        val command = OpenProfileScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openProfileScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenProfileScreenCommand :
        ViewCommand<MainNewView>("openProfileScreen", AddToEndStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.openProfileScreen()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<MainNewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.showProgress()
        }
    }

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
     * Shares the showProgress tag with the other two progress commands; the stored argument type
     * decides which overload apply calls on replay.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<MainNewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.showProgress(message)
        }
    }

    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageId: Int) :
        ViewCommand<MainNewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.showProgress(messageId)
        }
    }

    /**
     * Also one-execution, so a show followed by a hide while no view is attached stays queued as
     * two entries and replays in that order, leaving progress hidden.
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

    inner class HideProgressCommand :
        ViewCommand<MainNewView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.hideProgress()
        }
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val message: String) :
        ViewCommand<MainNewView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.toastShort(message)
        }
    }

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageId: Int) :
        ViewCommand<MainNewView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.toastShort(messageId)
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

    inner class ToastLongCommand(val message: String) :
        ViewCommand<MainNewView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.toastLong(message)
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

    inner class ToastLong1Command(val messageId: Int) :
        ViewCommand<MainNewView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.toastLong(messageId)
        }
    }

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
        ViewCommand<MainNewView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.showNoInternetConnectionError()
        }
    }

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
     * AddToEndSingleStrategy removes an earlier queued command of this kind before appending, so
     * repeated calls leave at most one showErrorLoadView entry to replay.
     */
    inner class ShowErrorLoadViewCommand :
        ViewCommand<MainNewView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.showErrorLoadView()
        }
    }

    /**
     * Uses the same strategy, so show then hide leaves both entries in call order and a view
     * attaching afterwards ends with the error view hidden; a later show moves its entry behind
     * the hide.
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

    inner class HideErrorLoadViewCommand :
        ViewCommand<MainNewView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.hideErrorLoadView()
        }
    }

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
        ViewCommand<MainNewView>("showNewAuthOnOtherDeviceAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.showNewAuthOnOtherDeviceAlert()
        }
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

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<MainNewView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * The review id is captured in the command, so a delayed replay opens the screen for the id
     * from the original call.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(id)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val id: Int) :
        ViewCommand<MainNewView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.openCreateReviewScreen(id)
        }
    }

    /**
     * Keeps a reference to the RemoteUpdateResponse, and replay hands the view that same object.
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

    inner class OnUpdateAvailableCommand(val response: RemoteUpdateResponse) :
        ViewCommand<MainNewView>("onUpdateAvailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.onUpdateAvailable(response)
        }
    }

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
     * title is nullable and is passed on as given, null included, while message is always
     * non-null.
     */
    inner class AlertErrorCommand(val title: String?, val message: String) :
        ViewCommand<MainNewView>("alertError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainNewView) {
            view.alertError(title, message)
        }
    }
}
