/*
 * Base for Moxy dialog fragments that implement BaseView. It inflates the subclass layout, passes
 * the inflated view to setupView, and forwards resume and pause to the presenter. It also supplies
 * the view's feedback calls: alerts, toasts, a progress screen, an error-load panel and a
 * no-internet snackbar. Subclasses must supply the layout id, setupView and the presenter.
 */
package com.gallerix.tasker_new.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.view.BaseView
import moxy.MvpAppCompatDialogFragment
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

abstract class BaseDialogView : MvpAppCompatDialogFragment(), BaseView {

    private var DEFAULT_LOADING_MESSAGE = ""
    /**
     * One progress screen serves the whole dialog: every showProgress variant sets its message and
     * shows it, and hideProgress dismisses it.
     */
    private val progressView = CustomProgressScreen()

    abstract fun getLayoutResID(): Int
    abstract fun setupView(view: View, savedInstanceState: Bundle?)

    /**
     * Receives onResume, onPause and the new-auth confirmation from this class.
     */
    abstract val presenter: BasePresenter<out BaseView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutResID(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation, so subclasses can look up child views in the passed view.
        setupView(view, savedInstanceState)
    }

    override fun alertError(title: String?, message: String) {
        requireContext().alert {
            // A null title is replaced so the builder always gets a String.
            this.title = title ?: ""
            this.message = message
            // The empty handler means OK only closes the alert.
            positiveButton(getString(R.string.dialog_btn_ok)) {}
        }.show()
    }

    override fun onResume() {
        // The presenter is told before the superclass's onResume runs, and onPause below follows
        // the same order.
        presenter.onResume()
        super.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun showProgress() {
        progressView.message = DEFAULT_LOADING_MESSAGE
        // Shown through the activity's fragment manager, so the progress screen is managed by the
        // activity rather than by this dialog.
        progressView.show(activity!!.supportFragmentManager, null)
    }

    override fun showProgress(message: String) {
        progressView.message = message
        progressView.show(activity!!.supportFragmentManager, null)
    }

    override fun showProgress(textResId: Int) {
        // Resolves the resource to text and reuses the String overload.
        showProgress(getString(textResId))
    }

    override fun hideProgress() {
        // Any Throwable from dismiss is printed and swallowed, so hideProgress never passes an
        // error to its caller.
        try {
            progressView.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun openSplashScreenInNewFlow() {
    }

    override fun showErrorLoadView() {
        // requireView throws if there is no view yet. If the layout has no view with this id,
        // nothing changes.
        requireView().findViewById<ConstraintLayout>(R.id.errorLoadView)?.visible()
    }

    override fun hideErrorLoadView() {
        requireView().findViewById<ConstraintLayout>(R.id.errorLoadView)?.gone()
    }

    override fun toastShort(msg: String) {
        // Toasts are skipped while the dialog has no activity.
        activity?.toast(msg)
    }

    override fun toastShort(resId: Int) {
        activity?.toast(resId)
    }

    override fun toastLong(msg: String) {
        activity?.let { Toast.makeText(it, msg, Toast.LENGTH_LONG).show() }
    }

    override fun toastLong(resId: Int) {
        activity?.let { Toast.makeText(it, resId, Toast.LENGTH_LONG).show() }
    }

    override fun showNoInternetConnectionError() {
        // The snackbar is anchored to the content view of the dialog's own window.
        val view: View = dialog!!.window!!.decorView.findViewById(android.R.id.content)
        Snackbar.make(
            view,
            R.string.msg_error_no_internet_connection,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.settings) {
            // The action button opens the system wireless settings screen.
            showInternetSettingsScreen()
        }.show()
    }

    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {
        //do nothing
    }

    override fun openCreateReviewScreen(orderId: Int) {
        //do nothing
    }

    override fun showNewAuthOnOtherDeviceAlert() {
        // Not cancelable, so only OK closes it, and pressing OK reports back through
        // presenter.onConfirmNewAuthOnOtherDevice.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_new_auth_on_other_device)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_btn_ok) { dialog, which ->
                presenter.onConfirmNewAuthOnOtherDevice()
            }.show()
    }

    private fun showInternetSettingsScreen() {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }


}
