/*
 * Shows a registration checklist of five sections (personal info, payment, work tools, skills,
 * working areas), with the presenter deciding what happens on each tap. Row clicks go to the
 * presenter, which calls back open*Screen methods that start child screens for a result.
 * onActivityResult maps each request code back to the matching validate* call, and the presenter
 * then updates icons through the update*Icon methods. Back, logout and interview requests are also
 * routed through the presenter, which replies with dialogs or goBack. The presenter is built from
 * the "just_registered" extra, so launches should go through createInstance to set it.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.FillInformationPresenter
import com.gallerix.tasker_new.utils.FileUtil
import com.gallerix.tasker_new.view.FillInformationView
import kotlinx.android.synthetic.main.activity_fill_information.*
import kotlinx.android.synthetic.main.dialog_request_an_interview.view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import kotlin.math.max

class FillInformationActivity : BaseActivityView(), FillInformationView {

    companion object {
        /**
         * Writes the same "just_registered" key that providePresenter reads; both sides default to
         * false when it is absent.
         */
        fun createInstance(context: Context, isJustRegistered: Boolean = false) =
            Intent(context, FillInformationActivity::class.java).apply {
                putExtra("just_registered", isJustRegistered)
            }

        /**
         * Each code links one open*Screen call to its branch in onActivityResult. The values must
         * stay distinct, or a result would be validated for the wrong section.
         */
        private const val RC_PERSONAL_INFO = 2321
        private const val RC_PAYMENT = 2322
        private const val RC_WORK_TOOLS = 2323
        private const val RC_SKILLS = 2324
        private const val RC_WORKING_AREAS = 2325
    }

    @InjectPresenter
    override lateinit var presenter: FillInformationPresenter

    /**
     * Reads the flag from the launching intent, so a plain Intent without the extra gives a
     * presenter built with false.
     */
    @ProvidePresenter
    fun providePresenter() = FillInformationPresenter(intent.getBooleanExtra("just_registered", false))

    override fun getLayoutResID() = R.layout.activity_fill_information

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.screen_title_registration_checklist)

        setupListeners()
        calculateButtonSpaceHeight()
    }

    /**
     * Back does not finish the activity directly; it closes only when the presenter calls goBack.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    override fun goBack() = finish()

    /**
     * Only the positive button reaches the presenter; Cancel just dismisses the dialog with no
     * callback.
     */
    override fun showLogoutConfirmationAlert() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_logout_confirmation)
            .setMessage(R.string.dialog_msg_logout_confirmation)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ ->
                presenter.onLogoutConfirmed()
            }
            .setNegativeButton(R.string.dialog_btn_cancel, null)
            .show()
    }

    /**
     * This is the only icon update that can revert to the arrow when given false.
     */
    override fun updateIconPersonalInfo(isSelected: Boolean) {
        if (isSelected)
            btn_go_private_info.setImageResource(R.drawable.ic_done)
        else
            btn_go_private_info.setImageResource(R.drawable.ic_go)
    }

    override fun openPersonalInfoScreen() = startActivityForResult(PersonalInfoActivity.createInstance(this), RC_PERSONAL_INFO)

    /**
     * Here false leaves the current icon as it is; payment, skills and working area behave the
     * same way.
     */
    override fun updateIconWorkTools(isSelected: Boolean) {
        if (isSelected)
            btn_go_work_tools.setImageResource(R.drawable.ic_done)
    }

    override fun openPaymentScreen() = startActivityForResult(PaymentActivity.createIntent(this), RC_PAYMENT)

    override fun updateIconPayment(isSelected: Boolean) {
        if (isSelected)
            btn_go_payment_info.setImageResource(R.drawable.ic_done)
    }

    override fun openWorkToolsScreen() = startActivityForResult(Intent(this, WorkToolsActivity::class.java), RC_WORK_TOOLS)

    override fun updateIconSkills(isSelected: Boolean) {
        if (isSelected)
            btn_go_skills.setImageResource(R.drawable.ic_done)
    }

    override fun openSkillsScreen() = startActivityForResult(Intent(this, SkillCategoriesActivity::class.java), RC_SKILLS)

    override fun updateIconWorkingArea(isSelected: Boolean) {
        if (isSelected)
            btn_go_work_area.setImageResource(R.drawable.ic_done)
    }

    override fun openWorkingAreaScreen() = startActivityForResult(Intent(this, WorkingAreaActivity::class.java), RC_WORKING_AREAS)

    /**
     * Any result other than RESULT_OK, including a cancelled or back-pressed child, is passed as
     * false. For example, returning from payment with RESULT_OK calls validatePayment(true).
     * Unknown request codes fall through with no call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RC_PERSONAL_INFO -> presenter.validatePersonalInfo(resultCode == Activity.RESULT_OK)
            RC_PAYMENT -> presenter.validatePayment(resultCode == Activity.RESULT_OK)
            RC_WORK_TOOLS -> presenter.validateWorkTools(resultCode == Activity.RESULT_OK)
            RC_SKILLS -> presenter.validateSkills(resultCode == Activity.RESULT_OK)
            RC_WORKING_AREAS -> presenter.validateWorkingAreas(resultCode == Activity.RESULT_OK)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires. A non-OK result shows a long toast, and a URI
     * that resolves to no path is skipped.
     */
    private val onImagePickResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val imagePath = FileUtil.getRealPathFromURI(this, activityResult.data?.data)
            if (imagePath != null) {
                presenter
            }
        } else {
            toastLong("\u10e8\u10d4\u10ea\u10d3\u10dd\u10db\u10d0 \u10d3\u10d0\u10e4\u10d8\u10e5\u10e1\u10d8\u10e0\u10d3\u10d0 \u10e4\u10dd\u10e2\u10dd\u10e1 \u10d0\u10e0\u10e9\u10d4\u10d5\u10d8\u10e1\u10d0\u10e1")
        }

    }

    /**
     * The dialog is not cancelable, so the fab listener below is the only way to close it. The
     * transparent window background lets the inflated layout's own shape show instead of the
     * default dialog frame.
     */
    override fun openRequestSentDialog(msgRes: Int) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_request_an_interview, null)
        view.tvDescription.text = getString(msgRes)
        val dialog = AlertDialog.Builder(this, R.style.CustomAlertDialog)
            .setCancelable(false)
            .setView(view)
            .create()
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.gravity = Gravity.CENTER
        }
        dialog.show()
        // The lookup is made on the inflated view, and ?. skips attaching the listener if the
        // layout has no fab.
        view.findViewById<FloatingActionButton>(R.id.fab)?.apply {
            setOnClickListener { dialog.dismiss() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_fill_information, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The logout item is consumed by returning true; every other item goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.itemLogout) {
            presenter.onLogoutClicked()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun changeBtnName(isStatusModerating: Boolean) {
        btnRequestAnInterview.text = getString(if (isStatusModerating) R.string.btn_name_check_status else R.string.btn_request_an_interview)
    }

    private fun setupListeners() {
        itemPersonalInfo.setOnClickListener { presenter.onPersonalInfoClick() }
        itemPayment.setOnClickListener { presenter.onPaymentClick() }
        itemWorkTools.setOnClickListener { presenter.onWorkToolsClick() }
        itemSkills.setOnClickListener { presenter.onSkillsClick() }
        itemWorkArea.setOnClickListener { presenter.onWorkAreaClick() }
        btnRequestAnInterview.setOnClickListener { presenter.onRequestAnInterviewClicked() }
    }

    /**
     * Sizes a spacer so the request button sits at the bottom of the scroll area whenever the
     * content is shorter than it. The new height is the old spacer height plus the container
     * height minus the content bottom, floored at 0. For example, with spacer 0, container 1000
     * and bottom 700, the spacer becomes 300. The next pass gives 300 + 1000 - 1000 = 300, which
     * is stable because the bottom is unchanged. A bottom of 1200 gives 0.
     */
    private fun calculateButtonSpaceHeight() {
        contentLayout.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                spaceButton.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, max(spaceButton.height + scrollContainer.height - bottom, 0)
                )
            }
        }
    }
}
