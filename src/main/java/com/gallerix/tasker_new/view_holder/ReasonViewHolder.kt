/*
 * Shows a complaint's name in the reason row and reports a tap anywhere on the row, with that
 * complaint, to the listener given at construction.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnComplaintClickListener
import com.gallerix.tasker_new.model.local.Complaint

import kotlinx.android.synthetic.main.item_reason.view.*

class ReasonViewHolder(
    itemView: View,
    private val onComplaintClickListener: OnComplaintClickListener
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_reason
    }

    fun bind(complaint: Complaint) {
        with(itemView) {
            tvTitle.text = complaint.name
            // The listener is replaced on each bind, so a recycled row reports the complaint it
            // was last bound to.
            setOnClickListener {
                onComplaintClickListener.onComplaintClick(complaint)
            }
        }
    }
}
