/*
 * Binds a skill row in the new-task flow to its name and reports taps on the whole row to the
 * listener given at construction.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSkillNewTaskClickListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import kotlinx.android.synthetic.main.item_skill_new_task.view.*

class SkillNewTaskViewHolder(
        itemView: View,
        private val onSkillNewTaskClickListener: OnSkillNewTaskClickListener
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_skill_new_task
    }

    fun bind(skillRealm: SkillRealm) {

        itemView.apply {
            tvSkill.text = skillRealm.name

            // Set again on every bind, so a recycled row reports the skill it shows now.
            setOnClickListener { onSkillNewTaskClickListener.onSkillClick(skillRealm) }
        }

    }
}
