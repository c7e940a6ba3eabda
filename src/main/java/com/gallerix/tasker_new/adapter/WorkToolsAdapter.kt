/*
 * Lists work tools and tags each row with its place among its neighbours by selection, so rows can
 * be grouped visually. The tag is worked out from the adjacent rows only. Selection is toggled
 * through the listener, and the caller must notify for tags to refresh.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.interfaces.OnToolSelectionListener
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.view_holder.WorkToolViewHolder

/**
 * Work tools, the selected ones first. Keeps the caller's list, so a change there shows after a
 * notify.
 */
class WorkToolsAdapter(
    private val workTools: List<WorkToolRealm>,
    private val onToolSelectionListener: OnToolSelectionListener
) : BaseRecyclerViewAdapter<WorkToolViewHolder>() {

    companion object {
        /** Where a row stands among the selected and the other tools. */
        enum class RelativePosition { SINGLE_SELECTED, FIRST_SELECTED, SELECTED, LAST_SELECTED, FIRST_NOT_SELECTED, NOT_SELECTED }
    }

    override fun getItemViewType(position: Int) = WorkToolViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WorkToolViewHolder(buildView(parent, viewType), onToolSelectionListener)

    override fun onBindViewHolder(holder: WorkToolViewHolder, position: Int) {
        holder.bind(workTools[position], relativePosition(position))
    }

    override fun getItemCount() = workTools.size

    /**
     * For flags [sel, sel, not, not] this gives FIRST_SELECTED, LAST_SELECTED, FIRST_NOT_SELECTED,
     * NOT_SELECTED.
     */
    private fun relativePosition(position: Int): RelativePosition {
        val selected = workTools[position].isSelected
        val previousSelected = workTools.getOrNull(position - 1)?.isSelected
        val nextSelected = workTools.getOrNull(position + 1)?.isSelected
        return when {
            // A missing neighbour at either end counts as not selected here. A selected row alone
            // in the list is SINGLE_SELECTED.
            selected && previousSelected != true && nextSelected != true -> RelativePosition.SINGLE_SELECTED
            selected && previousSelected != true -> RelativePosition.FIRST_SELECTED
            selected && nextSelected != true -> RelativePosition.LAST_SELECTED
            selected -> RelativePosition.SELECTED
            // Here a missing neighbour counts as selected. An unselected first row therefore opens
            // the unselected group, just like one that follows a selected row.
            previousSelected != false -> RelativePosition.FIRST_NOT_SELECTED
            else -> RelativePosition.NOT_SELECTED
        }
    }
}
