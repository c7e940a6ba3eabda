/*
 * Splash screen with no UI setup of its own. SplashPresenter decides where the user goes next and
 * calls one of the open methods: login, fill-in information, main, blocked or deactivated. Each of
 * them starts the target screen and finishes the splash, so Back never returns to it.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.SplashPresenter
import com.gallerix.tasker_new.view.SplashView

import moxy.presenter.InjectPresenter

class SplashActivity : BaseActivityView(R.layout.activity_splash), SplashView {

    companion object {
        fun createIntent(context: Context) =
            Intent(context, SplashActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @InjectPresenter
    override lateinit var presenter : SplashPresenter

    /**
     * Left empty because the presenter drives everything through the navigation callbacks.
     */
    override fun setupView(savedInstanceState: Bundle?) {}

    override fun openLoginScreen() {
        openScreen(Intent(this@SplashActivity, LoginActivity::class.java))
    }

    override fun openFillInformationScreen() {
        openScreen(FillInformationActivity.createInstance(this))
    }

    override fun openMainScreen() {
        openScreen(Intent(this@SplashActivity, MainActivityNew::class.java))
    }

    override fun openBlockedScreen() {
        openScreen(Intent(this@SplashActivity, BlockedUserActivity::class.java))
    }

    override fun openDeactivatedScreen() {
        openScreen(Intent(this@SplashActivity, DeactivatedAccountActivity::class.java))
    }

    private fun openScreen(intent: Intent) {
        startActivity(intent)
        // Removes the splash from the back stack after every navigation.
        finish()
    }
}
