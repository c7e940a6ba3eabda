/*
 * Gives Moxy a new SkillListNewTaskView$$State each time it asks for the view state of
 * SkillListNewTaskPresenter.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SkillListNewTaskView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SkillListNewTaskPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SkillListNewTaskView$$State`()
}
