package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.utils.SelectionSkillsManager
import com.gallerix.tasker_new.view.NoToolsSkillsView

/**
 * The subcategory's skills that need none of the tasker's tools (all of them when no tool is set).
 */
class NoToolsSkillsPresenter(skillCategoryId: Int, subcategoryName: String) :
    BaseSkillsPresenter<NoToolsSkillsView>(skillCategoryId, subcategoryName) {

    override fun getSkills(): List<SkillRealm> = SelectionSkillsManager.skillNoTools
}
