/*
 * Skills screen for one skill category and subcategory. createInstance stores both values in the
 * fragment's arguments. providePresenter reads them back to build NoToolsSkillsPresenter, and the
 * generated binder calls that method, so the fragment should be created through createInstance.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.NoToolsSkillsPresenter
import com.gallerix.tasker_new.view.NoToolsSkillsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NoToolsSkillsFragment : BaseSkillsFragment(), NoToolsSkillsView {

    companion object {
        fun createInstance(skillCategoryId: Int, subcategoryName: String): NoToolsSkillsFragment {
            return NoToolsSkillsFragment().apply {
                arguments = Bundle().apply {
                    putInt("skill_category_id", skillCategoryId)
                    // The key says id, but the value stored under it is the subcategory name
                    // string. providePresenter reads it with the same key.
                    putString("skill_subcategory_id", subcategoryName)
                }
            }
        }
    }

    @InjectPresenter
    override lateinit var presenter: NoToolsSkillsPresenter

    @ProvidePresenter
    fun providePresenter(): NoToolsSkillsPresenter {
        // If arguments is null, the presenter gets -1 and an empty string. If arguments exists but
        // lacks the int key, Bundle.getInt returns 0, not -1.
        return NoToolsSkillsPresenter(
            arguments?.getInt("skill_category_id") ?: -1,
            arguments?.getString("skill_subcategory_id") ?: ""
        )
    }

    override fun getLayoutResID() = R.layout.fragment_no_tools_skills

}
