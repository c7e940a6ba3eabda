/*
 * Gives Moxy the view state for LoginPresenter: each getViewState call builds a new
 * LoginView$$State.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`LoginView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LoginView$$State`()
}
