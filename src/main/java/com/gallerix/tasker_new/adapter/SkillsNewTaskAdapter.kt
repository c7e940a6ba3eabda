/*
 * Lists skills with one row layout, binding each by position and sending row clicks to the given
 * listener.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.interfaces.OnSkillNewTaskClickListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.view_holder.SkillNewTaskViewHolder

/** Services that can be added to an order as a new task. */
class SkillsNewTaskAdapter(
    private val onSkillNewTaskClickListener: OnSkillNewTaskClickListener
) : BaseRecyclerViewAdapter<SkillNewTaskViewHolder>() {

    /**
     * Only assigning a new list redraws the rows. Changing the current list in place leaves the
     * rows stale until some other notify.
     */
    var skills: List<SkillRealm> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = skills.size

    override fun getItemViewType(position: Int) = SkillNewTaskViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkillNewTaskViewHolder(buildView(parent, viewType), onSkillNewTaskClickListener)

    override fun onBindViewHolder(holder: SkillNewTaskViewHolder, position: Int) {
        holder.bind(skills[position])
    }
}
