package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.SkillCategoriesNewTaskAdapter

/**
 * The categories to pick a service from, to add it as a task to the order orderId.
 */
class SkillCategoriesNewTaskPresenter(action: String, orderId: Int) : BaseSkillCategoriesPresenter(action, orderId) {
    override val adapter = SkillCategoriesNewTaskAdapter(shownCategories, this)
}
