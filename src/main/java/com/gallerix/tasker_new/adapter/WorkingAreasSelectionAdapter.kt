package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.WorkingAreaSelectionListener
import com.gallerix.tasker_new.model.db.misc.WorkingAreaRealm
import com.gallerix.tasker_new.view_holder.WorkingAreaViewHolder
import io.realm.OrderedRealmCollection

/**
 * Working areas over live Realm results, redrawn after each commit. Full rows for the list page,
 * short ones (isShort) for the strip of selected areas.
 */
class WorkingAreasSelectionAdapter(
    areas: OrderedRealmCollection<WorkingAreaRealm>,
    private val selectionListener: WorkingAreaSelectionListener,
    private val isShort: Boolean = false
) : BaseRealmRecyclerViewAdapter<WorkingAreaRealm, WorkingAreaViewHolder>(areas) {

    companion object {
        /** Where a row stands in the list. */
        enum class RelativePosition { SINGLE, FIRST, MIDDLE, LAST }
    }

    override fun getItemViewType(position: Int) =
        if (isShort) R.layout.item_working_area_short else WorkingAreaViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WorkingAreaViewHolder(buildView(parent, viewType), selectionListener)

    override fun onBindViewHolder(holder: WorkingAreaViewHolder, position: Int) {
        val area = getItem(position) ?: return
        if (isShort) holder.bindShort(area) else holder.bind(area, relativePosition(position))
    }

    private fun relativePosition(position: Int) = when {
        itemCount == 1 -> RelativePosition.SINGLE
        position == 0 -> RelativePosition.FIRST
        position == itemCount - 1 -> RelativePosition.LAST
        else -> RelativePosition.MIDDLE
    }
}
