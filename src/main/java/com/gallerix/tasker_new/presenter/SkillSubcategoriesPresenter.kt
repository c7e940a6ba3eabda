/*
 * Shows the tasker's subcategories through an adapter that starts empty and is refilled by
 * updateSkillSubcategories whenever showSubcategories is called. It also opens the experience
 * dialog for this presenter's category.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.SkillSubcategoriesAdapter
import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm

/**
 * The tasker's own skills by subcategory, and the experience in the category.
 */
class SkillSubcategoriesPresenter(skillCategoryId: Int, orderId: Int) :
    BaseSkillSubcategoriesPresenter(skillCategoryId, orderId) {

    override val adapter = SkillSubcategoriesAdapter(mutableListOf(), this)

    override fun showSubcategories(subcategories: List<SkillSubcategoryRealm>) {
        adapter.updateSkillSubcategories(subcategories)
    }

    fun onItemExperienceSettingClick() {
        viewState.showSelectionExperienceDialog(skillCategoryId)
    }
}
