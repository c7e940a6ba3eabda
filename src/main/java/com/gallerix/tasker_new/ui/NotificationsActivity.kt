/*
 * Shows a list of notification settings with loading and error states, plus a save button that
 * slides out of view while the list scrolls. The activity only renders and forwards input: scroll
 * direction, retry, back and save clicks go to the presenter, which calls back into the view
 * methods to toggle progress, error, adapter and save-button state. saveButtonShowing holds the
 * button's last requested position, so repeated show or hide calls don't restart its animation.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.NotificationsSettingsAdapter
import com.gallerix.tasker_new.presenter.NotificationsPresenter
import com.gallerix.tasker_new.view.NotificationsView
import kotlinx.android.synthetic.main.activity_notifications.*
import moxy.presenter.InjectPresenter

class NotificationsActivity : BaseActivityView(), NotificationsView {

    companion object {

        /**
         * Downward offset, in pixels, applied to the save button when hidden; showing animates
         * back to 0.
         */
        private const val BUTTON_SAVE_TRANSLATION_Y = 500F

    }

    @InjectPresenter
    override lateinit var presenter: NotificationsPresenter

    /**
     * Starts true, so the first hideSaveButton call animates and a first showSaveButton call does
     * nothing.
     */
    private var saveButtonShowing = true

    override fun getLayoutResID() = R.layout.activity_notifications

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.title_notifications)

        showBackButton()

        setupNotificationsRecyclerView()

        rvNotifications.layoutManager = LinearLayoutManager(this)

        btnTryAgain.setOnClickListener { presenter.onRefresh() }

        ivBack.setOnClickListener { onBackPressed() }

        btnSave.setOnClickListener { presenter.onSaveClick() }
    }

    private fun setupNotificationsRecyclerView() {
        rvNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A dy of 0, as RecyclerView reports after a layout pass without movement, is
                // treated as scrolling up.
                if (dy > 0)
                    presenter.onNotificationsListScrollDown()
                else
                    presenter.onNotificationsListScrollUp()
            }
        })
    }

    override fun hideProgress() {
        super.hideProgress()

        // The base class's progress handling runs first, then this screen's own progressView is
        // hidden.
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        progressView.isVisible = isVisible
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        errorLoadView.isVisible = isVisible
    }

    override fun setAdapter(adapter: NotificationsSettingsAdapter) {
        rvNotifications.adapter = adapter
    }

    override fun showSaveButton() {
        // Returns early when already shown, so frequent scroll callbacks don't queue repeated
        // animations.
        if (saveButtonShowing) return

        btnSave.animate().translationY(0F).start()
        saveButtonShowing = true
    }

    override fun hideSaveButton() {
        if (!saveButtonShowing) return

        btnSave.animate().translationY(BUTTON_SAVE_TRANSLATION_Y).start()
        saveButtonShowing = false
    }

    override fun close() {
        finish()
    }
}
