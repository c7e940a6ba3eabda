/*
 * A dialog without a title that lists the experience levels of one skill category as radio buttons
 * and reports the user's choice to a presenter. createInstance stores the category id in the
 * fragment arguments, and providePresenter reads it back, using -1 when it is absent. The
 * presenter fills the list through setupExperience and receives each checked button id and the OK
 * tap.
 */
package com.gallerix.tasker_new.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.misc.ExperienceRealm
import com.gallerix.tasker_new.presenter.ServiceExperiencePresenter
import com.gallerix.tasker_new.view.ServiceExperienceView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ServiceExperienceDialog : BaseDialogView(), ServiceExperienceView {

    companion object {
        fun createInstance(skillCategoryId: Int) : ServiceExperienceDialog {
            val dialog = ServiceExperienceDialog()
            val bundle = Bundle()
            bundle.putInt("skill_category_id", skillCategoryId)
            dialog.arguments = bundle
            return dialog
        }
    }

    @ProvidePresenter
    fun providePresenter() =
        ServiceExperiencePresenter(
            getArguments()?.getInt("skill_category_id") ?: -1,
        )
    @InjectPresenter
    override lateinit var presenter: ServiceExperiencePresenter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun getLayoutResID(): Int = R.layout.dialog_service_experience

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Back presses and taps outside do not dismiss the dialog.
        setCancelable(false)

        requireView().findViewById<TextView>(R.id.btnOk).setOnClickListener {
            presenter.onOkClick()
        }
    }

    override fun setupExperience(experienceTypes: List<ExperienceRealm>, selectedExperience: ExperienceRealm?) {
        // Removing the old buttons and the check first lets repeated calls rebuild the group
        // without stacking duplicate buttons.
        requireView().findViewById<RadioGroup>(R.id.rbGroupExperience).removeAllViews()
        requireView().findViewById<RadioGroup>(R.id.rbGroupExperience).clearCheck()
        for (experience in experienceTypes) {
            val radioBtn = View.inflate(requireContext(), R.layout.item_experience, null) as RadioButton
            // The button id is experience.id.hashCode(), and that same value arrives as checkedId
            // in onExperienceChecked. The presenter must map it back the same way.
            radioBtn.id = experience.id.hashCode()
            radioBtn.setText(experience.name)
            requireView().findViewById<RadioGroup>(R.id.rbGroupExperience).addView(radioBtn)
        }

        // The listener is attached after the buttons are added but before the default check below,
        // so that initial check is also reported to the presenter.
        requireView().findViewById<RadioGroup>(R.id.rbGroupExperience).setOnCheckedChangeListener { group, checkedId ->
            presenter.onExperienceChecked(checkedId)
        }

        // Check the selected experience, or the first one when nothing is selected
        (selectedExperience?.id ?: experienceTypes.firstOrNull()?.id)?.let {
            // When nothing is selected and the list is empty, no button is checked and the
            // presenter is not notified.
            requireView().findViewById<RadioGroup>(R.id.rbGroupExperience).check(it.hashCode())
        }
    }
}
