/*
 * Lists the current tasker's reviews under a summary header. ReviewsPresenter drives the screen: a
 * swipe-to-refresh gesture asks it to reload, and its progress callbacks toggle the refresh
 * spinner. It also supplies the profile used for the animated rating header and a ready-made
 * adapter for the list.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.view.animation.AlphaAnimation

import androidx.recyclerview.widget.LinearLayoutManager

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.ReviewsAdapter
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.presenter.ReviewsPresenter
import com.gallerix.tasker_new.utils.animateCount
import com.gallerix.tasker_new.view.ReviewsView

import kotlinx.android.synthetic.main.activity_reviews.*

import moxy.presenter.InjectPresenter

class ReviewsActivity : BaseActivityView(), ReviewsView {

    @InjectPresenter
    override lateinit var presenter: ReviewsPresenter

    override fun getLayoutResID(): Int? {
        return R.layout.activity_reviews
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.rating)
        showBackButton()
        rvReviews.layoutManager = LinearLayoutManager(this)
        swipeToRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    override fun showProgress() {
        swipeToRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        swipeToRefreshLayout.isRefreshing = false
    }

    override fun setupTaskerInfo(profile: ProfileRealm) {
        // The circular bar is reset to zero and faded in while its progress animates up to the
        // profile rating over 1200 ms.
        pbCircular.progress = 0f
        pbCircular.setAnimation(AlphaAnimation(0f, 1f).apply {
            duration = 1300
            fillAfter = true
        })
        pbCircular.animation.startNow()
        tvRating.setAnimation(AlphaAnimation(0f, 1f).apply {
            duration = 1300
            fillAfter = true
        })
        tvRating.animation.startTime = pbCircular.animation.startTime + 2000
        tvRating.animation.startNow()
        // The rating text counts up from 0 to the same rating value that the bar fills toward.
        tvRating.animateCount(0f, profile.rating)
        pbCircular.setProgressWithAnimation(profile.rating, 1200)
        // The heading is the reviews title followed by the review count in parentheses. It shows 0
        // when reviewStats is null.
        tvReviews.text = getString(R.string.title_reviews) + " (${profile.reviewStats?.count ?: 0})"
    }

    override fun setupReviewsAdapter(adapter: ReviewsAdapter) {
        rvReviews.adapter = adapter
    }
}
