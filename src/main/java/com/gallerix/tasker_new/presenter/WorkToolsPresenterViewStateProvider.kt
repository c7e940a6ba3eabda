package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`WorkToolsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorkToolsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WorkToolsView$$State`()
}
