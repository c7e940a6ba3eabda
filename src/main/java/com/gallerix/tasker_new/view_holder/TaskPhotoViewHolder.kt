/*
 * Photo thumbnail row whose remove button reports the bound image to the listener.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnTaskPhotoClickListener
import com.gallerix.tasker_new.utils.setImage
import kotlinx.android.synthetic.main.item_task_photo.view.*

class TaskPhotoViewHolder(
    itemView: View,
    private val onTaskPhotoClickListener: OnTaskPhotoClickListener
): BaseViewHolder(itemView) {
    companion object {
        const val LAYOUT = R.layout.item_task_photo
    }

    fun bind(image: String) {
        itemView.ivPhoto.setImage(image)
        // adapterPosition is read inside the lambda at click time, so it reflects the row's
        // position at that moment rather than at bind time.
        itemView.ivRemove.setOnClickListener { onTaskPhotoClickListener.onTaskPhotoRemoveClick(image, adapterPosition) }
    }
}
