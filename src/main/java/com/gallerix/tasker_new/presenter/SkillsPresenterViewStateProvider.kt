/*
 * Gives Moxy a new SkillsView$$State for SkillsPresenter on every call.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SkillsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SkillsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SkillsView$$State`()
}
