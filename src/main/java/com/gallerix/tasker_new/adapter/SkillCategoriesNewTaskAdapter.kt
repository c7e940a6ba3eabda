/*
 * Lists a fixed set of skill categories in a single row type. Each row is bound by position, and
 * clicks go to the listener given at construction.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.interfaces.OnSkillCategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm
import com.gallerix.tasker_new.view_holder.SkillCategoryNewTaskViewHolder

/**
 * The skill categories to add a task from (no header, no counts). Keeps the caller's list.
 */
class SkillCategoriesNewTaskAdapter(
    private val skillCategories: List<SkillCategoryRealm>,
    private val onCategoryClickListener: OnSkillCategoryClickListener
) : BaseRecyclerViewAdapter<SkillCategoryNewTaskViewHolder>() {

    /**
     * Every row shares this layout, which buildView inflates, taking the view type as a layout id.
     */
    override fun getItemViewType(position: Int) = SkillCategoryNewTaskViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkillCategoryNewTaskViewHolder(buildView(parent, viewType), onCategoryClickListener)

    /**
     * Rows read the list live, so a change to it shows only after the caller notifies.
     */
    override fun onBindViewHolder(holder: SkillCategoryNewTaskViewHolder, position: Int) {
        holder.bind(skillCategories[position])
    }

    override fun getItemCount() = skillCategories.size
}
