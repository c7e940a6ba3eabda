/*
 * Displays achievements as a vertical list inside a swipe-to-refresh layout and serves as the view
 * for an injected AchievementsPresenter. The presenter hands over a ready adapter through
 * setupAdapter and uses setPlaceholderVisibility to choose between the list and a placeholder
 * text. A pull gesture asks the presenter to refresh, and hideProgress stops the refresh spinner.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.AchievementsAdapter
import com.gallerix.tasker_new.presenter.AchievementsPresenter
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.AchievementsView
import kotlinx.android.synthetic.main.activity_achivments.*
import moxy.presenter.InjectPresenter

class AchievementsActivity : BaseActivityView(), AchievementsView {

    @InjectPresenter
    override lateinit var presenter: AchievementsPresenter
    override fun getLayoutResID(): Int? {
        return R.layout.activity_achivments
    }

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.title_achievments)
        setupRecyclerView()
        showBackButton()

        swipeToRefreshLayout.setOnRefreshListener { presenter.onRefresh() }

    }

    override fun hideProgress() {
        super.hideProgress()
        // Without this the pull-to-refresh spinner would keep turning after loading ends.
        swipeToRefreshLayout.isRefreshing = false
    }

    override fun setupAdapter(adapter: AchievementsAdapter) {
        rvAchievments.adapter = adapter
    }

    override fun setPlaceholderVisibility(isVisible: Boolean) {
        // The two views are always opposite: true shows the placeholder and hides the list.
        tvPlaceholder.visibleIf(isVisible)
        rvAchievments.visibleIf(isVisible.not())
    }

    private fun setupRecyclerView() {
        rvAchievments.layoutManager = LinearLayoutManager(this)
    }
}
