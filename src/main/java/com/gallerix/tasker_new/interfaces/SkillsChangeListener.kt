package com.gallerix.tasker_new.interfaces

/**
 * Told by SelectionSkillsManager whenever its skills or their selection change.
 */
interface SkillsChangeListener {
    fun onSkillsChanged()
}
