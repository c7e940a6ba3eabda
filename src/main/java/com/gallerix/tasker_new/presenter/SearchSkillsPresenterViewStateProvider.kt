/*
 * Gives Moxy a new SearchSkillsView$$State each time it asks for the view state of
 * SearchSkillsPresenter.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SearchSkillsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchSkillsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SearchSkillsView$$State`()
}
