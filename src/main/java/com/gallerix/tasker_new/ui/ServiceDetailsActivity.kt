/*
 * Shows the chosen and recommended price of one skill for one price type, and lets the user edit
 * the chosen price through a presenter. createInstance writes the skill id and type as intent
 * extras, and providePresenter reads them back with the same keys. User actions go to the
 * presenter: price edits, the add button, back presses and dialog answers. The presenter then
 * calls this view's methods to fill the price fields and commission, show dialogs, and finish the
 * screen.
 */
package com.gallerix.tasker_new.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.presenter.ServiceDetailsPresenter
import com.gallerix.tasker_new.utils.formatPrice
import com.gallerix.tasker_new.view.BaseSkillsView
import com.gallerix.tasker_new.view.ServiceDetailsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.jetbrains.anko.alert

class ServiceDetailsActivity : BaseActivityView(), ServiceDetailsView {

    /**
     * Moxy calls this to build the presenter. A missing skill_id becomes -1, while a missing or
     * wrongly typed skill_type makes the cast fail.
     */
    @ProvidePresenter
    fun providePresenter() =
        ServiceDetailsPresenter(
            intent.getIntExtra("skill_id", -1),
            intent.getSerializableExtra("skill_type") as BaseSkillsView.SkillType
        )

    @InjectPresenter
    override lateinit var presenter: ServiceDetailsPresenter

    companion object {

        /**
         * The extra keys written here must match the ones providePresenter reads, or the presenter
         * gets -1 and a failing cast.
         */
        fun createInstance(
            context: Context, skillId: Int, skillType: BaseSkillsView.SkillType
        ): Intent {
            val intent = Intent(context, ServiceDetailsActivity::class.java)
            intent.putExtra("skill_id", skillId)
            intent.putExtra("skill_type", skillType)
            return intent
        }
    }

    override fun getLayoutResID() = R.layout.activity_service_details

    override fun setupView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_service_details)
        showBackButton()

        setupClickListeners()

        // Every non-empty edit reaches the presenter as an Int. An emptied field sends nothing, so
        // the presenter keeps the last price it received.
        findViewById<EditText>(R.id.etPrice).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    presenter.setPrice(s.toString().toInt())
                    // The presenter may substitute its own value for the entered price
                    if (presenter.shouldReplacePrice()) {
                        toastLong("ფასის ცვლილება")
                        // setText fires this watcher again, so the replacement text passes through
                        // setPrice and shouldReplacePrice once more.
                        findViewById<EditText>(R.id.etPrice).setText(presenter.replacePrice())
                        // Puts the cursor after the last character of the replaced text, so typing
                        // continues at the end.
                        findViewById<EditText>(R.id.etPrice).run { setSelection(text.length) }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setupClickListeners() {
        findViewById<TextView>(R.id.btnAddService).setOnClickListener {
            presenter.onAddServiceClicked()
        }
    }

    /**
     * ORDER_PRICE uses the first price pair (priceSelected and priceRecommended), and every other
     * type uses the second pair. Once the watcher from setupView is attached, filling etPrice here
     * also sends the value to the presenter through setPrice.
     */
    override fun setupServiceInfo(skill: SkillRealm, skillType: BaseSkillsView.SkillType) {

        if (skillType == BaseSkillsView.SkillType.ORDER_PRICE)
            findViewById<EditText>(R.id.etPrice).setText(skill?.priceSelected.toString())
        else
            findViewById<EditText>(R.id.etPrice).setText(skill?.secondPriceSelected.toString())

        findViewById<TextView>(R.id.tvRecommendedPrice).text = "${getString(R.string.recommended_cost)} ${
        if (skillType == BaseSkillsView.SkillType.ORDER_PRICE) formatPrice(skill?.priceRecommended)
        else formatPrice(skill?.secondPriceRecommended)}₾"
    }

    /**
     * Back presses do not close the screen directly. The screen closes only when the presenter
     * calls goBack.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    /**
     * Both buttons only report the answer to the presenter. The dialog itself saves nothing and
     * does not close the screen.
     */
    override fun openSaveChangesDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.msg_save_changes_to_service)
            .setPositiveButton(R.string.btn_yes) { _, _ -> presenter.onSaveChangesClicked() }
            .setNegativeButton(R.string.btn_no) { _, _ -> presenter.onNoSaveChangesClicked() }
            .show()
    }

    override fun showErrorSelectionPrices() {
        alert(R.string.msg_error_selection_prices) {
            positiveButton(android.R.string.ok) {

            }
        }.show()
    }

    override fun setupCommission(commission: Float) {
        // Always shows two decimals, so 3.5 becomes "3.50₾". String.format uses the default
        // locale, so the decimal separator may be a comma.
        findViewById<TextView>(R.id.tvCommission).text = "${String.format("%.2f", commission)}₾"
    }

    override fun goBack() {
        finish()
    }
}
