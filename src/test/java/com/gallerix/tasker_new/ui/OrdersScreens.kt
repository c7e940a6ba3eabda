package com.gallerix.tasker_new.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.enums.AppScreenFlow
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.stubs.host.StartApp
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The orders tests' base: the seed account signed in (as Splash leaves it) against the backend
 * stand-in, on the test's own copy of the seed, and a user's hands on the order screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class OrdersScreens {
    protected val app: App = ApplicationProvider.getApplicationContext()
    protected lateinit var server: BackendStandIn
    protected val api get() = RestApi(app, Preferences(app))

    /** Changes the test's copy of the seed; by default the tap task of order 101 has two photos. */
    protected open fun JsonObject.adjustSeed() {
        val task = this["orders"].asJsonArray[0].asJsonObject["tasks"].asJsonArray[0].asJsonObject
        task.add("images", JsonParser.parseString("[{\"id\": 901, \"url\": \"$PHOTO_1\"}, {\"id\": 902, \"url\": \"$PHOTO_2\"}]"))
    }

    @Before
    fun signIn() {
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject.apply { adjustSeed() }
        server = BackendStandIn(File.createTempFile("orders-seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) })
        server.start()
        Preferences(app).apply {
            token = api.authService.login(LoginRequest("995599123456", "tasker-pass")).blockingGet().token
            loginStatus = "ACTIVE"
            appScreenFlow = AppScreenFlow.ACTIVE
            // The app's default language is Georgian; these tests read the English strings.
            language = "en"
        }
    }

    @After
    fun stopServer() = server.close()

    protected fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()
    protected fun details(orderId: Int) = open(OrderDetailsActivity::class.java, OrderDetailsActivity.createIntent(app, orderId, true)).also { it.next() }

    /** Lets network answers arrive (they come on the main looper) until quiet; returns the screen started meanwhile. */
    protected fun Activity.next(millis: Long = 800): Intent? {
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(this).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Lets answers arrive and frames run, leaving the screens started meanwhile to be read. */
    protected fun settle(millis: Long = 800) {
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    protected fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    protected val Intent?.screen get() = this?.component?.className?.substringAfterLast('.')

    /** Lays a list out tall enough for its rows and clicks the row at position. */
    protected fun RecyclerView.clickRow(position: Int) = row(position).performClick()
    protected fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun RecyclerView.clickRowWith(text: String) {
        row(0)
        (0 until childCount).map(::getChildAt).first { row -> StartApp.visibleTexts(row).any { it.contains(text) } }.performClick()
    }

    protected fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
    protected fun confirmDialog() = when (val dialog = latestDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }.performClick()
    protected fun dialogText(): String? = latestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    companion object {
        const val PHOTO_1 = "https://media.service.example/tasks/901.jpg"
        const val PHOTO_2 = "https://media.service.example/tasks/902.jpg"
    }
}
