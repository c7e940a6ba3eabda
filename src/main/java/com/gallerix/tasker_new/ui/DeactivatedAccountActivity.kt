/*
 * Shows the deactivated-account screen. Its buttons and the pull-to-refresh gesture each forward
 * to the presenter, which Moxy injects. The presenter calls back through the view interface to
 * open the support or chat screens and to end the loading state.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.presenter.DeactivatedAccountPresenter
import com.gallerix.tasker_new.view.DeactivatedAccountView

import moxy.presenter.InjectPresenter

class DeactivatedAccountActivity : BaseActivityView(), DeactivatedAccountView {

    @InjectPresenter
    override lateinit var presenter: DeactivatedAccountPresenter

    override fun getLayoutResID(): Int? = R.layout.activity_deactivated_account

    override fun setupView(savedInstanceState: Bundle?) {

        // The spinner appears from the swipe gesture, and hideProgress clears it once the
        // presenter finishes.
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener {
            presenter.onRefresh()
        }

        findViewById<TextView>(R.id.btnActivate).setOnClickListener {
            presenter.onActivateClicked()
        }

        findViewById<TextView>(R.id.btnSupport).setOnClickListener {
            presenter.onSupportClick()
        }

        findViewById<TextView>(R.id.btnLogout).setOnClickListener {
            presenter.onLogoutClicked()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Also stops the pull-to-refresh spinner, which the base progress handling does not touch.
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false
    }

    override fun openSupport(complaint: ComplaintType) {
        startActivity(SupportActivity.createInstance(this, complaint))
    }

    override fun openChat(chatId: String) {
        startActivity(ChatActivity.createIntent(this, chatId))
    }
}
