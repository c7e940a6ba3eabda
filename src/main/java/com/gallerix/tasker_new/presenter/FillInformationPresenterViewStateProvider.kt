/*
 * Hands Moxy a fresh `FillInformationView$$State`, which keeps and replays the commands sent to
 * the view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`FillInformationView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FillInformationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FillInformationView$$State`()
}
