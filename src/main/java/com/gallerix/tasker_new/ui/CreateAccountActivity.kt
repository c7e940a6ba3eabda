/*
 * Runs the sign-up form: each field edit, gender tap and profession choice is passed to
 * CreateAccountPresenter, which keeps the values and calls back through CreateAccountView. On a
 * registration tap the presenter either calls a show*Error method for a bad field or calls
 * openVerificationScreen with the server's session and SMS code. The presenter is built from
 * intent extras that createInstance writes, so the key strings in both places must match. Field
 * errors are cleared on each edit of that field and all at once before each registration attempt.
 * Back presses go to the presenter, and only goBack really leaves the screen.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.auth.SignUpTaskerResponse
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.gallerix.tasker_new.presenter.CreateAccountPresenter
import com.gallerix.tasker_new.ui.bottom.SelectProfessionBottomSheet
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.utils.clearError
import com.gallerix.tasker_new.utils.initWithBirthdayTextListener
import com.gallerix.tasker_new.utils.initWithTextChangedListener
import com.gallerix.tasker_new.utils.inInversedDateFormat
import com.gallerix.tasker_new.utils.logEvent
import com.gallerix.tasker_new.utils.parseServerDate
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.view.CreateAccountView
import kotlinx.android.synthetic.main.activity_create_account.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.jetbrains.anko.alert

class CreateAccountActivity : BaseActivityView(
    R.layout.activity_create_account
), CreateAccountView, SelectProfessionBottomSheet.OnProfessionSelectedListener {

    @InjectPresenter
    override lateinit var presenter: CreateAccountPresenter

    /**
     * Called through the presenter binder to build the presenter. A missing profile extra gives
     * null, a missing mode gives "PASSWORD" and a missing token gives an empty string.
     */
    @ProvidePresenter
    fun providePresenter() =
        CreateAccountPresenter(
            profile = intent.getSerializableExtra("profile") as TempProfile?,
            signUpMode = intent.getStringExtra("sign_up_mode") ?: "PASSWORD",
            socialAccessToken = intent.getStringExtra("social_access_token") ?: ""
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // With adjust-pan the window shifts to keep the focused field above the keyboard instead
        // of being resized. It is set before super.onCreate runs.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        hideBackButton()
        title = getString(R.string.screen_title_create_account)

        logEvent(this, "onboarding_started")

        setupListeners()

        // The button is always enabled; invalid input is rejected by the presenter on click rather
        // than by disabling the button.
        btnRegistration.isEnabled = true

        select_tasker_type.setOnClickListener {
            // A new sheet is made on each tap. The choice comes back through onSelected because
            // this activity is registered as its listener.
            val addLevelFragment = SelectProfessionBottomSheet()
            addLevelFragment.setListener(this)
            addLevelFragment.show(supportFragmentManager, null)
        }
    }

    override fun setupProfileInfo(profile: TempProfile) {
        etName.setText(profile.name)
        etLastName.setText(profile.lastName)
        // If parseServerDate gives null, the birthday field is set to an empty string rather than
        // showing the raw server value. Phone number and referral code are not prefilled here.
        etBday.setText(parseServerDate(profile.dateOfBirth)?.let { it.inInversedDateFormat() } ?: "")
        etEmail.setText(profile.email)
        etPassword.setText(profile.password)
    }

    /**
     * This activity is not finished, so it stays on the back stack under the verification screen.
     */
    override fun openVerificationScreen(response: SignUpTaskerResponse, profile: TempProfile?) {
        startActivity(
            VerificationCodeActivity.createInstance(
                this,
                response.session,
                response.smsCode,
                profile
            )
        )
    }

    override fun showUndefinedGenderError() {
        // Gender has no text field to carry an error, so the message is shown in a dialog whose
        // only button just dismisses it.
        alert {
            message = "მიუთითეთ სქესი"
            negativeButton("კარგი") { }
        }.show()
    }

    override fun showEmptyNameError() {
        etName.error = getText(R.string.auth_error_empty_name)
    }

    override fun showInvalidNameError() {
        etName.error = getText(R.string.auth_error_invalid_name)
    }

    override fun showEmptyLastNameError() {
        etLastName.error = getText(R.string.auth_error_empty_last_name)
    }

    override fun showInvalidLastNameError() {
        etLastName.error = getString(R.string.auth_error_invalid_last_name)
    }

    override fun showEmptyDateOfBirthError() {
        etBday.error = getString(R.string.auth_error_empty_date_of_birth)
    }

    override fun showInvalidDateOfBirthError() {
        etBday.error = getString(R.string.auth_error_invalid_date_of_birth)
    }

    override fun showEmptyPhoneNumberError() {
        etPhoneNumber.error = getText(R.string.auth_error_empty_phone_number)
    }

    override fun showInvalidPhoneNumberError() {
        etPhoneNumber.error = getText(R.string.auth_error_invalid_phone_number)
    }

    override fun showEmptyEmailError() {
        etEmail.error = getText(R.string.auth_error_empty_email)
    }

    override fun showInvalidEmailError() {
        etEmail.error = getText(R.string.auth_error_invalid_email)
    }

    /**
     * The password error is set on the enclosing layout, not on etPassword, and clearPasswordError
     * clears it there too.
     */
    override fun showEmptyPasswordError() {
        layoutPassword.error = getText(R.string.auth_error_empty_password)
    }

    override fun showInvalidPasswordError() {
        layoutPassword.error = getText(R.string.auth_error_invalid_password)
    }

    override fun showRegisteringProgress() {
        showProgress(R.string.auth_progress_msg_registering)
    }

    private fun setupListeners() {
        setupFieldsListeners()

        tv_terms_and_conditions.setOnClickListener {
            startActivity(Intent(this, TermsAndConditionsActivity::class.java))
        }

        // Old errors are cleared first, so after the click only the errors reported for this
        // attempt are shown.
        btnRegistration.setOnClickListener {
            clearErrors()
            presenter.onRegistrationClick()
        }
    }

    private fun setupFieldsListeners() {
        sex_option_male.setOnClickListener {
            onGenderSelected("MALE")
        }
        sex_option_female.setOnClickListener {
            onGenderSelected("FEMALE")
        }

        etName.afterTextChanged {
            clearNameError()
            presenter.onNameChanged(it)
        }

        etLastName.afterTextChanged {
            clearLastNameError()
            presenter.onLastNameChanged(it)
        }

        // The text is normalised before it reaches the presenter: spaces are removed and slashes
        // become dashes, so "12 / 05 / 1990" becomes "12-05-1990".
        etBday.initWithBirthdayTextListener {
            clearDateOfBirthError()
            presenter.onDateOfBirthChanged(it.replace(" ", "").replace("/", "-"))
        }

        etPhoneNumber.initWithTextChangedListener {
            clearPhoneNumberError()
            presenter.onPhoneNumberChanged(it)
        }

        etEmail.afterTextChanged {
            clearEmailError()
            presenter.onEmailChanged(it)
        }

        etPassword.afterTextChanged {
            clearPasswordError()
            presenter.onPasswordChanged(it)
        }
        // The referral code has no error slot, so there is nothing to clear here, and clearErrors
        // leaves it out.
        etReferralCode.afterTextChanged {
            presenter.onReferralCodeChanged(it)
        }
    }

    /**
     * Gender and referral code are not covered, because neither shows an error on a field.
     */
    private fun clearErrors() {
        clearNameError()
        clearLastNameError()
        clearDateOfBirthError()
        clearPhoneNumberError()
        clearEmailError()
        clearPasswordError()
    }

    private fun clearNameError() {
        etName.error = null
    }

    private fun clearLastNameError() {
        etLastName.error = null
    }

    private fun clearDateOfBirthError() {
        etBday.error = null
    }

    private fun clearPhoneNumberError() {
        etPhoneNumber.error = null
    }

    private fun clearEmailError() {
        etEmail.error = null
    }

    private fun clearPasswordError() {
        layoutPassword.clearError()
    }

    /**
     * The presenter is updated first, then the label and icons. Any value other than "MALE" gets
     * the second label.
     */
    private fun onGenderSelected(gender: String) {
        presenter.onGenderSelected(gender)

        tv_selected_sex.text = if (gender == "MALE") "მამრობითი" else "მდედრობითი"
        setupGenderInfo(gender)
    }

    /**
     * At most one option is marked as selected. For a value other than "MALE" or "FEMALE", neither
     * option is selected and neither tint branch runs, so the earlier tints stay.
     */
    private fun setupGenderInfo(gender: String) {
        visible(tv_selected_sex)

        sex_option_male.isSelected = gender == "MALE"
        sex_option_female.isSelected = gender == "FEMALE"

        if (gender == "MALE") {
            sex_option_male.setColorFilter(Color.WHITE)
            sex_option_female.setColorFilter(resources.getColor(R.color.dark_gray_text_secondary))
        }

        if (gender == "FEMALE") {
            sex_option_male.setColorFilter(resources.getColor(R.color.dark_gray_text_secondary))
            sex_option_female.setColorFilter(Color.WHITE)
        }
    }

    /**
     * Back handling goes to the presenter. The screen closes only if the presenter calls goBack,
     * which runs the default back behaviour.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun goBack() {
        super.onBackPressed()
    }

    companion object {

        /**
         * Writes the three extras under the same keys that providePresenter reads. Renaming a key
         * on one side makes the presenter fall back to its defaults.
         */
        fun createInstance(
            context: Context,
            profile: TempProfile,
            signUpMode: String,
            socialAccessToken: String
        ) = Intent(context, CreateAccountActivity::class.java).apply {
            putExtra("profile", profile)
            putExtra("sign_up_mode", signUpMode)
            putExtra("social_access_token", socialAccessToken)
        }
    }

    /**
     * A null type leaves the presenter unchanged, but the title is still written to the button,
     * even when it is null.
     */
    override fun onSelected(type: String?, title: String?) {
        type?.let {
            presenter.onTaskerSelected(it)
        }
        select_tasker_type.text = title
    }
}
