/*
 * Lets Moxy create a new `MainView$$State` that records and replays MainPresenter's view commands.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`MainView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()
}
