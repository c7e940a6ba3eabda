/*
 * Lists a task's images in item_order_task_photo rows through the Realm-backed base adapter, which
 * receives task.images. Each row is bound with both the task and its image, and every holder gets
 * the photo click listener.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnOrderTaskPhotoClickListener
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.view_holder.OrderTaskPhotoViewHolder

class OrderTaskPhotosAdapter(
    private val task: TaskRealm,
    private val onOrderTaskPhotoClickListener: OnOrderTaskPhotoClickListener
) : BaseRealmRecyclerViewAdapter<ImageRealm, OrderTaskPhotoViewHolder>(task.images) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderTaskPhotoViewHolder(
            buildView(parent, viewType),
            onOrderTaskPhotoClickListener
        )

    override fun onBindViewHolder(holder: OrderTaskPhotoViewHolder, position: Int) {
        // A null from getItem leaves the row unbound rather than cleared.
        getItem(position)?.let { holder.bind(task, it) }
    }

    override fun getItemViewType(position: Int) = R.layout.item_order_task_photo
}
