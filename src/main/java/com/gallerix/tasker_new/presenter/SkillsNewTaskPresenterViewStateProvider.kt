/*
 * Supplies Moxy with a new SkillsNewTaskView$$State as the view state for SkillsNewTaskPresenter.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SkillsNewTaskView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SkillsNewTaskPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SkillsNewTaskView$$State`()
}
