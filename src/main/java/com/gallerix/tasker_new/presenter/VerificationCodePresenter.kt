package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.auth.SignUpVerificationRequest
import com.gallerix.tasker_new.model.dto.phone_verification.ResendCodeRequest
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.gallerix.tasker_new.view.VerificationCodeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Checks the sign-up's SMS code with the server once all its digits are typed; the right code
 * leads on to the terms. The code the sign-up answered with is kept for reference only: the
 * server decides.
 */
@InjectViewState
class VerificationCodePresenter(
    private val session: String,
    private val code: String,
    private val profile: TempProfile?
) : BasePresenter<VerificationCodeView>() {

    init {
        profile?.let { viewState.setupDescInfo(it) }
    }

    fun onCodeChanged(code: String) {
        if (code.length != CODE_LENGTH) return
        subscription += restApi().authService.verifySignUp(SignUpVerificationRequest(session, code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showVerificationProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { viewState.openTermsAndConditionsScreen(session) }, onError = { handleError(it) })
    }

    fun onResendCodeClick() {
        subscription += restApi().phoneVerificationService.resendCode(ResendCodeRequest(session))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { viewState.toastShort(R.string.msg_code_resent) }, onError = { handleError(it) })
    }

    companion object {
        /** The SMS codes have four digits (PinEntryEditText's default length). */
        const val CODE_LENGTH = 4
    }
}
