package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.view.MainNewView
import moxy.InjectViewState

/**
 * The main screen with its bottom navigation: on first attach it refreshes the profile and the
 * support chat, which the navigation's screens read from Realm.
 */
@InjectViewState
class MainNewPresenter : BasePresenter<MainNewView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadProfile()
        loadSupportChat()
    }
}
