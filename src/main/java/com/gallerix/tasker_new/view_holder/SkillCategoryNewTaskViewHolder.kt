/*
 * Fills a skill category tile with its name and image and makes the whole row clickable.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSkillCategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm
import com.gallerix.tasker_new.utils.setImage

class SkillCategoryNewTaskViewHolder(
    itemView: View,
    private val onCategoryClickListener: OnSkillCategoryClickListener
) : BaseViewHolder(itemView) {
    fun bind(skillCategoryRealm: SkillCategoryRealm) {
        itemView.apply {
            findViewById<TextView>(R.id.tvSkill).text = skillCategoryRealm.name
            findViewById<ImageView>(R.id.ivSkill).setImage(skillCategoryRealm.image)

            // The click reports the category bound this time to the listener passed in at
            // construction.
            setOnClickListener { onCategoryClickListener.onSkillCategoryClicked(skillCategoryRealm) }
        }
    }

    companion object {
        const val LAYOUT = R.layout.item_skills_category_new_task
    }
}
