/*
 * Gives Moxy the view state for JobStatusPresenter: each getViewState call returns a fresh
 * JobStatusView$$State instance.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`JobStatusView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `JobStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `JobStatusView$$State`()
}
