/*
 * Shows one task photo. Glide loads it from the image URL and shows the same placeholder drawable
 * while it loads and if it fails. A tap on the whole item sends both the task and the image to the
 * listener, so the receiver knows which task the photo belongs to.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnOrderTaskPhotoClickListener
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import kotlinx.android.synthetic.main.item_order_task_photo.view.*

class OrderTaskPhotoViewHolder(
    itemView: View,
    private val onOrderTaskPhotoClickListener: OnOrderTaskPhotoClickListener
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_order_task_photo
    }

    fun bind(task: TaskRealm, image: ImageRealm) {
        with(itemView) {
            Glide.with(context)
                .load(image.url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                )
                .into(imageView)

            // Set again on every bind, so a recycled holder reports the pair it was last bound
            // with, not an earlier one.
            setOnClickListener {
                onOrderTaskPhotoClickListener.onOrderTaskPhotoClick(task, image)
            }
        }
    }
}
