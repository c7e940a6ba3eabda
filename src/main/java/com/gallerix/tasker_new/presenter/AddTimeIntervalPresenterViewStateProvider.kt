/*
 * Supplies Moxy with the view state for AddTimeIntervalPresenter: each getViewState call creates a
 * fresh AddTimeIntervalView$$State.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`AddTimeIntervalView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddTimeIntervalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddTimeIntervalView$$State`()
}
