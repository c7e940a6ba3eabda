/*
 * Checks the SMS code for a password restore session. The session is held in a mutable field, and
 * startSession fills it when the constructor gets null. A code is sent for checking only once a
 * session exists and the text has exactly VerificationCodePresenter.CODE_LENGTH characters.
 * Success passes the session on through goToNextStage. Resend asks for a new code on the same
 * session, or starts a session if none exists yet.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.auth.RestorePasswordStartRequest
import com.gallerix.tasker_new.model.dto.phone_verification.CheckCodeRequest
import com.gallerix.tasker_new.model.dto.phone_verification.ResendCodeRequest
import com.gallerix.tasker_new.view.PasswordRestoreCodeVerificationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The SMS code of a restore session. Without a session (changing the password from the profile)
 * it starts one for the phone first. The right code leads on to the new password.
 */
@InjectViewState
class RestorePasswordCodeVerificationPresenter(
    private val phone: String,
    private var session: String?
) : BasePresenter<PasswordRestoreCodeVerificationView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The phone is shown with a leading plus added to the stored digits.
        viewState.setupPhone("+$phone")
        // A session passed in is used as it is; only null starts a new one.
        if (session == null) startSession()
    }

    private fun startSession() {
        subscription += restApi().authService.restorePasswordStart(RestorePasswordStartRequest(phone))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { session = it.session }, onError = { handleError(it) })
    }

    fun onCodeChanged(code: String) {
        // A code typed before startSession answers is ignored and the view is not told; only a
        // later edit gets checked.
        val session = session ?: return
        // Shorter or longer text sends nothing, so only the keystroke that reaches the full length
        // makes a request.
        if (code.length != VerificationCodePresenter.CODE_LENGTH) return
        subscription += restApi().phoneVerificationService.checkCode(CheckCodeRequest(session, code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(R.string.verifying) }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { viewState.goToNextStage(session) }, onError = { handleError(it) })
    }

    fun onResendClick() {
        // With no session yet, resend starts one instead of resending.
        val session = session ?: return startSession()
        subscription += restApi().phoneVerificationService.resendCode(ResendCodeRequest(session))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { viewState.toastShort(R.string.msg_code_resent) }, onError = { handleError(it) })
    }
}
