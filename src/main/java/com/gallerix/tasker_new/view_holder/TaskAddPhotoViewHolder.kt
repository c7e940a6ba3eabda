/*
 * Row that shows the add-photo tile; bind only attaches a click handler that forwards to the
 * listener given at construction, passing no position or data.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnTaskAddPhotoClickListener

class TaskAddPhotoViewHolder(
    itemView: View,
    private val onTaskAddPhotoClickListener: OnTaskAddPhotoClickListener
): BaseViewHolder(itemView) {
    companion object {
        const val LAYOUT = R.layout.item_task_add_photo
    }

    fun bind() {
        itemView.setOnClickListener { onTaskAddPhotoClickListener.onTaskAddPhotoClick() }
    }
}
