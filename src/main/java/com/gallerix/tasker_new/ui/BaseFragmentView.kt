/*
 * Base for Moxy fragments that implement BaseView. It inflates the subclass layout, calls
 * setupView once the view exists, and forwards resume and pause to the presenter. Each lifecycle
 * callback writes an entry through tryLogToFile under the tag "Lifecycle". Its feedback calls
 * mirror the dialog base, but progress goes through CustomProgressScreen.updateVisibility on the
 * child fragment manager, and the snackbar uses the activity's content view. The default loading
 * text is read in onCreate, so the parameterless showProgress depends on onCreate having run.
 */
package com.gallerix.tasker_new.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.logger.tryLogToFile
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.view.BaseView
import moxy.MvpAppCompatFragment
import org.jetbrains.anko.toast

abstract class BaseFragmentView : MvpAppCompatFragment(), BaseView {

    /**
     * Filled from R.string.label_loading in onCreate, and used by showProgress when no message is
     * given.
     */
    private var DEFAULT_LOADING_MESSAGE = ""

    abstract fun getLayoutResID(): Int
    abstract fun setupView(savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        // Each lifecycle override calls super before logging, so the entry is written after the
        // framework step has finished.
        super.onAttach(context)
        logToFile(methodName = "onAttach")
    }

    abstract val presenter: BasePresenter<out BaseView>

    override fun alertError(title: String?, message: String) {
        // requireActivity throws if the fragment is detached.
        val adb = AlertDialog.Builder(requireActivity())
        // The user must press OK to dismiss it. The empty handler means OK only closes the alert.
        adb.setCancelable(false)
        adb.setTitle(title)
        adb.setMessage(message)
        adb.setPositiveButton(getString(R.string.dialog_btn_ok)) { dialog, id -> }
        adb.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logToFile(methodName = "onCreate")
        // Read here because getString needs the fragment to be attached to a context.
        DEFAULT_LOADING_MESSAGE = getString(R.string.label_loading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logToFile(methodName = "onCreateView")
        // A Logcat debug line with the runtime class name, so the concrete subclass is what
        // appears.
        Log.d("CURRENT_FRAGMENT_NAME", this.javaClass.simpleName)

        return inflater.inflate(getLayoutResID(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logToFile(methodName = "onViewCreated")
        // setupView gets only the saved state. The inflated view is already attached to the
        // fragment at this point.
        setupView(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logToFile(methodName = "onActivityCreated")
    }

    override fun onStart() {
        super.onStart()
        logToFile(methodName = "onStart")
    }

    override fun onResume() {
        super.onResume()
        // Unlike the dialog base, the presenter is told after super.onResume, and onPause likewise
        // runs after super.onPause.
        presenter.onResume()
        logToFile(methodName = "onResume")
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        logToFile(methodName = "onPause")
    }

    override fun onStop() {
        super.onStop()
        logToFile(methodName = "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logToFile(methodName = "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        logToFile(methodName = "onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
        logToFile(methodName = "onDetach")
    }

    /**
     * One instance per fragment. Its message is set before each show, and visibility is switched
     * with true or false.
     */
    private var progressView = CustomProgressScreen()

    override fun showProgress() {
        progressView.message = DEFAULT_LOADING_MESSAGE
        // Uses childFragmentManager, so the progress screen is scoped to this fragment.
        progressView.updateVisibility(childFragmentManager, true)
    }

    override fun showProgress(message: String) {
        progressView.message = message
        progressView.updateVisibility(childFragmentManager, true)
    }

    override fun showProgress(textResId: Int) {
        // Resolves the resource to text and reuses the String overload.
        showProgress(getString(textResId))
    }

    override fun hideProgress() {
        // Hides the progress screen through the same manager and instance used to show it.
        progressView.updateVisibility(childFragmentManager, false)
    }

    override fun openSplashScreenInNewFlow() {}

    override fun showErrorLoadView() {
        // requireView throws before the view exists or after it is destroyed. If the layout has no
        // view with this id, nothing changes.
        requireView().findViewById<ConstraintLayout>(R.id.errorLoadView)?.visible()
    }

    override fun hideErrorLoadView() {
        requireView().findViewById<ConstraintLayout>(R.id.errorLoadView)?.gone()
    }

    override fun toastShort(msg: String) {
        // Toasts are skipped while the fragment has no activity.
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
        // This early return keeps the requireActivity call below from throwing when the fragment
        // is detached.
        if (activity == null) return
        Snackbar.make(
            requireActivity().window.decorView.findViewById(android.R.id.content),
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

    /**
     * The message uses the runtime class name, e.g. "com.gallerix.tasker_new.ui.SomeFragment->
     * onStart" under the default tag "Lifecycle".
     */
    private fun logToFile(tag: String = "Lifecycle", methodName: String) = tryLogToFile(tag, null, "${javaClass.name}-> $methodName")

}
