/*
 * Shows recommended skills for one skill category and subcategory. createInstance stores both
 * values in the fragment arguments. Moxy later calls providePresenter through the binder, which
 * reads them back to build the presenter, so an instance made without createInstance gets fallback
 * values.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.RecommendedSkillsPresenter
import com.gallerix.tasker_new.view.RecommendedSkillsView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RecommendedSkillsFragment: BaseSkillsFragment(), RecommendedSkillsView {

    companion object {
        /**
         * The key "skill_subcategory_id" carries the subcategory name, not a numeric id, and
         * providePresenter reads it back as a String.
         */
        fun createInstance(skillCategoryId: Int, subcategoryName: String): RecommendedSkillsFragment {
            val instance = RecommendedSkillsFragment()

            val args = Bundle()
            args.putInt("skill_category_id", skillCategoryId)
            args.putString("skill_subcategory_id", subcategoryName)

            instance.arguments = args

            return instance
        }
    }

    @ProvidePresenter
    fun providePresenter(): RecommendedSkillsPresenter {
        // The -1 and "" fallbacks apply only when arguments is null. A bundle that lacks the key
        // still yields 0 from getInt and null from getString, which then falls to "".
        val categoryId = arguments?.getInt("skill_category_id") ?: -1
        val subcategoryId = arguments?.getString("skill_subcategory_id") ?: ""

        return RecommendedSkillsPresenter(categoryId, subcategoryId)
    }

    @InjectPresenter
    override lateinit var presenter: RecommendedSkillsPresenter

    override fun getLayoutResID(): Int = R.layout.fragment_recommended_skills
}
