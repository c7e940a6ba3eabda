/*
 * Gives Moxy a new SupportView$$State as the view state for SupportPresenter.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SupportView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SupportView$$State`()
}
