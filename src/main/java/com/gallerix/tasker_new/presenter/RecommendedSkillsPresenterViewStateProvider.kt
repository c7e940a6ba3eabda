/*
 * Gives Moxy a new `RecommendedSkillsView$$State`, the view state that keeps and replays
 * RecommendedSkillsPresenter's commands to its view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`RecommendedSkillsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecommendedSkillsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RecommendedSkillsView$$State`()
}
