package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.interfaces.OnSkillSelectionListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.view_holder.SkillViewHolder

/**
 * The skills of a subcategory. It keeps the caller's list (SelectionSkillsManager's), so a change
 * there shows after notifySkillsChanged.
 */
class SkillsAdapter(
    private val skills: List<SkillRealm>,
    private val onSkillSelectionListener: OnSkillSelectionListener
) : BaseRecyclerViewAdapter<SkillViewHolder>() {

    companion object {
        /** Where a row stands in the list. */
        enum class RelativePosition { SINGLE, FIRST, MIDDLE, LAST }
    }

    private var savedSkills: List<SkillRealm> = emptyList()

    override fun getItemViewType(position: Int) = SkillViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkillViewHolder(buildView(parent, viewType), onSkillSelectionListener)

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bind(skills[position], savedSkills, relativePosition(position))
    }

    override fun getItemCount() = skills.size

    private fun relativePosition(position: Int) = when {
        skills.size == 1 -> RelativePosition.SINGLE
        position == 0 -> RelativePosition.FIRST
        position == skills.size - 1 -> RelativePosition.LAST
        else -> RelativePosition.MIDDLE
    }

    /** The skills the server holds as the tasker's (a saved skill that can't be deactivated stays on). */
    fun setSavedSkills(value: List<SkillRealm>) {
        savedSkills = value
        notifyDataSetChanged()
    }

    /** Puts the selected skills first, keeping the order within each group. */
    fun sortBySelected() {
        (skills as? MutableList<SkillRealm>)?.sortByDescending { it.isSelected }
        notifyDataSetChanged()
    }

    fun notifySkillsChanged() {
        notifyDataSetChanged()
    }
}
