/*
 * A skill category row was tapped, and the listener gets that category.
 */
package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm

interface OnSkillCategoryClickListener {
    fun onSkillCategoryClicked(skillCategoryRealm: SkillCategoryRealm)
}
