package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`WorkingAreaMapView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorkingAreaMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WorkingAreaMapView$$State`()
}
