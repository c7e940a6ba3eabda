/*
 * Shows the first restore step. The phone field and the continue button feed
 * RestorePasswordPhonePresenter. The presenter answers with a short toast for an empty number, or
 * with openNextStage, which passes the phone and session to the host activity's navigator for the
 * code step. The navigator comes from the context in onAttach, so the host must implement
 * RestorePasswordNavigator.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.os.Bundle
import com.google.android.material.textfield.TextInputEditText
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.RestorePasswordNavigator
import com.gallerix.tasker_new.presenter.RestorePasswordPhonePresenter
import com.gallerix.tasker_new.utils.initWithTextChangedListener
import com.gallerix.tasker_new.view.RestorePasswordPhoneView
import moxy.presenter.InjectPresenter
import android.widget.TextView

class RestorePasswordPhoneFragment : BaseFragmentView(), RestorePasswordPhoneView {

    @InjectPresenter
    override lateinit var presenter: RestorePasswordPhonePresenter

    /**
     * Assigned in onAttach; calling openNextStage before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var restoreNavigator: RestorePasswordNavigator

    override fun getLayoutResID() = R.layout.fragment_password_restore_phone

    override fun setupView(savedInstanceState: Bundle?) {
        // Every edit of the number is passed to onPhoneChanged.
        requireView().findViewById<TextInputEditText>(R.id.etPhoneNumber).initWithTextChangedListener { presenter.onPhoneChanged(it) }
        requireView().findViewById<TextView>(R.id.btnContinue).setOnClickListener {
            presenter.onContinueClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        restoreNavigator = context as RestorePasswordNavigator
    }

    override fun showEmptyPhoneError() {
        toastShort(R.string.auth_error_empty_phone_number)
    }

    override fun openNextStage(phone: String, session: String) {
        restoreNavigator.toCodeVerification(phone, session)
    }


}
