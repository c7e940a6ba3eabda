/*
 * Shows the profile menu and hands every tap on it to ProfilePresenter. The presenter answers
 * through the ProfileView callbacks, which start the matching activity or show a dialog. Moxy
 * fills the presenter field through ProfileFragment$$PresentersBinder before any listener can
 * fire. setupView runs once the view exists: it hides the send-log row, then wires the rows and
 * the pull-to-refresh gesture. hideProgress ends the refresh spinner together with the base
 * progress indicator.
 */
package com.gallerix.tasker_new.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.presenter.ProfilePresenter
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.ProfileView
import kotlinx.android.synthetic.main.fragment_profile.view.*
import moxy.presenter.InjectPresenter

class ProfileFragment : BaseMainNavigationFragment(), ProfileView {
    companion object {
        /**
         * Request code sent only with the profile-details launch, so a result that comes back
         * carries this value and can be told apart from other screens.
         */
        const val RC_PROFILE_DETAILS = 2422
    }

    /**
     * Assigned by the Moxy binder; reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    override lateinit var presenter: ProfilePresenter

    override fun getLayoutResID(): Int = R.layout.fragment_profile

    /**
     * Both steps go through requireView(), so this must run only after the fragment's view has
     * been created.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        changeVisibilityBtnSendLogFile()

        setupOnClickListeners()
    }
    /**
     * The row is hidden every time, whatever the state. A click listener is still attached to it
     * below, but it cannot be tapped while GONE.
     */
    private fun changeVisibilityBtnSendLogFile() {
        requireView().itemSendLogFile.visibility = View.GONE
    }

    /**
     * Each row only forwards the event. The presenter decides which open method to call back on
     * this view, so navigation is never triggered from here directly.
     */
    private fun setupOnClickListeners() {
        requireView().itemAchievements.setOnClickListener { presenter.onAchievmentsClick() }
        requireView().itemPayments.setOnClickListener { presenter.onPaymentsClick() }
        requireView().itemReviews.setOnClickListener { presenter.onReviewsClick() }
        requireView().itemSkills.setOnClickListener { presenter.onSkillsClick() }
        requireView().itemTools.setOnClickListener { presenter.onToolsClick() }
        requireView().itemWorkingArea.setOnClickListener { presenter.onWorkingAreaClick() }
        requireView().itemNotifications.setOnClickListener { presenter.onNotificationsClick() }
        requireView().itemInviteFriends.setOnClickListener { presenter.onInviteFriendsClick() }
        requireView().itemLegal.setOnClickListener { presenter.onLegalClick() }
        requireView().itemChangeLanguage.setOnClickListener { presenter.onChangeLanguageClick() }
        requireView().itemSendLogFile.setOnClickListener { presenter.onSendLogFileClick() }
        requireView().itemHelp.setOnClickListener { presenter.onHelpClick() }

        // A pull starts a refresh in the presenter; the spinner keeps turning until hideProgress
        // clears it.
        requireView().swipeToRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    /**
     * Stopping isRefreshing here means a pull-started refresh ends whenever any loading finishes,
     * not only the one that began with the gesture.
     */
    override fun hideProgress() {
        super.hideProgress()
        requireView().swipeToRefreshLayout.isRefreshing = false
    }

    override fun setupUserInfo(profile: ProfileRealm) {
    }

    override fun setupAvatar(path: String?, placeholderRes: Int) {
    }

    /**
     * This is the only screen launched for a result; every other screen is started with plain
     * startActivity.
     */
    override fun openProfileDetails() {
        startActivityForResult(Intent(context, ProfileDetailsActivity::class.java), RC_PROFILE_DETAILS)
    }

    override fun openPaymentsScreen() {
        startActivity(PaymentActivity.createIntent(requireContext()))
    }

    override fun openAchievementsScreen() {
        startActivity(Intent(context, AchievementsActivity::class.java))
    }

    override fun openPortfolio() {
    }

    override fun openReviews() {
        startActivity(Intent(context, ReviewsActivity::class.java))
    }

    override fun openSkillsScreen() {
        startActivity(Intent(context, SkillCategoriesActivity::class.java))
    }

    override fun openToolsScreen() {
        startActivity(Intent(context, WorkToolsActivity::class.java))
    }

    override fun openWorkingAreaScreen() {
        startActivity(Intent(context, WorkingAreaActivity::class.java))
    }

    override fun openNotificationsScreen() {
        startActivity(Intent(context, NotificationsActivity::class.java))
    }

    override fun openInviteFriendsScreen() {
        startActivity(Intent(context, InviteFriendsActivity::class.java))
    }

    override fun openLegal() {
        startActivity(TermsAndConditionsActivity.createIntent(requireContext()))
    }

    override fun openSupportScreen(complaintType: ComplaintType) {
        startActivity(SupportActivity.createInstance(requireContext(), complaintType))
    }

    override fun openChat(chatId: String) {
        startActivity(ChatActivity.createIntent(requireContext(), chatId))
    }

    /**
     * On selection the chosen value goes to the presenter first, and only then is the dialog
     * dismissed. It is shown with a null tag.
     */
    override fun openChangeLanguageDialog() {
        val dialog = ChangeLanguageDialogFragment()
        dialog.onSelected {
            presenter.onLanguageSelected(it)
            dialog.dismiss()
        }

        dialog.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Only OK reaches the presenter. Cancel has a null listener, so it just closes the dialog.
     */
    override fun showLogoutConfirmationAlert() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.dialog_title_logout_confirmation)
            .setMessage(R.string.dialog_msg_logout_confirmation)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ -> presenter.onLogoutConfirmed() }
            .setNegativeButton(R.string.dialog_btn_cancel, null)
            .show()
    }

    override fun openLoginScreen() {
        TODO("not implemented")
    }

    /**
     * The text is set for every count, including 0. Whether the counter shows is left to visibleIf
     * with count > 0, so 3 passes and 0 does not.
     */
    override fun setupUnreadSupportMsgCounter(count: Int) {
        requireView().tvSupportMsgCounter.text = count.toString()
        requireView().tvSupportMsgCounter.visibleIf(count > 0)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return super.onMenuItemClick(item)
    }
}
