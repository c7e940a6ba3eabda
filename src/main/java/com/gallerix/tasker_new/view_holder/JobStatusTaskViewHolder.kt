/*
 * Shows one task of an order as a checkable row. bind stores the TaskViewModel, and updateView
 * fills the checkbox, its tint, the name, the quantity, the icon and the comment error from it.
 * Clicks on the row or the checkbox report the task and the checkbox state to the interaction
 * listener, which reads the stored model, so bind must run before any click.
 */
package com.gallerix.tasker_new.view_holder

import android.content.res.ColorStateList
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.JobStatusTasksAdapter.TaskViewModel
import com.gallerix.tasker_new.interfaces.OnCompleteOrderTasksInteractionListener
import com.gallerix.tasker_new.utils.setImage

class JobStatusTaskViewHolder(itemView: View, private val onCompleteOrderTasksInteractionListener: OnCompleteOrderTasksInteractionListener) : BaseViewHolder(itemView) {

    private lateinit var viewModel: TaskViewModel
    /**
     * True only while updateView is running.
     */
    private var isDataUpdated = false

    init {
        // A row click does not toggle the checkbox, so it reports the current state; a checkbox
        // click has already toggled it, so it reports the new one.
        itemView.setOnClickListener {
            onCompleteOrderTasksInteractionListener.onTaskSelectionChanged(viewModel.task, itemView.findViewById<CheckBox>(R.id.checkBox).isChecked)
        }
        itemView.findViewById<CheckBox>(R.id.checkBox).setOnClickListener {
            onCompleteOrderTasksInteractionListener.onTaskSelectionChanged(viewModel.task, itemView.findViewById<CheckBox>(R.id.checkBox).isChecked)
        }
    }

    fun bind(model: TaskViewModel) {
        this.viewModel = model
        updateView()
    }

    private fun updateView() {
        isDataUpdated = true
        updateErrorView()
        // The checkbox follows selectedQuantity > 0, and viewModel.selected follows the checkbox.
        itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = viewModel.selectedQuantity > 0
        viewModel.selected = itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
        // Partly chosen quantities get a yellow tint and full ones lime: with maxQuantity 5,
        // selectedQuantity 3 is yellow, 5 is lime, and 0 clears the tint.
        if (viewModel.selectedQuantity > 0) {
            if (viewModel.selectedQuantity < viewModel.maxQuantity) {
                itemView.findViewById<CheckBox>(R.id.checkBox).buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.yellow))
            } else {
                itemView.findViewById<CheckBox>(R.id.checkBox).buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.lime))
            }
        } else {
            itemView.findViewById<CheckBox>(R.id.checkBox).buttonTintList = null
        }
        itemView.findViewById<TextView>(R.id.tvTask).text = viewModel.task.service?.name ?: ""
        itemView.findViewById<TextView>(R.id.tvTaskQuantity).text = context.getString(R.string.format_quantity, viewModel.task.quantity)
        itemView.findViewById<ImageView>(R.id.ivTaskIcon).setImage(viewModel.task.service?.imageUrl)
        isDataUpdated = false
    }

    private fun updateQuantity() {

    }

    private fun updateErrorView() {
        // Without the error flag, the error is set to an empty string rather than null.
        itemView.findViewById<TextInputLayout>(R.id.tilComment).error = if (viewModel.isNeedCommentError) context.getString(R.string.error_comment_required) else ""
    }


    companion object {
        const val LAYOUT = R.layout.item_job_status_task
    }
}
