/*
 * Binds a subcategory row in the new-task flow: its name, its image through the shared setImage
 * helper, and a tap on the whole row that goes to the listener given at construction.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSkillSubcategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm
import com.gallerix.tasker_new.utils.setImage
import kotlinx.android.synthetic.main.item_skills_subcategory_new_task.view.*

class SkillSubcategoryNewTaskViewHolder(
        itemView: View, private val onSubcategoryClickListener: OnSkillSubcategoryClickListener
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_skills_subcategory_new_task
    }

    fun bind(skillSubcategoryRealm: SkillSubcategoryRealm) {

        itemView.apply {

            tvSkill.text = skillSubcategoryRealm.name
            ivSkill.setImage(skillSubcategoryRealm.image)

            // Reassigned on each bind, so the lambda captures the item shown now and not one from
            // before recycling.
            setOnClickListener { onSubcategoryClickListener.onSkillSubcategoryClicked(skillSubcategoryRealm) }
        }

    }
}
