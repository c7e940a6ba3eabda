package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.enums.AppScreenFlow
import com.gallerix.tasker_new.utils.isUserLoggedIn
import com.gallerix.tasker_new.view.SplashView

/**
 * Routes the app by the stored account state. With a session it refreshes the profile first, so
 * the route follows the server's current status. Setting appScreenFlow tells every later
 * presenter's flow guard that the user is where the account state wants them.
 */
class SplashPresenter : BasePresenter<SplashView>() {

    /**
     * Set on the first call: loading the profile writes loginStatus, which calls this again
     * through the preference listener.
     */
    private var isRouting = false

    override fun openNewScreenFlowIfNecessary() {
        if (isRouting) return
        isRouting = true
        if (isUserLoggedIn(preferences())) loadProfile { route() } else route()
    }

    private fun route() {
        val flow = when (preferences().loginStatus) {
            "NEW", "MODERATING" -> AppScreenFlow.FILL_INFORMATION
            "ACTIVE" -> AppScreenFlow.ACTIVE
            "BLOCKED" -> AppScreenFlow.BLOCK
            "DEACTIVATED" -> AppScreenFlow.DEACTIVATE
            else -> AppScreenFlow.LOGIN
        }
        preferences().appScreenFlow = flow
        when (flow) {
            AppScreenFlow.LOGIN -> viewState.openLoginScreen()
            AppScreenFlow.FILL_INFORMATION -> viewState.openFillInformationScreen()
            AppScreenFlow.ACTIVE -> viewState.openMainScreen()
            AppScreenFlow.BLOCK -> viewState.openBlockedScreen()
            AppScreenFlow.DEACTIVATE -> viewState.openDeactivatedScreen()
        }
    }
}
