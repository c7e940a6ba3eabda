package com.gallerix.tasker_new.presenter

import com.facebook.login.LoginResult
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.dto.auth.LoginResponse
import com.gallerix.tasker_new.model.dto.auth.SocialAuthFirstStageRequest
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.gallerix.tasker_new.realm_repos.getAllProfiles
import com.gallerix.tasker_new.realm_repos.saveProfile
import com.gallerix.tasker_new.view.LoginView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Logs in with phone and password, or with a Google or Facebook token. A session is stored as the
 * token, the profile and the account status; writing the status makes the flow guard
 * (BasePresenter) reopen Splash, which routes to the account's flow. A social token the server
 * doesn't know starts sign-up instead, pre-filled with what the network tells of the person.
 */
@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    /** The phone's digits as the mask extracts them, e.g. "995599123456". */
    private var phoneNumber = ""
    private var password = ""

    fun onPhoneNumberChanged(phone: String) {
        phoneNumber = phone
    }

    fun onPasswordChanged(password: String) {
        this.password = password
    }

    fun onSignUpClick() = viewState.openSignUpScreen()

    fun onForgotPasswordClick() = viewState.openRestorePasswordScreen()

    fun onGoogleLoginClick() = viewState.tryToLoginViaGoogle()

    fun onLoginClick() {
        var isValid = true
        if (phoneNumber.isEmpty()) {
            viewState.showEmptyPhoneNumberError(); isValid = false
        } else if (phoneNumber.length != PHONE_LENGTH) {
            // The hint tells which number to log in with: country code first.
            viewState.showInvalidPhoneNumberError(); viewState.openPhoneInfoDialog(); isValid = false
        }
        if (password.isEmpty()) {
            viewState.showEmptyPasswordError(); isValid = false
        } else if (password.length < MIN_PASSWORD_LENGTH) {
            viewState.showInvalidPasswordError(); isValid = false
        }
        if (!isValid) return

        subscription += restApi().authService.login(LoginRequest(phoneNumber, password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoginProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { onLoggedIn(it) }, onError = { handleError(it) })
    }

    fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)!!
            socialAuth(
                SOCIAL_GOOGLE, account.idToken ?: "",
                TempProfile(name = account.givenName, lastName = account.familyName, email = account.email)
            )
        } catch (e: ApiException) {
            viewState.toastLong(R.string.msg_social_login_failed)
        }
    }

    fun onFbLoginSuccess(result: LoginResult) {
        socialAuth(SOCIAL_FACEBOOK, result.accessToken.token, TempProfile())
    }

    fun onFbLoginCancel() {
    }

    fun onFbLoginError() {
        viewState.toastLong(R.string.msg_social_login_failed)
    }

    /**
     * What the app knows of the person (from Google) fills in what the server's answer leaves out.
     */
    private fun socialAuth(social: String, token: String, known: TempProfile) {
        subscription += restApi().authService.socialAuth(SocialAuthFirstStageRequest(social, token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoginProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { response ->
                if (!response.token.isNullOrEmpty()) {
                    onLoggedIn(LoginResponse(response.token, response.profile))
                } else {
                    val fromServer = response.tempProfile ?: TempProfile()
                    viewState.openAccountCreationScreen(
                        TempProfile(
                            name = fromServer.name ?: known.name,
                            lastName = fromServer.lastName ?: known.lastName,
                            dateOfBirth = fromServer.dateOfBirth.ifEmpty { known.dateOfBirth },
                            email = fromServer.email ?: known.email,
                            phoneNumber = fromServer.phoneNumber ?: known.phoneNumber
                        ),
                        social,
                        token
                    )
                }
            }, onError = { handleError(it) })
    }

    private fun onLoggedIn(response: LoginResponse) {
        preferences().token = response.token
        // Only the signed-in tasker's profile is kept.
        executeRealmTransaction { it.getAllProfiles().deleteAllFromRealm() }
        response.profile?.let { realm.saveProfile(ProfileRealm.fromDto(it)) }
        // Written last: the flow guard reacts to it and reopens Splash for the account's flow.
        preferences().loginStatus = response.profile?.status ?: ""
    }

    companion object {
        const val PHONE_LENGTH = 12
        const val MIN_PASSWORD_LENGTH = 6
        const val SOCIAL_GOOGLE = "GOOGLE"
        const val SOCIAL_FACEBOOK = "FACEBOOK"
    }
}
