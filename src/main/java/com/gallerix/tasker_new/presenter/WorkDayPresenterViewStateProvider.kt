package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`WorkDayView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorkDayPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WorkDayView$$State`()
}
