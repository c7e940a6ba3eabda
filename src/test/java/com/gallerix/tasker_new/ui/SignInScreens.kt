package com.gallerix.tasker_new.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.stubs.host.StartApp
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The account-screen tests' base: the real App against the backend stand-in, and a user's hands:
 * open a screen, type, click, read errors and dialogs, follow the screens it starts.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class SignInScreens {
    protected val app: App = ApplicationProvider.getApplicationContext()
    protected val server = BackendStandIn()
    protected lateinit var preferences: Preferences

    @Before
    fun startServer() {
        server.start()
        preferences = Preferences(app)
        // The app starts in Georgian, its default language; these tests read the English texts.
        preferences.language = "en"
    }

    @After
    fun stopServer() = server.close()

    protected fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    /** Types as a user does: focus first (the masked fields install their mask then), then the text. */
    protected fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).run { requestFocus(); setText(text) }
    protected fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    protected fun Activity.errorOf(id: Int): String? =
        findViewById<View>(id).let { (it as? TextInputLayout)?.error ?: (it as? EditText)?.error }?.toString()
    protected fun Activity.next(): Intent? = StartApp.waitForNextActivity(this, 800)
    protected val Intent?.screen get() = this?.component?.className?.substringAfterLast('.')

    /** Starts the intent's screen and returns the one it starts in turn (Splash routes on). */
    @Suppress("UNCHECKED_CAST")
    protected fun Intent.route(): Intent? = open(Class.forName(component!!.className) as Class<Activity>, this).next()
    protected fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
