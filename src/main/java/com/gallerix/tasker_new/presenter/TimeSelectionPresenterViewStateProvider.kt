package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`TimeSelectionView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TimeSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TimeSelectionView$$State`()
}
