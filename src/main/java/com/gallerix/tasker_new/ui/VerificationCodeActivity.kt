/*
 * Lets the user type a verification code and hands each edit to VerificationCodePresenter. The
 * presenter answers through setupDescInfo, showVerificationProgress and
 * openTermsAndConditionsScreen. createInstance packs the session, the code and an optional
 * profile, and providePresenter reads them back to build the presenter.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.gallerix.tasker_new.presenter.VerificationCodePresenter
import com.gallerix.tasker_new.utils.logEvent
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.view.VerificationCodeView

import kotlinx.android.synthetic.main.activity_verification_code.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class VerificationCodeActivity : BaseActivityView(), VerificationCodeView {

  @InjectPresenter override lateinit var presenter: VerificationCodePresenter

  @ProvidePresenter
  fun providePresenter(): VerificationCodePresenter {
    // session and code are required, and a missing one throws here through !!. profile becomes
    // null when it is absent or not a TempProfile.
    return VerificationCodePresenter(
      intent.getStringExtra("session")!!,
      intent.getStringExtra("code")!!,
      intent.getSerializableExtra("profile") as? TempProfile
    )
  }

  override fun getLayoutResID(): Int? = R.layout.activity_verification_code

  override fun setupView(savedInstanceState: Bundle?) {
    setTitle(getString(R.string.screen_title_verification))
    logEvent(this, "onboarding_completed")
    showBackButton()
    setupCodeListener()
    btnResendCode.setOnClickListener { presenter.onResendCodeClick() }
  }

  override fun setupDescInfo(profile: TempProfile) {
    // The name variant is used only for a non-empty name; a null or empty name falls back to the
    // phone-only message.
    labelDesc.text = if (!profile.name.isNullOrEmpty())
      getString(R.string.msg_code_sent_with_name, profile.name, profile.phoneNumber) else
      getString(R.string.msg_code_sent, profile.phoneNumber)
  }

  override fun showVerificationProgress() {
    showProgress(R.string.verifying)
  }

  override fun openTermsAndConditionsScreen(session: String) {
    startActivity(TermsAndConditionsActivity.createIntent(this, session))
    // Finishing removes this screen from the back stack, so Back from the terms screen does not
    // return to code entry.
    finish()
  }

  private fun setupCodeListener() {
    codeLayout.afterTextChanged {
      // Every text change is forwarded, so the presenter decides when the code is complete.
      presenter.onCodeChanged(it)
    }
  }

  companion object {
    fun createInstance(context: Context, session: String, code: String, profile: TempProfile?) =
      Intent(context, VerificationCodeActivity::class.java).apply {
        putExtra("session", session)
        putExtra("code", code)
        putExtra("profile", profile)
      }
  }
}
