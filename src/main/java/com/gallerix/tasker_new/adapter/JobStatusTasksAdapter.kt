/*
 * Lists a job's tasks, binding each one to a JobStatusTaskViewHolder along with the shared
 * interaction listener. Rows come from a plain list of TaskViewModel wrappers, and all rows use
 * the item_job_status_task layout.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnCompleteOrderTasksInteractionListener
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.view_holder.JobStatusTaskViewHolder

class JobStatusTasksAdapter(
    private val onCompleteOrderTasksInteractionListener: OnCompleteOrderTasksInteractionListener
) : BaseRecyclerViewAdapter<JobStatusTaskViewHolder>() {


    /**
     * Assigning a new list here sends no notifications, so the caller must notify the adapter
     * itself.
     */
    var items: List<TaskViewModel> = listOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        JobStatusTaskViewHolder(
            buildView(parent, viewType), onCompleteOrderTasksInteractionListener
        )

    override fun onBindViewHolder(holder: JobStatusTaskViewHolder, position: Int) {
        holder.bind(items[position])
    }


    override fun getItemViewType(position: Int) = R.layout.item_job_status_task

    companion object Payload {
        const val CHANGE = "CHANGE"
    }

    /**
     * Wraps a TaskRealm with mutable screen state: whether it is selected, its comment, the chosen
     * quantity against its maximum, and whether a missing comment error should show. The state
     * lives here, so it survives holder rebinding.
     */
    class TaskViewModel(
        val task: TaskRealm,
        var selected: Boolean,
        var comment: String,
        var selectedQuantity: Int,
        var maxQuantity: Int,
        var isNeedCommentError: Boolean
    )

}
