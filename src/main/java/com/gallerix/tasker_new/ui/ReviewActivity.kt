/*
 * Shows one order's review in one of two modes chosen by the launching intent's action: creating a
 * new review or viewing an existing one. Moxy calls providePresenter, which builds a
 * CreateReviewPresenter in create mode and a SeeReviewPresenter otherwise. setupView then wires
 * the stars, click listeners, visibility and text watchers for that mode. In create mode, star
 * changes, comment text and the rate button are sent to the presenter through a cast to
 * CreateReviewPresenter. Comments are typed in a LeaveCommentDialog, which returns the text
 * through onEntered.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.db.ReviewRealm
import com.gallerix.tasker_new.model.db.customer.CustomerRealm
import com.gallerix.tasker_new.presenter.CreateReviewPresenter
import com.gallerix.tasker_new.presenter.ReviewPresenter
import com.gallerix.tasker_new.presenter.SeeReviewPresenter
import com.gallerix.tasker_new.ui.bottom.LeaveCommentDialog
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.openSyneVik
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.ReviewView

import kotlinx.android.synthetic.main.activity_create_review.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.jetbrains.anko.alert

class ReviewActivity : BaseActivityView(), ReviewView, LeaveCommentDialog.OnEnterComment {

    @InjectPresenter
    override lateinit var presenter: ReviewPresenter

    /**
     * The action is read from the intent on every access and is not cached. Any action other than
     * "create_review", including a missing action, means view mode.
     */
    private val isCreateReview: Boolean
        get() {
            return intent.action == "create_review"
        }

    @ProvidePresenter
    fun providePresenter(): ReviewPresenter {
        // -1 is passed on to the presenter when the intent carries no order id.
        val orderId = intent.getIntExtra("order_id", -1)
        return if (isCreateReview) {
            CreateReviewPresenter(orderId)
        } else {
            SeeReviewPresenter(orderId)
        }
    }

    override fun getLayoutResID(): Int? {
        return R.layout.activity_create_review
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_feedback)
        setupBackButton()
        setupStars()
        setOnClickListeners()
        setupVisibilityViews()
        setupEditableViews()
    }

    private fun setupVisibilityViews() {
        btnRate.visibleIf(isCreateReview)
    }

    private fun setupEditableViews() {
        tvRatingTxt.visibility = if (isCreateReview) View.VISIBLE else View.GONE
        clLeaveComment.visibility = if (isCreateReview) View.VISIBLE else View.GONE
        clLeaveAnonymousComment.visibility = if (isCreateReview) View.VISIBLE else View.GONE

        // These casts run only in create mode, where providePresenter built a
        // CreateReviewPresenter. In view mode the presenter is a SeeReviewPresenter, so the same
        // casts would throw ClassCastException.
        if (isCreateReview) {
            tvComment.afterTextChanged {
                (presenter as CreateReviewPresenter).onReviewTextChanged(it)
            }
            tvAnonymousComment.afterTextChanged {
                (presenter as CreateReviewPresenter).onSecretReviewTextChanged(it)
            }
        }
    }

    private fun setOnClickListeners() {
        // In view mode the comment blocks and the rate button get no listeners, so only the
        // support icon responds to taps.
        if (isCreateReview) {
            clLeaveComment.setOnClickListener { openEnterComment() }
            clLeaveAnonymousComment.setOnClickListener { openEnterAnonymousComment() }
            btnRate.setOnClickListener { (presenter as CreateReviewPresenter).onRateClick() }
        }
        ivSupport.setOnClickListener { presenter.openSupport() }
    }

    private fun setupBackButton() {
        // Create mode hides the back button, and onBackPressed ignores the back key there, so the
        // screen can be left only through close().
        if (isCreateReview) {
            hideBackButton()
        } else {
            showBackButton()
        }
    }

    override fun setupCustomerInfo(customer: CustomerRealm) {
        // Any gender value other than exactly "FEMALE", including null, falls back to the male
        // placeholder avatar.
        val defaultAvatarId = if (customer.gender == "FEMALE") {
            R.drawable.ic_no_avatar_female
        } else {
            R.drawable.ic_no_avatar_male
        }
        ivAvatar.setImage(customer.avatar?.url, defaultAvatarId)
    }

    override fun setupReviewData(review: ReviewRealm) {
        setupStarsCount(review.rating.toInt())
    }

    override fun setupStarsCount(count: Int) {
        srbRating.setRating(count.toFloat())
    }

    override fun showNotRatingSetError() {
        alert {
            titleResource = R.string.title_error
            messageResource = R.string.msg_rating_is_not_set
            positiveButton(android.R.string.ok) {
                it.cancel()
            }
        }.show()
    }

    override fun showSuccessFeedbackMsg() {
        toastShort(R.string.msg_success_feedback)
    }

    override fun onBackPressed() {
        // In create mode back presses are dropped entirely instead of reaching the superclass.
        if (!isCreateReview) {
            super.onBackPressed()
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK leaves MainActivityNew alone in a fresh task, so the back
     * stack cannot lead back to this review.
     */
    override fun close() {
        startActivity(Intent(this, MainActivityNew::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }

    override fun openSecretReviewInfoDialog() {
        BottomSheetDialog(this).apply {
            setContentView(R.layout.bottom_dialog_secret_review)
            show()
        }
    }

    override fun openEnterComment() {
        LeaveCommentDialog().apply {
            setListener(this@ReviewActivity)
            setType(LeaveCommentDialog.CommentType.STANDARD)
            // The dialog starts with the text already shown, so reopening it edits the earlier
            // comment instead of starting empty.
            initialText = this@ReviewActivity.tvComment.text.toString()
            show(supportFragmentManager, null)
        }
    }

    override fun openEnterAnonymousComment() {
        LeaveCommentDialog().apply {
            setListener(this@ReviewActivity)
            setType(LeaveCommentDialog.CommentType.ANONYMOUS)
            initialText = this@ReviewActivity.tvAnonymousComment.text.toString()
            show(supportFragmentManager, null)
        }
    }

    override fun openSupport(profile: ProfileRealm, orderId: Int) {
        // The order id is passed to openSyneVik in a one-entry map under the key "Order #".
        openSyneVik(this@ReviewActivity, profile, mapOf("Order #" to orderId))
    }

    override fun onEntered(text: String, commentType: LeaveCommentDialog.CommentType) {
        // The result is routed by the dialog's type. Any type other than STANDARD is written to
        // the anonymous field.
        when (commentType) {
            LeaveCommentDialog.CommentType.STANDARD -> tvComment.text = text
            else -> tvAnonymousComment.text = text
        }
    }

    override fun showProgress() {
        progressBar.visible()
    }

    override fun hideProgress() {
        progressBar.gone()
    }

    override fun showContentLayout() {

    }

    companion object {

        const val STARS_COUNT = 5

        /**
         * The action defaults to create mode. Passing any other action string opens the screen in
         * read-only view mode.
         */
        fun createIntent(context: Context, orderId: Int, action: String = "create_review"): Intent {
            return Intent(context, ReviewActivity::class.java).apply {
                this.action = action
                putExtra("order_id", orderId)
            }
        }
    }

    private fun setupStars() {
        // The float rating is truncated to whole stars before it is sent. In view mode the
        // listener does nothing.
        srbRating.setOnRatingChangeListener { ratingBar, rating ->
            if (isCreateReview) {
                (presenter as CreateReviewPresenter).onStarClick(rating.toInt())
            }
        }
    }

}
