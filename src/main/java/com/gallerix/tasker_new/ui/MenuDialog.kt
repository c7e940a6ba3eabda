/*
 * A menu dialog whose rows open the secondary screens of the profile area. setupView wires each
 * row's click. Most rows forward to the injected ProfilePresenter, and the ProfileView open*
 * methods start the target activity when they are called. The portfolio row opens its screen
 * directly. On each start the window layout is adjusted, and on each resume a swipe behavior is
 * attached to the root LinearLayout so that dragging it closes the dialog.
 */
package com.gallerix.tasker_new.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.behavior.SwipeDismissBehavior
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.presenter.ProfilePresenter
import com.gallerix.tasker_new.ui.portfolio.MyPortfolioActivity
import com.gallerix.tasker_new.utils.dialogFragmentEditPaymentLayoutParams
import com.gallerix.tasker_new.view.ProfileView

import kotlinx.android.synthetic.main.fragment_menu_dialog.*

import moxy.presenter.InjectPresenter

/**
 * This dialog is intended for navigation to secondary screens
 */
class MenuDialog : BaseDialogView(), ProfileView {
    /**
     * Moxy assigns this through MenuDialog$$PresentersBinder, which creates a ProfilePresenter.
     * Because the property is lateinit, reading it before that assignment throws.
     */
    @InjectPresenter
    override lateinit var presenter: ProfilePresenter

    override fun getLayoutResID(): Int {
        return R.layout.fragment_menu_dialog
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Closing only dismisses the dialog, and the presenter is not told about it.
        tvExitMenu.setOnClickListener { dialog?.dismiss() }
        itemAchievements.setOnClickListener { presenter.onAchievmentsClick() }
        itemPayments.setOnClickListener { presenter.onPaymentsClick() }
        itemSkills.setOnClickListener { presenter.onSkillsClick() }
        // Portfolio is the one row that skips the presenter and opens its screen from here.
        item_manage_portfolio.setOnClickListener {
            openPortfolio()
        }
        itemTools.setOnClickListener { presenter.onToolsClick() }
        itemWorkingArea.setOnClickListener { presenter.onWorkingAreaClick() }
        itemNotifications.setOnClickListener { presenter.onNotificationsClick() }
        itemInviteFriends.setOnClickListener { presenter.onInviteFriendsClick() }
        itemLegal.setOnClickListener { presenter.onLegalClick() }
        itemChangeLanguage.setOnClickListener { presenter.onChangeLanguageClick() }
        itemHelp.setOnClickListener { presenter.onHelpClick() }
    }

    /**
     * These ProfileView callbacks have no role in this menu, so calls to them do nothing.
     */
    override fun setupAvatar(path: String?, placeholderRes: Int) {}

    override fun setupUserInfo(profile: ProfileRealm) {}

    override fun setupUnreadSupportMsgCounter(count: Int) {}

    override fun openLoginScreen() {}

    override fun openProfileDetails() {
        startActivityForResult(Intent(context, ProfileDetailsActivity::class.java), 2422)
    }

    override fun openAchievementsScreen() {
        startActivity(Intent(context, AchievementsActivity::class.java))
    }

    override fun openPaymentsScreen() {
        startActivity(PaymentActivity.createIntent(requireContext()))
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

    override fun openChangeLanguageDialog() {
        // The this@MenuDialog label sends the chosen language to this menu's presenter. The bare
        // dismiss() inside apply closes the language fragment that is the receiver, not this menu.
        val fragment = ChangeLanguageDialogFragment().apply {
            onSelected {
                this@MenuDialog.presenter.onLanguageSelected(it)
                dismiss()
            }
        }
        // The dialog goes on the activity's fragment manager rather than this dialog's child
        // manager, so its lifecycle follows the activity. With a null tag it cannot be looked up
        // by tag later.
        fragment.show(requireActivity().supportFragmentManager, null)
    }

    override fun openSupportScreen(complaintType: ComplaintType) {
        startActivity(SupportActivity.createInstance(requireContext(), complaintType))
    }

    override fun showLogoutConfirmationAlert() {}

    override fun openChat(chatId: String) {}

    override fun openReviews() {}
    override fun openPortfolio() {
        // The application context only resolves the target class, and the launch still goes
        // through this fragment's host.
        startActivity(
            Intent(
                requireActivity().applicationContext, MyPortfolioActivity::class.java))
    }


    override fun onStart() {
        super.onStart()
        // This runs after super.onStart so the dialog window already exists. The dialog!! call
        // throws if the fragment is not shown as a dialog.
        dialogFragmentEditPaymentLayoutParams(dialog!!, requireContext())
    }

    override fun onResume() {
        super.onResume()

        // A new behavior is built on every resume and replaces whatever was set on the layout
        // params before.
        val swipe = SwipeDismissBehavior<View>()
        swipe.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
        swipe.listener = object : SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: View?) {
                dialog?.dismiss()
            }

            override fun onDragStateChanged(state: Int) {
                dialog?.dismiss()
            }
        }

        // The cast requires R.id.linear to sit directly inside a CoordinatorLayout, where
        // behaviors take effect. Any other parent makes it throw ClassCastException.
        val layoutParams = requireView().findViewById<LinearLayout>(R.id.linear)
            .layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = swipe
    }
}
