/*
 * Returns a new `FullScreenPhotoView$$State` for Moxy to record and replay the presenter's view
 * commands.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`FullScreenPhotoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FullScreenPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FullScreenPhotoView$$State`()
}
