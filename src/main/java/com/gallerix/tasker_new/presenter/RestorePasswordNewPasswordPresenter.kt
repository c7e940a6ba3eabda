/*
 * Collects the new password and its repeat as they are typed. On Change it sends the first one,
 * with the session, to finish the restore. Neither value is trimmed. Success only shows a message
 * through the view; errors go to handleError.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.dto.auth.RestorePasswordFinishRequest
import com.gallerix.tasker_new.view.RestorePasswordNewPasswordView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The new password, typed twice, for a session whose code was checked.
 */
@InjectViewState
class RestorePasswordNewPasswordPresenter(private val session: String) : BasePresenter<RestorePasswordNewPasswordView>() {

    private var password = ""
    private var repeatPassword = ""

    fun onPasswordChanged(password: String) {
        this.password = password
    }

    fun setRepeatPassword(password: String) {
        repeatPassword = password
    }

    fun onChangeClick() {
        // Emptiness is checked before matching, so two empty fields give the empty error, not the
        // mismatch. A non-empty pair must be equal character for character.
        if (password.isEmpty()) return viewState.showEmptyPasswordError()
        if (password != repeatPassword) return viewState.showPasswordsDontMatchError()
        subscription += restApi().authService.restorePasswordFinish(RestorePasswordFinishRequest(session, password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { viewState.showSuccessPasswordChangedMsg() }, onError = { handleError(it) })
    }
}
