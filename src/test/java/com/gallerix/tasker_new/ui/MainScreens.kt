package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.stubs.host.StartApp
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * The main-area tests' base: the seed account signed in (Splash stores its profile and routes on),
 * and hands for the main screens: read what a screen shows, pull to refresh, answer a picker.
 */
abstract class MainScreens : SignInScreens() {

    protected val api get() = RestApi(app, preferences)

    /** Logs in on the server and lets Splash load the profile; returns the screen Splash opens. */
    protected fun signIn(): Intent? {
        preferences.token = api.authService.login(LoginRequest("995599123456", "tasker-pass")).blockingGet().token
        return open(SplashActivity::class.java).next()
    }

    protected fun serverProfile() = api.profileService.getProfile().blockingGet().profile!!

    /** Lets the screen's calls come back; returns the screen it starts meanwhile, if any. */
    protected fun Activity.settle(): Intent? = StartApp.waitForNextActivity(this, 600)

    protected fun Activity.texts() = StartApp.visibleTexts(window.decorView)

    /** The pull-to-refresh gesture ends in the layout's refresh listener. */
    protected fun Activity.pullToRefresh(id: Int = R.id.swipeToRefreshLayout) {
        findViewById<SwipeRefreshLayout>(id).isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(findViewById(id)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Answers the picker that the screen started last with an image file, as the gallery would. */
    protected fun Activity.pick(name: String) {
        val image = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }
        val picker = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    }
}
