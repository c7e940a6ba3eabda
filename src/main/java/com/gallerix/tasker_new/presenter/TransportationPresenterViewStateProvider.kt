package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`TransportationView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TransportationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TransportationView$$State`()
}
