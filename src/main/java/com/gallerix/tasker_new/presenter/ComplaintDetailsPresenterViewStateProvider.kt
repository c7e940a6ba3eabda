/*
 * Supplies Moxy with the view state for ComplaintDetailsPresenter: each getViewState call creates
 * a new ComplaintDetailsView$$State.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`ComplaintDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComplaintDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ComplaintDetailsView$$State`()
}
