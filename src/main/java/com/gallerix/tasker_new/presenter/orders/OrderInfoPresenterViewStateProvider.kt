/*
 * Supplies Moxy with a new OrderInfoView$$State as the view state of each OrderInfoPresenter,
 * replaying its view commands.
 */
package com.gallerix.tasker_new.presenter.orders

import com.gallerix.tasker_new.view.`OrderInfoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderInfoView$$State`()
}
