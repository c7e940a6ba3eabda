/*
 * Hosts the newer main screen: the bottom navigation bar is bound to the navigation controller of
 * the fragment_nav_host container, notification permission is requested and the app's orders
 * coordinator is touched during setup, and a button opens WeeklyScheduleActivity. MainNewPresenter
 * is injected by Moxy.
 */
package com.gallerix.tasker_new.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.MainNewPresenter
import com.gallerix.tasker_new.view.MainNewView

import kotlinx.android.synthetic.main.activity_main_new.*

import moxy.presenter.InjectPresenter

class MainActivityNew: BaseActivityView(R.layout.activity_main_new), MainNewView {

    @InjectPresenter
    override lateinit var presenter: MainNewPresenter

    override fun setupView(savedInstanceState: Bundle?) {
        setupNavHost()
        requestPostNotificationsPermission()
        // The signed-in app starts watching the orders: one on the way sends the tasker's location.
        (application as App).ordersCoordinator
        btn_weekly_schedule.setOnClickListener {
            startActivity(Intent(this, WeeklyScheduleActivity::class.java))
        }
    }

    private fun setupNavHost() {
        val navController = findNavController(R.id.fragment_nav_host)
        // setupWithNavController selects the destination whose id matches the tapped menu item's
        // id.
        bottom_nav_bar_main.setupWithNavController(navController)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the app checks for an update again.
        checkGoogleUpdate()
    }

    override fun openHomeScreen() {
    }

    override fun openProfileScreen() {
    }

    override fun showDeviceProtectedAlert(component: ComponentName) {

    }
}
