/*
 * Shows the final restore step, where the user types a new password and repeats it. The session
 * from createInstance's arguments feeds the presenter, and setupView forwards both text fields and
 * the change tap to it. The presenter answers through the view methods: a short toast for an empty
 * or mismatched password, or a dialog that cannot be cancelled and whose button closes the whole
 * host activity.
 */
package com.gallerix.tasker_new.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.RestorePasswordNewPasswordPresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.view.RestorePasswordNewPasswordView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RestorePasswordNewPasswordFragment : BaseFragmentView(), RestorePasswordNewPasswordView {

    @InjectPresenter
    override lateinit var presenter: RestorePasswordNewPasswordPresenter

    @ProvidePresenter
    fun providePresenter(): RestorePasswordNewPasswordPresenter {
        // If there are no arguments, the presenter gets an empty session.
        val session = arguments?.getString("session") ?: ""
        return RestorePasswordNewPasswordPresenter(session)
    }

    override fun getLayoutResID() = R.layout.fragment_password_restore_new_password

    override fun setupView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextInputEditText>(R.id.etNewPassword).afterTextChanged { presenter.onPasswordChanged(it) }
        requireView().findViewById<TextInputEditText>(R.id.etRepeatNewPassword).afterTextChanged { presenter.setRepeatPassword(it) }
        requireView().findViewById<TextView>(R.id.btnChange).setOnClickListener {
            presenter.onChangeClick()
        }
    }

    /**
     * Both validation errors are shown as short toasts built from string resources.
     */
    override fun showEmptyPasswordError() = toastShort(R.string.auth_error_empty_password)

    override fun showPasswordsDontMatchError() = toastShort(R.string.auth_error_passwords_dont_match)

    override fun showSuccessPasswordChangedMsg() {
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())


        // Inflated with no parent, because the dialog, not a view group, hosts this layout.
        val dialogView: View = inflater.inflate(R.layout.dialog_password_changed, null)

        // Not cancelable, so the back key and outside taps do not close it; in this code only the
        // button handler below dismisses it.
        val passwordChangedDialog: AlertDialog = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
                .setCancelable(false)
                .setView(dialogView)
                .create()

        // The transparent window background lets the dialog layout's own background show in place
        // of the default dialog frame.
        passwordChangedDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        val wlp: WindowManager.LayoutParams? = passwordChangedDialog.window?.attributes
        wlp?.gravity = Gravity.CENTER

        passwordChangedDialog.show()

        // The button is looked up as nullable. Tapping it dismisses the dialog and then finishes
        // the host activity, which ends the restore flow.
        val btnToProfile: FloatingActionButton? = dialogView.findViewById(R.id.btnToProfile)
        btnToProfile?.setOnClickListener {
            passwordChangedDialog.dismiss()
            activity?.finish()
        }
    }

    companion object {

        /**
         * The session given here is the one providePresenter reads back from the arguments.
         */
        fun createInstance(session: String): RestorePasswordNewPasswordFragment {
            val fragment = RestorePasswordNewPasswordFragment()

            val args = Bundle()
            args.putString("session", session)
            fragment.arguments = args
            return fragment
        }
    }
}
