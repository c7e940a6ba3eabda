/*
 * Shows a fixed list of complaints as reason rows. Each ReasonViewHolder gets the same click
 * listener, and the single view type is the item_reason layout id, which buildView inflates.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnComplaintClickListener
import com.gallerix.tasker_new.model.local.Complaint
import com.gallerix.tasker_new.view_holder.ReasonViewHolder

class ComplaintsAdapter(
    private val complaints: List<Complaint>,
    private val onComplaintClickListener: OnComplaintClickListener
) : BaseRecyclerViewAdapter<ReasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReasonViewHolder(
            buildView(
                parent,
                viewType
            ),
            onComplaintClickListener
        )

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        // The list is read directly by position, and this adapter sends no change notifications
        // for it.
        holder.bind(complaints[position])
    }

    override fun getItemCount() = complaints.size

    override fun getItemViewType(position: Int) = R.layout.item_reason
}
