/*
 * Gives Moxy a new `NoToolsSkillsView$$State`, the view state that keeps and replays
 * NoToolsSkillsPresenter's commands to its view.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`NoToolsSkillsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NoToolsSkillsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NoToolsSkillsView$$State`()
}
