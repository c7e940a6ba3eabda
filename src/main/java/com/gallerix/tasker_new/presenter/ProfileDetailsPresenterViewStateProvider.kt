/*
 * Gives Moxy a new `ProfileDetailsView$$State`, the view state that keeps and replays
 * ProfileDetailsPresenter's commands to its view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`ProfileDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileDetailsView$$State`()
}
