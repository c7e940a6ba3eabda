/*
 * Gives Moxy the view state for HomePresenter: each getViewState call builds a new
 * HomeView$$State.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`HomeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HomeView$$State`()
}
