/*
 * Provides a shared base for the app's screens. It builds on Moxy's MvpAppCompatActivity and
 * implements BaseView, so a presenter can drive progress screens, toasts, alerts, error views and
 * navigation. onCreate first applies the stored language, then sets the layout and hands off to
 * the subclass's setupView, and finally wires the optional title and back views. Resume and pause
 * are forwarded to the presenter that each subclass supplies. The class also offers helpers for
 * showing the back button, asking for storage and notification permissions, starting Play in-app
 * updates, and showing a remote-config update dialog.
 */
package com.gallerix.tasker_new.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.logger.tryLogToFile
import com.gallerix.tasker_new.model.dto.RemoteUpdateResponse
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.utils.LocaleHelper
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.view.BaseView
import java.util.Locale
import moxy.MvpAppCompatActivity
import org.jetbrains.anko.toast

/**
 * Subclasses either pass a layout resource here or override getLayoutResID; when both are given,
 * the constructor value wins.
 */
abstract class BaseActivityView(private val layout: Int? = null) : MvpAppCompatActivity(), BaseView {

    companion object {
        const val TAG_LIFECYCLE = "Lifecycle"
        const val PERMISSION_ACCESS_EXTERNAL_STORAGE_REQUEST_CODE = 4212
    }

    /**
     * Each subclass supplies its presenter; onResume, onPause and the new-auth dialog call it, so
     * it must be ready by the first onResume.
     */
    abstract val presenter: BasePresenter<out BaseView>

    /**
     * Built on first use in checkGoogleUpdate, so screens that never check for updates never
     * create a manager.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Stays empty until onCreate reads the loading label, so a no-argument showProgress before
     * that point shows an empty message.
     */
    private var DEFAULT_LOADING_MESSAGE = ""

    /**
     * Wraps the incoming context with the locale from LocaleHelper before any resources are
     * resolved for this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.configurationContext(newBase))

    }


    /**
     * loadLanguage runs before super.onCreate so the resources configuration already holds the
     * chosen locale when the superclass and layout inflation read strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        loadLanguage()
        super.onCreate(savedInstanceState)



        DEFAULT_LOADING_MESSAGE = getString(R.string.label_loading)

        // Falls back from the constructor layout to getLayoutResID and then to 0.
        setContentView(layout ?: getLayoutResID() ?: 0)

        // Runs after the layout is set, so subclasses can find their views; the title and
        // back-view wiring below happens only after setupView returns.
        setupView(savedInstanceState)

        // Layouts need not include a title or back view; each one is looked up by id and skipped
        // when it is absent.
        val activity_title = findViewById<TextView>(R.id.activity_title)
        if (activity_title != null)
        {
            activity_title.text = title;
        }

        val go_back = findViewById<ImageView>(R.id.go_back);
        if (go_back != null)
        {
            go_back.setOnClickListener{
                onBackPressed()
            }
        }

        // Logs the concrete subclass name, for example a screen's own class name rather than
        // BaseActivityView.
        Log.d("CurrentPageName", this::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()

         presenter.onResume()
    }

    override fun onPause() {
        super.onPause()

        presenter.onPause()
    }

    /**
     * The toolbar's up arrow behaves like the system back action; every other item is passed to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The default of null means a subclass must pass the constructor layout unless it overrides
     * this.
     */
    open fun getLayoutResID(): Int? {
        return null
    }

    abstract fun setupView(savedInstanceState: Bundle?)

    /**
     * Uses the label captured in onCreate; the other overloads set their own message on the same
     * progressView.
     */
    override fun showProgress() {


        progressView.message = DEFAULT_LOADING_MESSAGE
        progressView.updateVisibility(supportFragmentManager, true)
    }
    override fun showProgress(message: String) {
        progressView.message = message
        progressView.updateVisibility(supportFragmentManager, true)
    }
    override fun showProgress(textResId: Int) {
        showProgress(message = getString(textResId))
    }
    /**
     * One CustomProgressScreen per activity, created along with the instance, so every show and
     * hide call toggles the same screen through supportFragmentManager.
     */
    private var progressView = CustomProgressScreen()
    override fun hideProgress() {
        progressView.updateVisibility(supportFragmentManager, false)
    }

    /**
     * Both this and hideErrorLoadView do nothing when the current layout has no errorLoadView.
     */
    override fun showErrorLoadView() {
        findViewById<ConstraintLayout>(R.id.errorLoadView)?.visible()
    }

    override fun hideErrorLoadView() {
        findViewById<ConstraintLayout>(R.id.errorLoadView)?.gone()
    }

    override fun toastShort(msg: String) {
        toast(msg)
    }

    override fun toastShort(resId: Int) {
        toast(resId)
    }

    override fun toastLong(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun toastLong(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; its only button, OK, just dismisses
     * it, and a null title leaves the title empty.
     */
    override fun alertError(title: String?, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.dialog_btn_ok),
                { _: DialogInterface, _: Int -> })
        builder.show()
    }

