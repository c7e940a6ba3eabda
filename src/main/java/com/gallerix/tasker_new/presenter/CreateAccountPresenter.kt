/*
 * Collects the sign-up form field by field, checks it all at once and sends it to the auth
 * service. Fields start from the optional TempProfile, and each on*Changed call overwrites one raw
 * value. onRegistrationClick validates the form and builds the request with some values trimmed.
 * On success it opens verification with the response and a TempProfile of the values as typed.
 */
package com.gallerix.tasker_new.presenter

import android.util.Patterns
import com.gallerix.tasker_new.model.dto.auth.SignUpTaskerViaPasswordRequest
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.gallerix.tasker_new.utils.inInversedDateFormat
import com.gallerix.tasker_new.utils.parseInversedDate
import com.gallerix.tasker_new.utils.parseServerDate
import com.gallerix.tasker_new.view.CreateAccountView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import moxy.InjectViewState

/**
 * The sign-up form. The server creates the account and answers with the session and the SMS
 * code; then the verification screen opens. After a social login the form comes pre-filled and
 * the account is linked to the social token.
 */
@InjectViewState
class CreateAccountPresenter(
    private val profile: TempProfile?,
    private val signUpMode: String,
    private val socialAccessToken: String
) : BasePresenter<CreateAccountView>() {

    private var name = profile?.name ?: ""
    private var lastName = profile?.lastName ?: ""
    /** "dd-MM-yyyy", as typed (the form's mask gives "dd / MM / yyyy", the activity strips it). */
    private var dateOfBirth = profile?.dateOfBirth?.let { parseServerDate(it) }?.inInversedDateFormat() ?: ""
    private var phoneNumber = profile?.phoneNumber ?: ""
    private var email = profile?.email ?: ""
    private var password = profile?.password ?: ""
    /**
     * The referral code, gender and profession always start empty; the profile never fills them.
     */
    private var referralCode = ""
    private var gender = ""
    /**
     * Null until a profession is picked; it is then looked up in TASKER_CATEGORIES.
     */
    private var taskerType: String? = null

    init {
        // Pre-fills the form from the social profile through the view state, already in the
        // constructor.
        profile?.let { viewState.setupProfileInfo(it) }
    }

    fun onNameChanged(text: String) { name = text }
    fun onLastNameChanged(text: String) { lastName = text }
    fun onDateOfBirthChanged(text: String) { dateOfBirth = text }
    fun onPhoneNumberChanged(text: String) { phoneNumber = text }
    fun onEmailChanged(text: String) { email = text }
    fun onPasswordChanged(text: String) { password = text }
    fun onReferralCodeChanged(text: String) { referralCode = text }
    fun onGenderSelected(gender: String) { this.gender = gender }

    /** "Cleaner" or "Tasker" (handyman), from SelectProfessionBottomSheet. */
    fun onTaskerSelected(type: String) { taskerType = type }

    fun onBackPressed() = viewState.goBack()

    fun onRegistrationClick() {
        // Nothing is sent unless every check passes, and validate has already shown the errors.
        if (!validate()) return
        val request = SignUpTaskerViaPasswordRequest().apply {
            firstName = name.trim()
            lastName = this@CreateAccountPresenter.lastName.trim()
            dateOfBirth = this@CreateAccountPresenter.dateOfBirth
            phone = phoneNumber
            email = this@CreateAccountPresenter.email.trim()
            gender = this@CreateAccountPresenter.gender
            password = this@CreateAccountPresenter.password
            signupMode = signUpMode
            socialAccessToken = this@CreateAccountPresenter.socialAccessToken
            referralCode = this@CreateAccountPresenter.referralCode.trim()
            // "Tasker" gives 1 and "Cleaner" gives 2; no choice, or any other string, gives 0.
            taskerCategory = TASKER_CATEGORIES[taskerType] ?: 0
        }
        // The TempProfile handed to verification holds the untrimmed values, not the trimmed ones
        // sent in the request.
        subscription += restApi().authService.signUp(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showRegisteringProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = {
                viewState.openVerificationScreen(
                    it, TempProfile(name, lastName, dateOfBirth, email, password, phoneNumber)
                )
            }, onError = { handleError(it) })
    }

    /** Shows every field's error at once; true when the form can be sent. */
    private fun validate(): Boolean {
        var isValid = true
        // Empty takes precedence over invalid, so a field shows at most one error. When a field is
        // neither, return leaves isValid untouched.
        fun check(isEmpty: Boolean, isInvalid: Boolean, empty: () -> Unit, invalid: () -> Unit) {
            if (isEmpty) empty() else if (isInvalid) invalid() else return
            isValid = false
        }
        // Names are trimmed before the regex. " Ann " passes, "A" is too short, and "-Ann" fails
        // because the first character must be a letter.
        check(name.isBlank(), !NAME.matches(name.trim()), viewState::showEmptyNameError, viewState::showInvalidNameError)
        check(lastName.isBlank(), !NAME.matches(lastName.trim()), viewState::showEmptyLastNameError, viewState::showInvalidLastNameError)
        // An unparsable date, or one later than the current moment, counts as invalid.
        check(dateOfBirth.isBlank(), !isValidDateOfBirth(), viewState::showEmptyDateOfBirthError, viewState::showInvalidDateOfBirthError)
        // Phone and password use isEmpty, so spaces count toward their lengths. The phone must
        // have exactly PHONE_LENGTH characters.
        check(phoneNumber.isEmpty(), phoneNumber.length != LoginPresenter.PHONE_LENGTH,
            viewState::showEmptyPhoneNumberError, viewState::showInvalidPhoneNumberError)
        check(email.isBlank(), !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches(),
            viewState::showEmptyEmailError, viewState::showInvalidEmailError)
        check(password.isEmpty(), password.length < LoginPresenter.MIN_PASSWORD_LENGTH,
            viewState::showEmptyPasswordError, viewState::showInvalidPasswordError)
        // Gender is checked only after all other fields pass, so its error never shows alongside
        // theirs.
        if (isValid && gender.isEmpty()) {
            viewState.showUndefinedGenderError()
            isValid = false
        }
        return isValid
    }

    /** A real date in the past. */
    private fun isValidDateOfBirth() = parseInversedDate(dateOfBirth)?.before(Date()) == true

    /**
     * The TASKER_CATEGORIES keys must equal the strings passed to onTaskerSelected, or the
     * category falls back to 0.
     */
    companion object {
        /** Letters (any script), spaces, hyphens and apostrophes; at least two characters. */
        private val NAME = Regex("[\\p{L}][\\p{L} '\\-]+")
        /** The profession picked in SelectProfessionBottomSheet → tasker_category_id. */
        private val TASKER_CATEGORIES = mapOf("Tasker" to 1, "Cleaner" to 2)
    }
}
