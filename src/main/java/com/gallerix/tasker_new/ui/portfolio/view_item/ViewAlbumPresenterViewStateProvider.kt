/*
 * Builds a new ViewAlbumView$$State on each call, the queue behind ViewAlbumPresenter's viewState.
 */
package com.gallerix.tasker_new.ui.portfolio.view_item

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ViewAlbumPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ViewAlbumView$$State`()
}
