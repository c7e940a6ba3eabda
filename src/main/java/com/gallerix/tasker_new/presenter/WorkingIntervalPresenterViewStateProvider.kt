/*
 * Supplies Moxy with a new WorkingIntervalView$$State whenever a WorkingIntervalPresenter needs
 * the view state that records and replays commands.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`WorkingIntervalView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorkingIntervalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WorkingIntervalView$$State`()
}
