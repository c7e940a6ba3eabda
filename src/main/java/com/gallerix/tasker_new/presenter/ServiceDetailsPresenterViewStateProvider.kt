/*
 * Gives Moxy a fresh ServiceDetailsView$$State for ServiceDetailsPresenter each time the view
 * state is requested.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`ServiceDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ServiceDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServiceDetailsView$$State`()
}
