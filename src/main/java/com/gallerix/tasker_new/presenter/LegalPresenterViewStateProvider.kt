/*
 * Gives Moxy the view state for LegalPresenter: each getViewState call builds a new
 * LegalView$$State.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`LegalView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LegalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LegalView$$State`()
}
