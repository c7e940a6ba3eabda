/*
 * Gives Moxy the view state for BlockedUserPresenter: each getViewState call returns a fresh
 * BlockedUserView$$State instance.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`BlockedUserView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BlockedUserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BlockedUserView$$State`()
}
