/*
 * Supplies Moxy with the view state for CreateAccountPresenter: a new CreateAccountView$$State on
 * each call.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`CreateAccountView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateAccountView$$State`()
}
