/*
 * Each action delegates to BasePresenter helpers or the profile service. Only activation writes
 * the returned profile and its status locally.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.chat.repos.getSupportChat
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.realm_repos.saveProfile
import com.gallerix.tasker_new.view.DeactivatedAccountView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * A deactivated account: it can be reactivated (ACTIVE, then the flow guard opens the main
 * screen), its status refreshed, support reached, or the tasker logs out.
 */
@InjectViewState
class DeactivatedAccountPresenter : BasePresenter<DeactivatedAccountView>() {

    fun onRefresh() = loadProfile()

    fun onSupportClick() {
        viewState.showProgress()
        // The callback runs after the support chat load. With no stored support chat, a complaint
        // of type DEACTIVATED is opened instead.
        loadSupportChat {
            viewState.hideProgress()
            val chat = realm.getSupportChat()
            if (chat != null) viewState.openChat(chat.id) else viewState.openSupport(ComplaintType.DEACTIVATED)
        }
    }

    fun onLogoutClicked() = logout()

    fun onActivateClicked() {
        // On success the returned profile is saved to Realm and its status copied into
        // preferences. A response without a profile changes nothing locally.
        subscription += restApi().profileService.activate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { response ->
                response.profile?.let { realm.saveProfile(ProfileRealm.fromDto(it)) }
                response.profile?.status?.let { preferences().loginStatus = it }
            }, onError = { handleError(it) })
    }
}
