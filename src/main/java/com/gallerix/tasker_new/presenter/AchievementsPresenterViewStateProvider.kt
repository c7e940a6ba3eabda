/*
 * Supplies Moxy with the view state for AchievementsPresenter: each getViewState call returns a
 * new AchievementsView$$State.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`AchievementsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AchievementsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AchievementsView$$State`()
}
