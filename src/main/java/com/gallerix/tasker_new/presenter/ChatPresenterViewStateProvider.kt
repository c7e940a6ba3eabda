/*
 * Supplies Moxy with the view state for ChatPresenter: a new ChatView$$State on each call.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`ChatView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChatView$$State`()
}
