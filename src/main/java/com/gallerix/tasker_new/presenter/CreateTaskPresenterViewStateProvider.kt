/*
 * Supplies Moxy with the view state for CreateTaskPresenter: each getViewState call creates a new
 * CreateTaskView$$State.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`CreateTaskView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateTaskPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateTaskView$$State`()
}
