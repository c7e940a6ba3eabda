/*
 * Supplies Moxy with a new SplashView$$State for SplashPresenter on every call.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.`SplashView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
