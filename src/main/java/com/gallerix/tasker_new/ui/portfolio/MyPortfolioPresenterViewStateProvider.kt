/*
 * Builds a new MyPortfolioView$$State on each call, the queue behind MyPortfolioPresenter's
 * viewState.
 */
package com.gallerix.tasker_new.ui.portfolio

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyPortfolioPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MyPortfolioView$$State`()
}
