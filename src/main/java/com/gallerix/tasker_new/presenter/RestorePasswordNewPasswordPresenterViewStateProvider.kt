/*
 * Gives Moxy a new `RestorePasswordNewPasswordView$$State`, the view state that keeps and replays
 * RestorePasswordNewPasswordPresenter's commands to its view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`RestorePasswordNewPasswordView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RestorePasswordNewPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RestorePasswordNewPasswordView$$State`()
}
