/*
 * Shows the stored profile's details and opens the password, edit and deactivate screens. It
 * listens to all stored profiles from first attach until onDestroy, shows the current profile and
 * calls loadProfile, so any later change to the stored profile redraws the details.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.realm_repos.getAllProfiles
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.view.ProfileDetailsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/** The tasker's personal details, with change password, edit and deactivate. */
@InjectViewState
class ProfileDetailsPresenter : BasePresenter<ProfileDetailsView>() {

    private val profiles = realm.getAllProfiles()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        profiles.addChangeListener { _ -> showProfile() }
        showProfile()
        loadProfile()
    }

    private fun showProfile() {
        realm.getProfile()?.let { viewState.setupProfileInfo(it) }
    }

    fun onChangePasswordClick() = viewState.openChangePasswordScreen()

    fun onEditProfileClick() = viewState.openEditProfileScreen()

    fun onDeactivateAccountClick() = viewState.openDeactivateAccountConfirmationDialog()

    /** Deactivates the account; the new status then leads to the deactivated-account flow. */
    fun onDeactivateAccountConfirmed() {
        // On success only the stored loginStatus changes, to "DEACTIVATED", and the view is not
        // told. An error goes to handleError and leaves the status as it was.
        subscription += restApi().profileService.deactivateAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { preferences().loginStatus = "DEACTIVATED" },
                onError = { handleError(it) }
            )
    }

    override fun onDestroy() {
        // The listener is removed before the base teardown, so no profile change calls into a
        // destroyed presenter.
        profiles.removeAllChangeListeners()
        super.onDestroy()
    }
}
