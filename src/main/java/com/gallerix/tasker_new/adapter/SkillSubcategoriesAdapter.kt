/*
 * Lists skill subcategories one per row in a single layout, passing clicks to the given listener;
 * updateSkillSubcategories swaps the contents and redraws everything.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnSkillSubcategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm
import com.gallerix.tasker_new.view_holder.SkillSubcategoryViewHolder

class SkillSubcategoriesAdapter(
        private val skillSubcategories: List<SkillSubcategoryRealm>,
        private val onSkillsSubcategoryClickListener: OnSkillSubcategoryClickListener
) : BaseRecyclerViewAdapter<SkillSubcategoryViewHolder>() {

    override fun getItemViewType(position: Int): Int {
            return R.layout.item_skills_subcategory
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillSubcategoryViewHolder {
        return SkillSubcategoryViewHolder(buildView(parent, viewType), onSkillsSubcategoryClickListener)
    }

    override fun onBindViewHolder(holder: SkillSubcategoryViewHolder, position: Int) {
        // Positions map straight to list indices, since there is no header row.
        holder.bind(skillSubcategories[position])
    }

    override fun getItemCount() = skillSubcategories.size

    /**
     * Writes the new items into the list given at construction, which must support clear and
     * addAll. It then calls notifyDataSetChanged, because no per-item change set is known.
     */
    fun updateSkillSubcategories(skillSubcategories: List<SkillSubcategoryRealm>) {
        val mutableSubcategories = this.skillSubcategories as MutableList<SkillSubcategoryRealm>
        mutableSubcategories.clear()
        mutableSubcategories.addAll(skillSubcategories)
        notifyDataSetChanged()
    }
}
