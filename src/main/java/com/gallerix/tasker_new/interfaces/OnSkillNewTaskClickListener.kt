/*
 * A skill row was tapped, and the listener gets that skill.
 */
package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.misc.SkillRealm

interface OnSkillNewTaskClickListener {
    fun onSkillClick(skill: SkillRealm)
}
