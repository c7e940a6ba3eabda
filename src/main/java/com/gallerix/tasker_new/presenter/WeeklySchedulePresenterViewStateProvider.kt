package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`WeeklyScheduleView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WeeklySchedulePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WeeklyScheduleView$$State`()
}
