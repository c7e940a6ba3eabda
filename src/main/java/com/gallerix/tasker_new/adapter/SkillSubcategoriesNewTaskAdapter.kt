/*
 * Lists subcategories for creating a new task, one row each in a single layout, forwarding clicks
 * to the listener.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSkillSubcategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm
import com.gallerix.tasker_new.view_holder.SkillSubcategoryNewTaskViewHolder
import kotlin.properties.Delegates

class SkillSubcategoriesNewTaskAdapter(private val onSubcategoryClickListener: OnSkillSubcategoryClickListener) :
    BaseRecyclerViewAdapter<SkillSubcategoryNewTaskViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so callers replace the
     * list rather than change it in place; it starts empty, giving zero rows until first set.
     */
    var subcategories: List<SkillSubcategoryRealm> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_skills_subcategory_new_task
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillSubcategoryNewTaskViewHolder {
        return SkillSubcategoryNewTaskViewHolder(
                buildView(parent, viewType),
                onSubcategoryClickListener
        )
    }

    override fun onBindViewHolder(holder: SkillSubcategoryNewTaskViewHolder, position: Int) {
        // Reads the current list on each bind, so rows reflect the latest assignment.
        holder.bind(subcategories[position])
    }

    override fun getItemCount(): Int = subcategories.size

}
