package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.utils.isUserLoggedIn
import com.gallerix.tasker_new.view.RestorePasswordView
import moxy.InjectViewState

/**
 * Picks the first step: a signed-in tasker changing the password starts at the SMS code for the
 * profile's phone; otherwise (forgotten password) the phone is asked first.
 */
@InjectViewState
class RestorePasswordPresenter : BasePresenter<RestorePasswordView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val phone = realm.getProfile()?.phoneNumber.orEmpty()
        if (isUserLoggedIn(preferences()) && phone.isNotEmpty()) {
            viewState.startFromCodeVerification(phone)
        } else {
            viewState.showPhoneFragment()
        }
    }
}
