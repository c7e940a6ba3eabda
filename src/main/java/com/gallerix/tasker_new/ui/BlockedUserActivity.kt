/*
 * Screen shown to a blocked user, offering refresh, contact with support, and logout. Each control
 * only forwards the tap to BlockedUserPresenter, which Moxy injects. The presenter answers through
 * the view methods: it opens support with a complaint type or opens a chat by its id. hideProgress
 * also ends the pull-to-refresh spinner so that refreshing and the base progress indicator stop
 * together.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.presenter.BlockedUserPresenter
import com.gallerix.tasker_new.view.BlockedUserView
import moxy.presenter.InjectPresenter

class BlockedUserActivity : BaseActivityView(), BlockedUserView {

    /**
     * Filled in by Moxy through the presenter binder before the presenter is used.
     */
    @InjectPresenter
    override lateinit var presenter: BlockedUserPresenter

    override fun getLayoutResID(): Int? {
        return R.layout.activity_blocked_user_info
    }

    override fun setupView(savedInstanceState: Bundle?) {
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener { presenter.onRefresh() }
        findViewById<TextView>(R.id.btnSupport).setOnClickListener { presenter.onSupportClick() }
        // Logout is only reported to the presenter; this activity does not sign out or navigate on
        // its own.
        findViewById<TextView>(R.id.btnLogout).setOnClickListener { presenter.onLogoutClicked() }
    }

    override fun hideProgress() {
        super.hideProgress()
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false
    }

    override fun openSupport(complaint: ComplaintType) {
        startActivity(SupportActivity.createInstance(this, complaint))
    }

    override fun openChat(chatId: String) {
        startActivity(ChatActivity.createIntent(this, chatId))
    }
}
