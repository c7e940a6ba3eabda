/*
 * Creates the `FullScreenPhotoPagerView$$State` that Moxy uses to record this presenter's view
 * commands and replay them.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`FullScreenPhotoPagerView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FullScreenPhotoPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FullScreenPhotoPagerView$$State`()
}
