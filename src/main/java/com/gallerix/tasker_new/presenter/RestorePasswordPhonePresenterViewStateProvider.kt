/*
 * Gives Moxy a new `RestorePasswordPhoneView$$State`, the view state that keeps and replays
 * RestorePasswordPhonePresenter's commands to its view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`RestorePasswordPhoneView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RestorePasswordPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RestorePasswordPhoneView$$State`()
}
