/*
 * Supplies Moxy with a new WorkingAreaView$$State whenever a WorkingAreaPresenter needs its view
 * state, which records and replays view commands.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`WorkingAreaView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WorkingAreaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WorkingAreaView$$State`()
}
