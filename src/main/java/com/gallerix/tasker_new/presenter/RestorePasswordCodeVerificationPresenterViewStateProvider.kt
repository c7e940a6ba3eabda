/*
 * Gives Moxy a new `PasswordRestoreCodeVerificationView$$State`, the view state that keeps and
 * replays RestorePasswordCodeVerificationPresenter's commands to its view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`PasswordRestoreCodeVerificationView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RestorePasswordCodeVerificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PasswordRestoreCodeVerificationView$$State`()
}
