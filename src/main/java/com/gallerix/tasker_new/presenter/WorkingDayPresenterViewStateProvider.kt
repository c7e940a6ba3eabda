/*
 * Supplies Moxy with a new WorkingDayView$$State that holds and replays commands for this
 * presenter's view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`WorkingDayView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorkingDayPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `WorkingDayView$$State`()
}
