/*
 * Gives Moxy a new `OrdersViewPagerView$$State`, the view state that keeps and replays
 * OrdersViewPagerPresenter's commands to its view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`OrdersViewPagerView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersViewPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrdersViewPagerView$$State`()
}
