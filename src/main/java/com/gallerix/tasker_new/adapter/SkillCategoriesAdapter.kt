/*
 * Lists skill categories under a fixed header row: position 0 uses the header layout, and every
 * later position shows category position - 1, with clicks sent to the given listener.
 * updateSkillCategories replaces the contents in place and redraws the whole list.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSkillCategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm
import com.gallerix.tasker_new.view_holder.SkillCategoryViewHolder

class SkillCategoriesAdapter(
    private val skillCategories: List<SkillCategoryRealm>,
    private val onSkillsCategoryClickListener: OnSkillCategoryClickListener
) : BaseRecyclerViewAdapter<SkillCategoryViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) R.layout.item_header_skills_category
        else R.layout.item_skills_category
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillCategoryViewHolder {
        return SkillCategoryViewHolder(buildView(parent, viewType), onSkillsCategoryClickListener)
    }

    override fun onBindViewHolder(holder: SkillCategoryViewHolder, position: Int) {
        // Header rows get no data; with 3 categories, positions 1 to 3 bind indices 0 to 2.
        if (getItemViewType(position) != R.layout.item_header_skills_category) {
            holder.bind(skillCategories[position - 1])
        }
    }

    /**
     * One extra row for the header, so an empty list still shows the header.
     */
    override fun getItemCount() = skillCategories.size + 1

    fun updateSkillCategories(skillCategories: List<SkillCategoryRealm>) {
        val mutableSkills = this.skillCategories as MutableList<SkillCategoryRealm>
        mutableSkills.clear()
        mutableSkills.addAll(skillCategories)
        notifyDataSetChanged()
    }
}
