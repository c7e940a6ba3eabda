/*
 * Gives Moxy a new SkillSubcategoriesView$$State for SkillSubcategoriesPresenter each time the
 * view state is requested.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SkillSubcategoriesView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SkillSubcategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SkillSubcategoriesView$$State`()
}
