/*
 * Exercises the login screen through the shared sign-in helpers: field checks, the server's answer
 * to a wrong password, the social sign-in paths and the progress screen. Successful logins are
 * followed through Splash with route() to the screen Splash then opens. Failures are checked by
 * the absence of a next screen, by field errors and by dialog text.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : SignInScreens() {

    /**
     * Opens a new LoginActivity on every call, fills both fields, presses login and returns the
     * screen for assertions.
     */
    private fun login(phone: String, password: String) = open(LoginActivity::class.java).apply {
        type(R.id.etPhoneNumber, phone)
        type(R.id.etPassword, password)
        click(R.id.btnLogin)
    }

    @Test
    fun loginWithPhoneAndPasswordStoresTheSessionAndGoesThroughSplashToMain() {
        // next() is the intent of the activity that login starts.
        val splash = login("995599123456", "tasker-pass").next()
        assertEquals("SplashActivity", splash.screen)
        assertTrue(preferences.token.isNotEmpty())
        assertEquals("ACTIVE", preferences.loginStatus)
        // route() follows Splash on to the screen it chooses for an ACTIVE account.
        assertEquals("MainActivityNew", splash!!.route().screen)
    }

    @Test
    fun loginRefusesEmptyOrInvalidFieldsAndShowsTheServersErrorForAWrongPassword() {
        open(LoginActivity::class.java).apply {
            // With both fields empty, both errors show; the password error sits on its text-input
            // layout, not on the field.
            click(R.id.btnLogin)
            assertEquals(getString(R.string.auth_error_empty_phone_number), errorOf(R.id.etPhoneNumber))
            assertEquals(getString(R.string.auth_error_empty_password), errorOf(R.id.layoutPassword))
        }
        // A too-short phone number and password are refused on the device with their own messages.
        login("99559912", "12345").apply {
            assertEquals(getString(R.string.auth_error_invalid_phone_number), errorOf(R.id.etPhoneNumber))
            assertEquals(getString(R.string.auth_error_invalid_password), errorOf(R.id.layoutPassword))
        }
        val wrong = login("995599123456", "wrong-pass")
        // A wrong password keeps the login screen, shows the server's message in a dialog and
        // stores no token.
        assertNull(wrong.next())
        assertEquals("Wrong phone number or password", dialogText())
        assertTrue(preferences.token.isEmpty())
    }

    @Test
    fun googleWithAKnownTokenLogsInAndFacebookWithAnUnknownOneOpensAPrefilledSignUp() {
        // A Facebook token the server does not know leads to sign-up, carrying the mode, the token
        // and a TempProfile built from the social account.
        val facebook = open(LoginActivity::class.java).apply { click(R.id.btnFacebook) }.next()!!
        assertEquals("CreateAccountActivity", facebook.screen)
        assertEquals("FACEBOOK" to "facebook-stand-in-token", facebook.getStringExtra("sign_up_mode") to facebook.getStringExtra("social_access_token"))
        assertEquals("Nino", (facebook.getSerializableExtra("profile") as TempProfile).name)
        // Opening sign-up with that intent shows the name and e-mail already filled in.
        open(CreateAccountActivity::class.java, facebook).apply {
            assertEquals("Nino" to "nino.k@example.com", text(R.id.etName) to text(R.id.etEmail))
        }

        val login = open(LoginActivity::class.java).apply { click(R.id.btnGoogle) }
        // Google sign-in is started for a result; the test answers it with an id token the server
        // knows.
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.intent.action)
        // Handing back that token completes the login and leads through Splash, as a phone login
        // does.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-token-giorgi"))
        val splash = login.next()
        assertEquals("SplashActivity", splash.screen)
        assertEquals("ACTIVE", preferences.loginStatus)
        assertEquals("MainActivityNew", splash!!.route().screen)
    }

    @Test
    fun signUpOpensTheFormAndAnInvalidPhoneNumberOpensThePhoneHint() {
        // The sign-up button opens the form without asking the server.
        assertEquals("CreateAccountActivity", open(LoginActivity::class.java).apply { click(R.id.btnSignUp) }.next().screen)
        // A phone number without the expected form opens the phone hint dialog instead of a field
        // error.
        login("5991234", "tasker-pass")
        assertEquals(app.getString(R.string.msg_phone_info), dialogText())
    }

    @Test
    fun theLoadingScreenStillShowsAfterAHideAndAShowInOneTurn() {
        val login = open(LoginActivity::class.java)
        fun loading() = login.supportFragmentManager.fragments.any { it is CustomProgressScreen && it.dialog?.isShowing == true }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        // idle runs the posted fragment work, so the progress dialog is showing before the check.
        login.showProgress()
        idle()
        assertTrue(loading())
        // One request ends and the next begins at once, before the dismissed screen is removed.
        login.hideProgress()
        // The hide and this show run in the same looper turn, so both are still queued when idle
        // runs.
        login.showProgress()
        idle()
        // The next request's screen shows.
        login.showProgress()
        idle()
        // After the repeated show, the progress dialog must still be showing once the looper is
        // idle.
        assertTrue(loading())
    }
}
