/*
 * Supplies Moxy with a new `EarningsView$$State` to record and replay EarningsPresenter's view
 * commands.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`EarningsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EarningsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EarningsView$$State`()
}
