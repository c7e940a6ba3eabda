/*
 * Puts the picked image paths in a grid first, then a single "add photo" cell. The cell shows only
 * while the count is below maxCount. Each cell type has its own holder and click listener, and a
 * new images list redraws everything.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.interfaces.OnTaskAddPhotoClickListener
import com.gallerix.tasker_new.interfaces.OnTaskPhotoClickListener
import com.gallerix.tasker_new.view_holder.TaskAddPhotoViewHolder
import com.gallerix.tasker_new.view_holder.TaskPhotoViewHolder

/**
 * The photos picked for a new task, then an "add photo" cell while fewer than maxCount are picked.
 */
class TaskPhotosAdapter(
    private val onTaskPhotoClickListener: OnTaskPhotoClickListener,
    private val onTaskAddPhotoClickListener: OnTaskAddPhotoClickListener,
    private val maxCount: Int
) : BaseRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    var images: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val hasAddCell get() = images.size < maxCount

    /**
     * With maxCount 3, two images give 3 cells, the last being "add". Three images also give 3
     * cells, none of them "add". More than maxCount images show them all with no add cell.
     */
    override fun getItemCount() = images.size + if (hasAddCell) 1 else 0

    /**
     * Only the index images.size can reach the else branch, because the count stops there.
     */
    override fun getItemViewType(position: Int) =
        if (position < images.size) TaskPhotoViewHolder.LAYOUT else TaskAddPhotoViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TaskPhotoViewHolder.LAYOUT) TaskPhotoViewHolder(buildView(parent, viewType), onTaskPhotoClickListener)
        else TaskAddPhotoViewHolder(buildView(parent, viewType), onTaskAddPhotoClickListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class follows from the view type, so position indexes images only for photo
        // cells.
        when (holder) {
            is TaskPhotoViewHolder -> holder.bind(images[position])
            is TaskAddPhotoViewHolder -> holder.bind()
        }
    }
}
