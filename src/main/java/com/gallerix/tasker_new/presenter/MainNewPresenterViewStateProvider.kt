/*
 * Gives Moxy the view state for MainNewPresenter: each getViewState call builds a new
 * MainNewView$$State.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`MainNewView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainNewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainNewView$$State`()
}
