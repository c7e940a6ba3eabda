/*
 * Tests the password restore screen against a local test server: restoring a forgotten password by
 * SMS code, refusing bad input, and starting a change from the profile. Each test opens the screen
 * first, since open stores it in screen, which every helper reads. Each typed text or click is
 * followed by settle, so the presenter's answer lands before the next step and no other screen may
 * start meanwhile. Login attempts made afterwards show whether the password really changed.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.realm_repos.saveProfile
import com.gallerix.tasker_new.stubs.host.StartApp
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RestorePasswordTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Built per test instance, started in setUp and closed in tearDown, so each test gets its own
     * server.
     */
    private val server = BackendStandIn()
    private lateinit var preferences: Preferences
    private lateinit var screen: Activity

    @Before
    fun setUp() {
        server.start()
        preferences = Preferences(app)
        // The app starts in Georgian, its default language; these tests read the English texts.
        preferences.language = "en"
    }

    @After
    fun tearDown() = server.close()

    /**
     * runCatching turns a refused login into a failed Result instead of a thrown error, so tests
     * can assert either outcome; a success holds the token.
     */
    private fun logsIn(password: String) = runCatching {
        RestApi(app, preferences).authService.login(LoginRequest(PHONE, password)).blockingGet().token
    }

    private fun open(intent: android.content.Intent) {
        screen = Robolectric.buildActivity(RestorePasswordActivity::class.java, intent).setup().get()
        settle()
    }

    /**
     * Waits up to 300 ms for answers and fails the test if the screen started another activity in
     * that time.
     */
    private fun settle() = assertNull(StartApp.waitForNextActivity(screen, 300))
    private fun <T : TextView> view(id: Int): T? = screen.findViewById(id)
    private fun type(id: Int, text: String) { view<EditText>(id)!!.setText(text); settle() }
    private fun click(id: Int) { view<TextView>(id)!!.performClick(); settle() }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun aForgottenPasswordIsRestoredBySmsAndOnlyTheNewOneLogsIn() {
        open(RestorePasswordActivity.createIntentForRestore(app))
        type(R.id.etPhoneNumber, PHONE)
        click(R.id.btnContinue)
        assertEquals(app.getString(R.string.msg_code_sent, "+$PHONE"), view<TextView>(R.id.labelDesc)!!.text.toString())
        // The code is the one the server recorded as sent to PHONE, the same way a user would read
        // it from the SMS.
        type(R.id.codeLayout, server.smsCodeSentTo(PHONE)!!)
        type(R.id.etNewPassword, "fresh-pass")
        type(R.id.etRepeatNewPassword, "fresh-pass")
        click(R.id.btnChange)

        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(done.isShowing)
        done.findViewById<android.view.View>(R.id.btnToProfile)!!.performClick()
        // Leaving the success dialog finishes the screen; the login attempts below confirm that
        // only the new password is accepted.
        assertTrue(screen.isFinishing)
        assertTrue(logsIn("fresh-pass").isSuccess)
        assertTrue(logsIn(PASSWORD).isFailure)
    }

    @Test
    fun anEmptyPhoneAWrongCodeAndPasswordsThatDoNotMatchAreRefused() {
        open(RestorePasswordActivity.createIntentForRestore(app))
        click(R.id.btnContinue)
        assertEquals(app.getString(R.string.auth_error_empty_phone_number), toast())
        // The code field exists only after a phone number is accepted.
        assertNull(view(R.id.codeLayout))

        type(R.id.etPhoneNumber, PHONE)
        click(R.id.btnContinue)
        val code = server.smsCodeSentTo(PHONE)!!
        // Sent code plus one, kept to four digits: "1234" becomes "1235", and "9999" wraps to
        // "0000".
        type(R.id.codeLayout, "%04d".format((code.toInt() + 1) % 10000))
        assertEquals("Wrong code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The password fields appear only after a correct code.
        assertNull(view(R.id.etNewPassword))

        type(R.id.codeLayout, code)
        click(R.id.btnChange)
        assertEquals(app.getString(R.string.auth_error_empty_password), toast())
        type(R.id.etNewPassword, "fresh-pass")
        type(R.id.etRepeatNewPassword, "fresh-pas")
        click(R.id.btnChange)
        assertEquals(app.getString(R.string.auth_error_passwords_dont_match), toast())
        assertFalse(screen.isFinishing)
        // None of the refused steps changed the password.
        assertTrue(logsIn(PASSWORD).isSuccess)
    }

    @Test
    fun changingThePasswordFromTheProfileStartsAtTheCodeSentToTheProfilesPhone() {
        // The change flow takes its phone number from the stored profile, so the server's profile
        // is fetched and saved to Realm before the screen opens.
        preferences.token = logsIn(PASSWORD).getOrThrow()
        val profile = RestApi(app, preferences).profileService.getProfile().blockingGet().profile!!
        Realm.getDefaultInstance().use { it.saveProfile(ProfileRealm.fromDto(profile)) }

        open(RestorePasswordActivity.createIntentForChange(app))
        // With no phone field, the code goes straight to the profile's number.
        assertNull(view(R.id.etPhoneNumber))
        assertEquals(app.getString(R.string.title_change_password), screen.title)
        type(R.id.codeLayout, server.smsCodeSentTo(PHONE)!!)
        assertNotNull(view(R.id.etNewPassword))
    }

    private companion object {
        const val PHONE = "995599123456"
        const val PASSWORD = "tasker-pass"
    }
}
