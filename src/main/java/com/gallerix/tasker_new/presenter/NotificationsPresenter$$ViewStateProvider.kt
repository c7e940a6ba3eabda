/*
 * Each call to getViewState builds a fresh NotificationsView$$State, which Moxy uses as this
 * presenter's view state.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`NotificationsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsView$$State`()
}
