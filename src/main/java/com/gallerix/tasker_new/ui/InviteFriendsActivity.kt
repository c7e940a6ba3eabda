/*
 * Shows the user's referral code and lets them copy it or share it. The presenter sends the code
 * through setupReferralCode. After the share button calls onShareClick, the presenter calls
 * showSharingDialog with the user's name and the code, and these fill a plain-text share intent.
 */
package com.gallerix.tasker_new.ui

import android.content.Intent
import android.os.Bundle

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.InviteFriendsPresenter
import com.gallerix.tasker_new.utils.copyToClipboard
import com.gallerix.tasker_new.view.InviteFriendsView

import kotlinx.android.synthetic.main.activity_invite_friends.*

import moxy.presenter.InjectPresenter

class InviteFriendsActivity : BaseActivityView(), InviteFriendsView {

    @InjectPresenter
    override lateinit var presenter: InviteFriendsPresenter

    override fun getLayoutResID() = R.layout.activity_invite_friends

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_invite_friends)
        showBackButton()

        btnShare.setOnClickListener {
            presenter.onShareClick()
        }
    }

    override fun setupReferralCode(referralCode: String) {
        etReferralCode.text = referralCode
        // A tap copies the same string that was shown, and each call to setupReferralCode replaces
        // the previous listener.
        etReferralCode.setOnClickListener {
            copyToClipboard(referralCode)
        }
    }

    override fun showSharingDialog(fullname: String, referralCode: String) {
        // The ACTION_SEND intent has no target app, so the system picks a handler. The empty
        // EXTRA_EMAIL array leaves the recipients blank, and both string resources take the name,
        // with the message also taking the code.
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_EMAIL, arrayOf<String>())
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.theme_share_refferal_code, fullname))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_share_referral_code, fullname, referralCode))
            type = "text/plain"
        }

        startActivity(intent)
    }
}
