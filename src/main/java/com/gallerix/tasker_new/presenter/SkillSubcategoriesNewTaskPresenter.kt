package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.SkillSubcategoriesNewTaskAdapter
import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm

/**
 * The subcategories to pick a service from, to add it as a task to the order orderId.
 */
class SkillSubcategoriesNewTaskPresenter(skillCategoryId: Int, orderId: Int) :
    BaseSkillSubcategoriesPresenter(skillCategoryId, orderId) {

    override val adapter = SkillSubcategoriesNewTaskAdapter(this)

    override fun showSubcategories(subcategories: List<SkillSubcategoryRealm>) {
        adapter.subcategories = subcategories
    }
}
