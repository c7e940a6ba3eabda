package com.gallerix.tasker_new.ui

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.auth.SignUpTaskerViaPasswordRequest
import com.gallerix.tasker_new.model.dto.auth.SignUpVerificationRequest
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.gallerix.tasker_new.network.RestApi
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignUpTest : SignInScreens() {

    private val phone = "995577001122"

    /** Types a whole form; a null leaves that field empty. */
    private fun CreateAccountActivity.fill(name: String?, lastName: String?, birthDate: String?, phone: String?, email: String?, password: String?) {
        listOf(R.id.etName to name, R.id.etLastName to lastName, R.id.etBday to birthDate, R.id.etPhoneNumber to phone,
            R.id.etEmail to email, R.id.etPassword to password).forEach { (id, text) -> text?.let { type(id, it) } }
    }

    /** A sign-up made through the API (what the form sends): the session of its SMS code. */
    private fun signUpSession(verified: Boolean = false): String {
        val auth = RestApi(app, preferences).authService
        val session = auth.signUp(SignUpTaskerViaPasswordRequest().apply {
            firstName = "Nino"; lastName = "Beridze"; dateOfBirth = "12-05-1990"; this.phone = this@SignUpTest.phone
            email = "nino.b@example.com"; gender = "FEMALE"; password = "nino-pass"
        }).blockingGet().session
        if (verified) auth.verifySignUp(SignUpVerificationRequest(session, server.smsCodeSentTo(phone)!!)).blockingGet()
        return session
    }

    @Test
    fun aValidFormCreatesTheAccountAndOpensTheVerificationOfItsSmsCode() {
        val form = open(CreateAccountActivity::class.java).apply {
            fill("Nino", "Beridze", "12051990", phone, "nino.b@example.com", "nino-pass")
            type(R.id.etReferralCode, "TASKER1")
            click(R.id.sex_option_female)
            click(R.id.select_tasker_type)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val sheet = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
            sheet.findViewById<View>(R.id.clean_button).performClick()
            sheet.findViewById<View>(R.id.btn_done).performClick()
            assertEquals(getString(R.string.label_cleaner), text(R.id.select_tasker_type))
            click(R.id.btnRegistration)
        }
        val verification = form.next()!!
        assertEquals("VerificationCodeActivity", verification.screen)
        assertEquals(server.smsCodeSentTo(phone), verification.getStringExtra("code"))
        open(VerificationCodeActivity::class.java, verification).apply {
            assertTrue(text(R.id.labelDesc), text(R.id.labelDesc).contains("Nino") && text(R.id.labelDesc).contains(phone))
        }
    }

    @Test
    fun theFormRefusesEmptyAndInvalidFieldsAMissingGenderAndATakenPhoneNumber() {
        val fields = listOf(R.id.etName, R.id.etLastName, R.id.etBday, R.id.etPhoneNumber, R.id.etEmail, R.id.layoutPassword)
        open(CreateAccountActivity::class.java).apply {
            click(R.id.btnRegistration)
            assertEquals(listOf(R.string.auth_error_empty_name, R.string.auth_error_empty_last_name, R.string.auth_error_empty_date_of_birth,
                R.string.auth_error_empty_phone_number, R.string.auth_error_empty_email, R.string.auth_error_empty_password).map(::getString),
                fields.map { errorOf(it) })
            fill("N1no", "B", "12052099", "99557700", "nino.b@", "12345")
            click(R.id.btnRegistration)
            assertEquals(listOf(R.string.auth_error_invalid_name, R.string.auth_error_invalid_last_name, R.string.auth_error_invalid_date_of_birth,
                R.string.auth_error_invalid_phone_number, R.string.auth_error_invalid_email, R.string.auth_error_invalid_password).map(::getString),
                fields.map { errorOf(it) })
        }
        // The referral code is optional and has no rule of its own; the gender must be chosen.
        open(CreateAccountActivity::class.java).apply {
            fill("Nino", "Beridze", "12051990", "995599123456", "nino.b@example.com", "nino-pass")
            click(R.id.btnRegistration)
            assertEquals("მიუთითეთ სქესი", dialogText())
            assertEquals(listOf(null, null, null, null, null, null), fields.map { errorOf(it) })
            click(R.id.sex_option_male)
            click(R.id.btnRegistration)
            assertNull(next())
            assertEquals("An account with this phone number exists", dialogText())
        }
    }

    @Test
    fun theRightSmsCodeGoesOnToTheTermsAndTheCodeCanBeResent() {
        val session = signUpSession()
        val screen = open(VerificationCodeActivity::class.java, VerificationCodeActivity.createInstance(app, session, "", TempProfile(phoneNumber = phone)))
        val first = server.smsCodeSentTo(phone)
        screen.click(R.id.btnResendCode)
        assertNull(screen.next())
        assertEquals(app.getString(R.string.msg_code_resent), ShadowToast.getTextOfLatestToast())
        val resent = server.smsCodeSentTo(phone)!!
        assertNotEquals(first, resent)
        screen.type(R.id.codeLayout, resent)
        val terms = screen.next()
        assertEquals("TermsAndConditionsActivity", terms.screen)
        assertEquals(session, terms!!.getStringExtra("session"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val screen = open(VerificationCodeActivity::class.java, VerificationCodeActivity.createInstance(app, signUpSession(), "", null))
        val wrong = if (server.smsCodeSentTo(phone) == "1111") "2222" else "1111"
        screen.type(R.id.codeLayout, wrong)
        assertNull(screen.next())
        assertEquals("Wrong code", dialogText())
    }

    @Test
    fun acceptingTheReadTermsFinishesSignUpAndTheNewAccountGoesThroughSplashToTheChecklist() {
        val terms = open(TermsAndConditionsActivity::class.java, TermsAndConditionsActivity.createIntent(app, signUpSession(verified = true)))
        val shown = { shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data }
        assertTrue(shown(), shown().contains("<h1>Terms and conditions</h1>"))
        terms.findViewById<TabLayout>(R.id.tabLayout).run { selectTab(getTabAt(1)) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(terms.next())
        assertTrue(shown(), shown().contains("<h1>Cancellation policy</h1>"))
        assertEquals(View.GONE, terms.findViewById<View>(R.id.btnAccept).visibility)
        terms.click(R.id.checkBoxAgree)
        terms.click(R.id.btnAccept)
        val splash = terms.next()
        assertEquals("SplashActivity", splash.screen)
        assertEquals("NEW", preferences.loginStatus)
        assertEquals("FillInformationActivity", splash!!.route().screen)
    }
}
