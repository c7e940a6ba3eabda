/*
 * Shows one profile and forwards each user action on it to ProfileDetailsPresenter, which Moxy
 * injects into the presenter field. Taps on the change-password and deactivate-account rows and on
 * the edit menu item go only to the presenter. The ProfileDetailsView methods here are the way
 * back: the presenter fills the fields from a ProfileRealm, opens the change-password or edit
 * screens, or shows the deactivation dialog.
 */
package com.gallerix.tasker_new.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.AvatarBadgeRealm
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.presenter.ProfileDetailsPresenter
import com.gallerix.tasker_new.utils.displayFullName
import com.gallerix.tasker_new.utils.displayPhoneNumber
import com.gallerix.tasker_new.utils.getAvatarPlaceholder
import com.gallerix.tasker_new.utils.getGenderResId
import com.gallerix.tasker_new.utils.inInversedDateFormat
import com.gallerix.tasker_new.utils.parseServerDate
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.ProfileDetailsView

import kotlinx.android.synthetic.main.activity_profile_details.*

import moxy.presenter.InjectPresenter

class ProfileDetailsActivity: BaseActivityView(), ProfileDetailsView {

    /**
     * Moxy fills this through the presenter binder rather than this class creating it. Being
     * lateinit, reading it before binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    override lateinit var presenter: ProfileDetailsPresenter

    override fun getLayoutResID() = R.layout.activity_profile_details

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_profile)
        showBackButton()
        setOnClickListener()
    }

    private fun setOnClickListener() {
        itemChangePassword.setOnClickListener {
            presenter.onChangePasswordClick()
        }
        itemDeactivateAccount.setOnClickListener {
            presenter.onDeactivateAccountClick()
        }
    }

    override fun openChangePasswordScreen() {
        startActivity(RestorePasswordActivity.createIntentForChange(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile_details,menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the edit item is handled here. Every selection, handled or not, still falls through to
     * the base implementation, whose return value is what the system gets.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemMenuEdit -> {
                presenter.onEditProfileClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupProfileInfo(profile: ProfileRealm) {
        setupAvatarBadge(profile.avatarBadge)
        tvTitle.text = displayFullName(profile.firstName, profile.lastName)
        tvSex.text = getString(getGenderResId(profile.gender))
        tvEmail.text = profile.email
        tvPhoneNumber.text = displayPhoneNumber(profile.phoneNumber)
        // When parseServerDate returns null, the field is set to empty text instead of showing
        // anything for the date.
        tvDateOfBird.text = parseServerDate(profile.dateOfBirth)?.inInversedDateFormat() ?: ""
        tvMoreInfo.text = profile.infoAboutUser
        // The avatar URL may be null when the profile has no avatar. The same gender-based
        // placeholder is used while loading and on error, so a missing or failing avatar falls
        // back to it.
        Glide.with(this)
            .load(profile.avatar?.url)
            .apply(RequestOptions()
                .placeholder(getAvatarPlaceholder(profile.gender))
                .error(getAvatarPlaceholder(profile.gender)))
            .into(ivAvatar)
    }

    override fun openDeactivateAccountConfirmationDialog() {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_account_deactivation, null)
        val dialog = AlertDialog.Builder(this, R.style.AppThemeDialog)
            .setView(dialogView)
            .create()
        // A transparent window background lets the inflated layout draw its own shape in place of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.gravity = Gravity.CENTER
        dialog.show()
        // OK hands the confirmation to the presenter, and Cancel dismisses the dialog.
        dialogView.findViewById<FloatingActionButton>(R.id.btnOk).setOnClickListener {
            presenter.onDeactivateAccountConfirmed()
        }
        dialogView.findViewById<FloatingActionButton>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun openEditProfileScreen() {
        startActivity(PersonalInfoActivity.createInstance(this, true))
    }

    /**
     * Shows the badge label only when a badge exists, and then tints it with the badge color and
     * sets its title. The color string must be in a form Color.parseColor accepts, such as
     * #RRGGBB, or that call throws IllegalArgumentException.
     */
    private fun setupAvatarBadge(badge: AvatarBadgeRealm? = null) {
        tvEliteTasker.visibleIf(badge != null)
        badge?.let {
            tvEliteTasker.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.color))
            tvEliteTasker.text = badge.title
        }
    }
}
