/*
 * Supplies Moxy with a new OrdersView$$State as the view state of each CompletedOrdersPresenter,
 * holding and replaying its view commands.
 */
package com.gallerix.tasker_new.presenter.orders

import com.gallerix.tasker_new.view.`OrdersView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompletedOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrdersView$$State`()
}
