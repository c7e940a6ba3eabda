/*
 * Gives Moxy the view state for InviteFriendsPresenter: each getViewState call returns a fresh
 * InviteFriendsView$$State instance.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`InviteFriendsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InviteFriendsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InviteFriendsView$$State`()
}
