/*
 * Gives Moxy a new SkillCategoriesView$$State, the same state type the own-skills categories
 * screen uses, for SkillCategoriesNewTaskPresenter.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SkillCategoriesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SkillCategoriesNewTaskPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SkillCategoriesView$$State`()
}
