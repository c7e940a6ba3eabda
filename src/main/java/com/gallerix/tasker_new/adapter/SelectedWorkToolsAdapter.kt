/*
 * Lists selected work tools in a RecyclerView, one row per WorkToolRealm in a single layout,
 * passing each row's remove clicks to the given listener.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.misc.WorkToolRealm
import com.gallerix.tasker_new.view_holder.SelectedWorkToolsViewHolder

class SelectedWorkToolsAdapter(
        private val workToolList: ArrayList<WorkToolRealm>,
        private val listener: SelectedWorkToolsViewHolder.OnSelectedWorkToolRemoveClicked
) : BaseRecyclerViewAdapter<SelectedWorkToolsViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_selected_work_tools
    }

    override fun getItemCount() = workToolList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedWorkToolsViewHolder {
        return SelectedWorkToolsViewHolder(buildView(parent, viewType), listener)
    }

    override fun onBindViewHolder(holder: SelectedWorkToolsViewHolder, position: Int) {
        holder.bind(workToolList[position])
    }

    /**
     * Drops the first tool equal to workTool from the list given at construction; nothing is
     * notified here, so the shown rows change only after a notify call.
     */
    fun removeItem(workTool: WorkToolRealm) {
        workToolList.remove(workTool)
    }
}
