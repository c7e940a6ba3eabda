/*
 * Edits the payout IBAN. The stored value fills the field, and each change replaces the text held
 * here. Save cleans and checks that text before sending it to the server. A failed check sets a
 * field error and sends nothing. A server error goes to handleError and keeps the screen open.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.realm_repos.saveProfile
import com.gallerix.tasker_new.view.PaymentView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The IBAN that payouts go to. Saved on the server, the screen closes with OK (the checklist
 * marks the part done); Back closes without.
 */
@InjectViewState
class PaymentPresenter : BasePresenter<PaymentView>() {

    /**
     * Empty when no profile is stored or the profile has no IBAN; init shows this value before any
     * typing.
     */
    private var iban = realm.getProfile()?.iban.orEmpty()

    init {
        viewState.setIban(iban)
    }

    fun onIbanChange(iban: String) {
        this.iban = iban
    }

    fun onSaveClick() {
        // Spaces are removed and letters are upper-cased before the check, so "ge29 nb00 0000 0101
        // 9049 17" is sent as GE29NB0000000101904917.
        val iban = iban.replace(" ", "").uppercase()
        when {
            iban.isEmpty() -> return viewState.setIbanError(applicationContext().getString(R.string.error_empty_iban))
            // The regex must match the whole string, so the IBAN must be 14 to 34 characters long
            // in all.
            !IBAN.matches(iban) -> return viewState.setIbanError(applicationContext().getString(R.string.error_invalid_iban))
        }
        subscription += restApi().profileService.setIban(iban)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { response ->
                response.profile?.let { realm.saveProfile(ProfileRealm.fromDto(it)) }
                viewState.closeWithOk()
            }, onError = { handleError(it) })
    }

    fun onBackPressed() = viewState.close()

    companion object {
        /** Country code, check digits, then 10 to 30 letters or digits (GE29NB0000000101904917). */
        private val IBAN = Regex("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")
    }
}
