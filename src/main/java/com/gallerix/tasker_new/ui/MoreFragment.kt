/*
 * Shows the "More" tab: the user's avatar and name, a logout button and a list of rows that each
 * open another screen or dialog. setupView wires the row click listeners and starts a
 * remote-config fetch. When that fetch succeeds, enableSettings shows or hides three rows. The
 * injected presenter supplies the profile through loadProfile and handles logout, support and
 * language selection. The other rows start their activities directly from the fragment.
 */
package com.gallerix.tasker_new.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.presenter.MorePresenter
import com.gallerix.tasker_new.ui.portfolio.MyPortfolioActivity
import com.gallerix.tasker_new.utils.openSyneVik
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.view.MoreView
import kotlinx.android.synthetic.main.fragment_more.*
import moxy.presenter.InjectPresenter

class MoreFragment : BaseMainNavigationFragment(), MoreView {

    /**
     * Lateinit and assigned by the generated binder's bind before the fragment uses it; touching
     * it earlier throws.
     */
    @InjectPresenter
    override lateinit var presenter: MorePresenter

    override fun getLayoutResID() = R.layout.fragment_more

    /**
     * Lazy, so the settings are applied once, on first use in setupView. The fetch interval of 300
     * s means a new fetch within five minutes of the last one reuses cached values. The timeout
     * caps each network attempt at 3 s.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 300
                fetchTimeoutInSeconds = 3
            })
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The listener can fire after the fragment's view is destroyed, and enableSettings touches
        // synthetic view references, so it is skipped when view is null. If the fetch fails, the
        // three rows keep the visibility the layout gives them.
        remoteConfig.fetchAndActivate().addOnSuccessListener { if (view != null) enableSettings() }
        init()
        tvAppVersion.text = "2.0.78"
    }

    private fun init() {
        llInfo.setOnClickListener { openProfile() }
        ivLogout.setOnClickListener { logout() }
        rlBankAccount.setOnClickListener { openBankAccount() }
        rlSkills.setOnClickListener { openSkills() }
        rlWorkTools.setOnClickListener { openWorkTools() }
        rlGallery.setOnClickListener { openGallery() }
        rlWorkArea.setOnClickListener { openWorkArea() }
        rlAchievements.setOnClickListener { openAchievements() }
        rlInviteFriend.setOnClickListener { openInviteFriends() }
        // Unlike the other rows, support goes through the presenter; openSupport(profile) below is
        // the view-side method that takes the profile.
        rlSupport.setOnClickListener { presenter.openSupport() }
        rlChangeLanguage.setOnClickListener { openChangeLanguage() }
        rlTermsAndConditions.setOnClickListener { openTermsAndConditions() }
    }

    /**
     * Each row's visibility follows the activated boolean for its key, so false hides the row and
     * leaves no gap.
     */
    private fun enableSettings() {
        rlWorkTools.isVisible = remoteConfig.getBoolean("is_work_tools_editing_enabled")
        rlWorkArea.isVisible = remoteConfig.getBoolean("is_work_area_editing_enabled")
        rlAchievements.isVisible = remoteConfig.getBoolean("is_achievements_enabled")
    }

    override fun loadProfile(profile: ProfileRealm) {
        ivAvatar.setImage(profile.avatar?.url)
        tvUserName.text = profile.fullName()
    }

    override fun logout() {
        presenter.logout()
    }

    override fun openProfile() {
        startActivity(PersonalInfoActivity.createInstance(requireContext()))
    }

    override fun openBankAccount() {
        startActivity(Intent(context, PaymentActivity::class.java))
    }

    override fun openSkills() {
        startActivity(Intent(context, SkillCategoriesActivity::class.java))
    }

    override fun openWorkTools() {
        startActivity(Intent(context, WorkToolsActivity::class.java))
    }

    override fun openGallery() {
        startActivity(Intent(context, MyPortfolioActivity::class.java))
    }

    override fun openWorkArea() {
        startActivity(Intent(context, WorkingAreaActivity::class.java))
    }

    override fun openAchievements() {
        startActivity(Intent(context, AchievementsActivity::class.java))
    }

    override fun openInviteFriends() {
        startActivity(Intent(context, InviteFriendsActivity::class.java))
    }

    /**
     * Builds the intent from requireContext, which throws if the fragment is detached when the
     * call arrives.
     */
    override fun openSupport(profile: ProfileRealm) {
        requireContext().openSyneVik(profile)
    }

    /**
     * The presenter handles the choice first, then the dialog is dismissed. recreate runs last and
     * rebuilds the host activity and its fragments, including this one, so their views are
     * inflated again after the selection.
     */
    override fun openChangeLanguage() {
        ChangeLanguageDialogFragment().apply {
            onSelected { language ->
                this@MoreFragment.presenter.onLanguageSelected(language)
                dismiss()
                this@MoreFragment.requireActivity().recreate()
            }
        }.show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Unlike the other rows, this uses requireContext and passes the isAccepted extra set to true.
     */
    private fun openTermsAndConditions() {
        startActivity(
            Intent(requireContext(), TermsAndConditionsActivity::class.java).putExtra("isAccepted", true)
        )
    }

}
