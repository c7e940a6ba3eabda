/*
 * Gives Moxy the view state for TermsAndConditionsPresenter: each getViewState call returns a
 * fresh TermsAndConditionsView$$State instance.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`TermsAndConditionsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TermsAndConditionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TermsAndConditionsView$$State`()
}
