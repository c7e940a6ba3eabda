/*
 * Shows the code-entry step of password restore. createInstance packs the phone and an optional
 * session into the fragment's arguments, and providePresenter reads them back to build the
 * presenter. setupView forwards each code edit and each resend tap to that presenter. The
 * presenter calls back setupPhone to fill the description, and goToNextStage to hand the session
 * to the host activity through the navigator captured in onAttach.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.custom_view.PinEntryEditText
import com.gallerix.tasker_new.interfaces.RestorePasswordNavigator
import com.gallerix.tasker_new.presenter.RestorePasswordCodeVerificationPresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.view.PasswordRestoreCodeVerificationView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RestorePasswordCodeVerificationFragment : BaseFragmentView(),
        PasswordRestoreCodeVerificationView {

    companion object {
        fun createInstance(phone: String, session: String? = null): RestorePasswordCodeVerificationFragment {
            val fragment = RestorePasswordCodeVerificationFragment()

            val args = Bundle()
            args.putString("phone", phone)
            // putSerializable accepts null, so a missing session is stored as null and is read
            // back as null in providePresenter.
            args.putSerializable("session", session)
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    override lateinit var presenter: RestorePasswordCodeVerificationPresenter

    @ProvidePresenter
    fun providePresenter(): RestorePasswordCodeVerificationPresenter  {
        // If there are no arguments, the presenter gets an empty phone instead of a crash.
        val phone = arguments?.getString("phone") ?: ""
        val session = arguments?.getSerializable("session") as String?
       return RestorePasswordCodeVerificationPresenter(phone, session)
    }

    /**
     * Set in onAttach; calling goToNextStage before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var restoreNavigator: RestorePasswordNavigator

    override fun getLayoutResID() = R.layout.fragment_password_restore_code_verification

    override fun setupView(savedInstanceState: Bundle?) {
        requireView().findViewById<PinEntryEditText>(R.id.codeLayout).afterTextChanged { presenter.onCodeChanged(it) }
        requireView().findViewById<TextView>(R.id.btnResendCode).setOnClickListener {
            presenter.onResendClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement RestorePasswordNavigator, or this cast throws
        // ClassCastException during attach.
        restoreNavigator = context as RestorePasswordNavigator
    }

    override fun setupPhone(phone: String) {
        // The phone is formatted into the msg_code_sent string so the user sees where the code was
        // sent.
        requireView().findViewById<TextView>(R.id.labelDesc)
                .text = getString(R.string.msg_code_sent, phone)
    }

    override fun goToNextStage(session: String) {
        restoreNavigator.toFinishStage(session)
    }

}