    /**
     * Anchored to the activity content view; its Settings action opens the system wireless
     * settings.
     */
    override fun showNoInternetConnectionError() {
        val snackbar = Snackbar.make(this.window.decorView.findViewById<View>(android.R.id.content),
                R.string.msg_error_no_internet_connection, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings) { _ -> showInternetSettingsScreen() }
        snackbar.show()
    }

    /**
     * The only way out of this dialog is OK, which hands control to the presenter's
     * onConfirmNewAuthOnOtherDevice.
     */
    override fun showNewAuthOnOtherDeviceAlert() {
        val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.msg_new_auth_on_other_device)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_btn_ok) { _, _ ->
                    presenter.onConfirmNewAuthOnOtherDevice()
                }
                .create()
        dialog.show()
    }

    override fun openCreateReviewScreen(orderId: Int) {
        startActivity(ReviewActivity.createIntent(this, orderId, "create_review"))
    }



    /**
     * Starts SplashActivity on top; this activity is not finished here.
     */
    override fun openSplashScreenInNewFlow() {
        startActivity(SplashActivity.createIntent(this))
    }

    private fun showInternetSettingsScreen() {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        startActivity(intent)
    }

    /**
     * Both back-button helpers do nothing when no support action bar is set.
     */
    fun hideBackButton() {
        supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }
    }

    fun showBackButton() {
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Requests both storage permissions together when either one is missing; the answer arrives in
     * onRequestPermissionsResult under request code 4212.
     */
    fun requestAccessExternalStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSION_ACCESS_EXTERNAL_STORAGE_REQUEST_CODE)
        }
    }

    /* lifecycle */
    private fun logToFile(tag: String = TAG_LIFECYCLE, methodName: String) {
        tryLogToFile(tag, null, "$localClassName -> $methodName")
    }
    /**
     * For the storage request, both permissions count as granted only when at least two results
     * come back and indexes 0 and 1 both equal PERMISSION_GRANTED, following the write-then-read
     * order used in the request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_ACCESS_EXTERNAL_STORAGE_REQUEST_CODE -> {
                if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }
    /**
     * Reads "language" from the default preferences, falling back to "ka" when it is missing or
     * null. For example, a stored "en" makes Locale("en") the JVM default and the locale of this
     * activity's resources.
     */
    private fun loadLanguage() {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val curLangKey = sp.getString("language", "ka") ?: "ka"

        Log.d("APP_LANGUAGE_IS", curLangKey)

        val locale = Locale(curLangKey)
        Locale.setDefault(locale)

        val configurations = resources.configuration
        configurations.setLocale(locale)
        resources.updateConfiguration(configurations, resources.displayMetrics)
    }
    /**
     * Asks Play Core for update info asynchronously. If an update is available and immediate mode
     * is allowed, it shows a toast and starts the immediate flow; if an immediate update is
     * already in progress, it resumes the flow without a toast.
     */
    fun checkGoogleUpdate(){
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                val message = getString(R.string.update_available)
                toast(message)

                startUpdateFlow(appUpdateInfo)
            }
            else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo)
            }
        }
    }
    /**
     * Launches the flow in immediate mode, with this activity receiving the result under the given
     * request code.
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 10000001)
    }

    /**
     * Called with the remote config; no dialog is shown when REMOTE_VERSION_NAME is null.
     */
    override fun onUpdateAvailable(remoteConfig: RemoteUpdateResponse) {

        var needToUpdate = if (remoteConfig.REMOTE_VERSION_NAME  != null){
            // The dialog appears only when REMOTE_VERSION_NAME parses to an integer above 252:
            // "253" shows it, "252" does not. A non-numeric value does not show it.
            remoteConfig.REMOTE_VERSION_NAME.toIntOrNull()?.let { 252 < it } ?: false
        } else false


        if (needToUpdate){

            // The dialog cannot be dismissed by back or outside touch, and its only button opens
            // REDIRECT_URL.
            val alert = androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_available))
                .setMessage(getString(R.string.update_available_text))
                .setPositiveButton(getString(R.string.dialog_btn_ok)) {_, _ ->

                    val location = Uri.parse(Uri.decode(Uri.encode(remoteConfig.REDIRECT_URL, "UTF-8")))


                    // The first constructor argument is an action string, and the next line
                    // replaces it, so the intent is sent as ACTION_VIEW on the parsed URI.
                    val intent = Intent(Intent.CATEGORY_BROWSABLE, location)

                    intent.action = Intent.ACTION_VIEW;

                    startActivity(intent)
                }
                .setCancelable(false)
                .create()

            alert.show()
        }

    }
    /**
     * Does nothing below API 33; on 33 and above it returns early when the checked permission is
     * already granted.
     */
    fun requestPostNotificationsPermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val checkPermission = ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_NOTIFICATION_POLICY
            )

            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                //granted
                return
            } else {

                //notGranted

                val requestPermissionLauncher =
                    registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { _: Boolean ->
                    }

                // The launcher is registered inside this call, and its callback ignores the
                // granted flag, so the outcome is not acted on here.
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
