/*
 * Loads a text from the server through one shared load path. Progress stays up until the view
 * reports the text rendered, and an error view appears if the request fails. The same path serves
 * the terms, on first attach and on refresh, and also the cancellation policy. In agree mode the
 * accept button starts disabled and follows the checkbox. Accepting exchanges the session for a
 * token and replaces all stored profiles with the returned one. loginStatus is written last, after
 * the token and profile, and is empty when no profile comes back.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.misc.TextResponse
import com.gallerix.tasker_new.realm_repos.getAllProfiles
import com.gallerix.tasker_new.realm_repos.saveProfile
import com.gallerix.tasker_new.view.TermsAndConditionsView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Shows the terms and conditions or the cancellation policy (HTML from the server). With a
 * sign-up session (agree mode) accepting them finishes the sign-up: the new account's session is
 * stored with its status (NEW), and the flow guard reopens Splash, which opens the checklist.
 * Without one (null or empty) they are only shown.
 */
@InjectViewState
class TermsAndConditionsPresenter(private val session: String?) : BasePresenter<TermsAndConditionsView>() {

    /**
     * Mirrors the checkbox, and onAcceptClick refuses to run while it is false.
     */
    private var isAgreed = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (session.isNullOrEmpty()) viewState.setupViewForSee() else viewState.setupViewForAgree()
        // Disabled in both modes until the checkbox is ticked.
        viewState.setButtonEnable(false)
        onRefresh()
    }

    fun onRefresh() = load(restApi().miscService.getTermsAndConditions())

    fun loadCancellationPolicy() = load(restApi().miscService.getCancellationPolicy())

    private fun load(single: Single<TextResponse>) {
        subscription += single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Each load clears an earlier error before showing progress, so retrying after a
                // failure replaces the error view with the spinner.
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
            }
            .subscribeBy(onSuccess = { viewState.showTermsAndConditions(it.text) }, onError = {
                viewState.setProgressVisibility(false)
                viewState.setErrorVisibility(true)
                handleError(it)
            })
    }

    /**
     * Progress is hidden here rather than in onSuccess, so the spinner stays until the view has
     * finished rendering the text.
     */
    fun onMarkdownLoad() = viewState.setProgressVisibility(false)

    fun onScrollBottomClick() = viewState.scrollToBottom()

    fun onCheckedAgreeChange(isChecked: Boolean) {
        isAgreed = isChecked
        viewState.setButtonEnable(isChecked)
    }

    fun onAcceptClick() {
        val session = session
        // Does nothing without agreement or in see mode, so no sign-up request is sent from the
        // read-only screen.
        if (!isAgreed || session.isNullOrEmpty()) return
        subscription += restApi().authService.finishSignUp(session)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { response ->
                preferences().token = response.token
                executeRealmTransaction { it.getAllProfiles().deleteAllFromRealm() }
                response.profile?.let { realm.saveProfile(ProfileRealm.fromDto(it)) }
                preferences().loginStatus = response.profile?.status ?: ""
            }, onError = { handleError(it) })
    }
}
