/*
 * Supplies Moxy with a new OrderDetailsView$$State as the view state of each
 * OrderDetailsPresenter, replaying its view commands.
 */
package com.gallerix.tasker_new.presenter.orders

import com.gallerix.tasker_new.view.`OrderDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderDetailsView$$State`()
}
