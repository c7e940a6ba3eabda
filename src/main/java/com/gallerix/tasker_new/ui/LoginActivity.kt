/*
 * Login screen that passes user actions to the presenter and carries out its view commands:
 * opening the sign-up, account-creation and password-restore screens, showing field errors,
 * progress and alerts. Each edit to the phone or password field clears that field's error before
 * the presenter sees it. Google and Facebook sign-in both run through other activities whose
 * results come back in onActivityResult. So the Google client must be built in onCreate, and the
 * Facebook callback manager in setupView, before either login starts.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.profile.TempProfile
import com.gallerix.tasker_new.presenter.LoginPresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.utils.clearError
import com.gallerix.tasker_new.utils.initWithTextChangedListener
import com.gallerix.tasker_new.view.LoginView
import moxy.presenter.InjectPresenter
import org.jetbrains.anko.alert

class LoginActivity : BaseActivityView(R.layout.activity_login), LoginView {

    companion object {
        /**
         * Tags the Google sign-in launch so onActivityResult can tell its result apart from the
         * Facebook results that arrive through the same method.
         */
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 12
    }

    @InjectPresenter
    override lateinit var presenter: LoginPresenter

    /**
     * Created in setupFacebookButton and null until then, which is why onActivityResult reaches it
     * with a safe call.
     */
    private var callbackManager: CallbackManager? = null
    private lateinit var googleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        checkGoogleUpdate()
        // Panning keeps the focused field visible above the keyboard without resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        super.onCreate(savedInstanceState)
        // Builds googleSignInClient, which tryToLoginViaGoogle reads; starting a Google login
        // before this runs would hit an uninitialized lateinit.
        configureGoogleSignIn()
        requestPermissionsForAppendLogsToFile()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setupFacebookButton()

        findViewById<FrameLayout>(R.id.btnGoogle).setOnClickListener { presenter.onGoogleLoginClick() }
        findViewById<TextView>(R.id.btnSignUp).setOnClickListener {
            // Both field errors are cleared first so that the presenter's next validation starts
            // from a clean form.
            clearErrors()
            presenter.onSignUpClick()
        }
        findViewById<TextView>(R.id.btnLogin).setOnClickListener {
            clearErrors()
            presenter.onLoginClick()
        }
        findViewById<TextView>(R.id.resetPassword).setOnClickListener { presenter.onForgotPasswordClick() }

        // Each edit removes only this field's error and hands the new text to the presenter; the
        // password field below does the same through afterTextChanged.
        findViewById<TextInputEditText>(R.id.etPhoneNumber).initWithTextChangedListener {
            clearPhoneNumberError()
            presenter.onPhoneNumberChanged(it)
        }
        findViewById<TextInputEditText>(R.id.etPassword).afterTextChanged {
            clearPasswordError()
            presenter.onPasswordChanged(it)
        }
    }

    override fun openSignUpScreen() {
        startActivity(Intent(this, CreateAccountActivity::class.java))
    }

    override fun showEmptyPhoneNumberError() {
        findViewById<TextInputEditText>(R.id.etPhoneNumber).error =
                getText(R.string.auth_error_empty_phone_number)
    }

    override fun showInvalidPhoneNumberError() {
        findViewById<TextInputEditText>(R.id.etPhoneNumber).error =
                getText(R.string.auth_error_invalid_phone_number)
    }

    /**
     * Phone errors are set on the edit text but password errors on its TextInputLayout, so the
     * clear methods below must target those same views.
     */
    override fun showEmptyPasswordError() {
        findViewById<TextInputLayout>(R.id.layoutPassword).error =
                getText(R.string.auth_error_empty_password)
    }

    override fun showInvalidPasswordError() {
        findViewById<TextInputLayout>(R.id.layoutPassword).error =
                getText(R.string.auth_error_invalid_password)
    }

    override fun showLoginProgress() {
        showProgress(R.string.auth_progress_msg_login)
    }

    override fun openAccountCreationScreen(profile: TempProfile, signUpMode: String, socialAccessToken: String) {
       // Hands the profile, sign-up mode and social access token to CreateAccountActivity through
       // its createInstance intent.
       startActivity(CreateAccountActivity.createInstance(this, profile, signUpMode, socialAccessToken))
    }

    override fun showDeviceProtectedAlert(componentName: ComponentName) {
        val intent = Intent()
        intent.component = componentName
        // The component is resolved first, and the alert is shown only when some activity matches.
        // On a device without that screen nothing appears, and the button can never start a
        // missing activity.
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (list.size > 0) {
            alert(getString(R.string.msg_set_app_protected), getString(R.string.msg_title_set_app_protected)) {
                positiveButton(getString(R.string.btn_go_protected)) {
                    startActivity(intent)
                }
            }.show()
        }
    }

    override fun openPhoneInfoDialog() {
        alert {
            setMessageResource(R.string.msg_phone_info)
            positiveButton(android.R.string.ok) {}
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result carrying the Google request code reaches the presenter; a
        // cancelled Google sign-in is dropped here without any message.
        if (resultCode == Activity.RESULT_OK && requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            presenter.handleGoogleSignInResult(task)
        }

        // Every result, the Google one included, is also offered to the Facebook callback manager,
        // which acts only on its own request codes.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun tryToLoginViaGoogle() {
        // The intent comes from the client built in configureGoogleSignIn, and its result returns
        // under GOOGLE_SIGN_IN_REQUEST_CODE.
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
    }

    override fun openRestorePasswordScreen() {
        val intent = RestorePasswordActivity.createIntentForRestore(this)
        startActivity(intent)
    }

    //PRIVATE METHODS
    private fun clearErrors() {
        clearPhoneNumberError()
        clearPasswordError()
    }

    private fun clearPhoneNumberError() {
        findViewById<TextInputEditText>(R.id.etPhoneNumber).error = null
    }

    private fun clearPasswordError() {
        findViewById<TextInputLayout>(R.id.layoutPassword).clearError()
    }

    private fun setupFacebookButton() {
        // Created in code and not attached to the layout; it holds the email read permission and
        // the callback registration.
        val facebookLoginButton = LoginButton(this)
        // Stored in the field so that onActivityResult can route Facebook results to the callback
        // registered below.
        callbackManager = CallbackManager.Factory.create()
        facebookLoginButton.setReadPermissions("email")
        // Each of the three outcomes maps to one presenter call; the exception details are not
        // passed on.
        facebookLoginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                presenter.onFbLoginSuccess(result)
            }

            override fun onCancel() {
                presenter.onFbLoginCancel()
            }

            override fun onError(error: FacebookException) {
                presenter.onFbLoginError()
            }
        })

        // The hidden Facebook button is triggered by the custom layout button
        findViewById<FrameLayout>(R.id.btnFacebook).setOnClickListener { facebookLoginButton.performClick() }
    }

    private fun configureGoogleSignIn() {
        // requestIdToken with the server client id asks Google for an ID token meant for that
        // backend, along with the email. Both reach the presenter through the signed-in account
        // task.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    private fun requestPermissionsForAppendLogsToFile() {
    }
}
