/*
 * Supplies Moxy with a new OrderReceiptView$$State as the view state of each
 * OrderReceiptPresenter, replaying its view commands.
 */
package com.gallerix.tasker_new.presenter.orders

import com.gallerix.tasker_new.view.`OrderReceiptView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderReceiptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderReceiptView$$State`()
}
