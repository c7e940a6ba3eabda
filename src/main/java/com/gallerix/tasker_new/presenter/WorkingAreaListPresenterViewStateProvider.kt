package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`WorkingAreaListView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorkingAreaListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WorkingAreaListView$$State`()
}
