/*
 * Holds the typed phone and, on Continue, starts a restore session for it. An empty phone shows an
 * error and sends nothing. Success opens the next stage with the phone and the session from the
 * answer.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.dto.auth.RestorePasswordStartRequest
import com.gallerix.tasker_new.view.RestorePasswordPhoneView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The phone of the account: the server sends it an SMS code and answers with the session.
 */
@InjectViewState
class RestorePasswordPhonePresenter : BasePresenter<RestorePasswordPhoneView>() {

    private var phone = ""

    fun onPhoneChanged(phone: String) {
        this.phone = phone
    }

    fun onContinueClick() {
        if (phone.isEmpty()) return viewState.showEmptyPhoneError()
        // Copied here so the callback passes on the phone that was actually sent, even if the
        // field changes while the request runs.
        val phone = phone
        subscription += restApi().authService.restorePasswordStart(RestorePasswordStartRequest(phone))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { viewState.openNextStage(phone, it.session) }, onError = { handleError(it) })
    }
}
