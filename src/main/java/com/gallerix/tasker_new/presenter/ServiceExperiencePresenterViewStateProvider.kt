/*
 * Supplies Moxy with a new ServiceExperienceView$$State for ServiceExperiencePresenter every time
 * the view state is requested.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`ServiceExperienceView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ServiceExperiencePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ServiceExperienceView$$State`()
}
