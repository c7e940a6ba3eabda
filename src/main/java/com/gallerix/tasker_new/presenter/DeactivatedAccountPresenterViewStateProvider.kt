/*
 * Gives Moxy a fresh `DeactivatedAccountView$$State`, which records the presenter's view commands
 * and replays them to attached views.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`DeactivatedAccountView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeactivatedAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DeactivatedAccountView$$State`()
}
