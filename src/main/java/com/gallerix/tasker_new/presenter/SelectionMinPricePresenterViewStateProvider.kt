/*
 * Supplies Moxy with a new SelectionMinPriceView$$State as the view state for
 * SelectionMinPricePresenter on every call.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SelectionMinPriceView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectionMinPricePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectionMinPriceView$$State`()
}
