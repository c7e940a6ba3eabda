/*
 * A skill subcategory row was tapped, and the listener gets that subcategory.
 */
package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm

interface OnSkillSubcategoryClickListener {
    fun onSkillSubcategoryClicked(skillSubcategoryRealm: SkillSubcategoryRealm)
}
