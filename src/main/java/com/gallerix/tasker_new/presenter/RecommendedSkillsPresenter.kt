/*
 * Gives BaseSkillsPresenter, built with the same category id and subcategory name, the skills held
 * in SelectionSkillsManager.recommendedSkills.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.utils.SelectionSkillsManager
import com.gallerix.tasker_new.view.RecommendedSkillsView

/**
 * The subcategory's skills done with the tasker's tools.
 */
class RecommendedSkillsPresenter(skillCategoryId: Int, subcategoryName: String) :
    BaseSkillsPresenter<RecommendedSkillsView>(skillCategoryId, subcategoryName) {

    /**
     * Reads the manager's list on each call rather than keeping a copy.
     */
    override fun getSkills(): List<SkillRealm> = SelectionSkillsManager.recommendedSkills
}
