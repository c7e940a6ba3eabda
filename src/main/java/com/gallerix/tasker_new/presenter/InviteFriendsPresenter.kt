/*
 * Shows the referral code from the stored profile at once, and again after the profile reloads.
 * Sharing uses the stored profile's full name and code.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.view.InviteFriendsView
import moxy.InjectViewState

/** Invite friends with the tasker's referral code. */
@InjectViewState
class InviteFriendsPresenter : BasePresenter<InviteFriendsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showReferralCode()
        loadProfile { showReferralCode() }
    }

    private fun showReferralCode() {
        realm.getProfile()?.let { viewState.setupReferralCode(it.referralCode) }
    }

    fun onShareClick() {
        // Without a stored profile the share does nothing.
        realm.getProfile()?.let { viewState.showSharingDialog(it.fullName(), it.referralCode) }
    }
}
