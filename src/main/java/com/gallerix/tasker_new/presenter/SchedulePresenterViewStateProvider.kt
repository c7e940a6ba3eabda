/*
 * Supplies a new ScheduleView$$State as the Moxy view state used by SchedulePresenter.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`ScheduleView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SchedulePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ScheduleView$$State`()
    }
}
