/*
 * Binds one task record into one of three receipt row layouts, each entry point filling only its
 * own layout's views. bindSimple writes a one-line name and price, bindFull writes service details
 * with a divider and last-row spacing, and bind drives a completion icon, a finished-quantity
 * counter and a title from a task view model. Inside bind, setupIconComplete sets the counter's
 * visibility before setTitleStartMargin reads it, so that order must hold.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.receipt_task.ReceiptTaskViewModel
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.formatPrice
import com.gallerix.tasker_new.utils.setBottomMargin
import com.gallerix.tasker_new.utils.setStartMargin
import com.gallerix.tasker_new.utils.visibleIf

class ReceiptTaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
    fun bindSimple(task: TaskRealm) {
        itemView.findViewById<TextView>(R.id.tvTaskName).text =
            "${task.service?.name} (x${task.quantity ?: 1})"
        itemView.findViewById<TextView>(R.id.tvTaskPrice).text = "${task.price.formatPrice()}₾"
    }

    fun bindFull(task: TaskRealm, isLast: Boolean) {
        itemView.findViewById<TextView>(R.id.tvService).text = task.service?.name
        itemView.findViewById<TextView>(R.id.tvPrice).text = "${task.price.formatPrice()} ₾"
        itemView.findViewById<TextView>(R.id.tvQuantity).text =
            "${context.getString(R.string.title_quantity)} ${task.quantity} ${task.service?.unit}"
        itemView.findViewById<TextView>(R.id.tvComment).text = task.description
        // The last row hides its divider and gets a 16dp bottom margin, and other rows get 8dp;
        // both branches set the margin, so a rebind always replaces the earlier value.
        itemView.findViewById<View>(R.id.divider).isVisible = isLast.not()
        if (isLast) {
            itemView.setBottomMargin(16f.dpToPx().toInt())
        } else {
            itemView.setBottomMargin(8f.dpToPx().toInt())
        }
    }

    fun bind(viewModel: ReceiptTaskViewModel.TaskViewModel) {
        itemView.apply {
            setupIconComplete(this, viewModel.taskRealm, viewModel.isOrderCompleted)
            setupTaskName(this, viewModel.taskRealm)

            // A null price is shown as the formatted value of 0.
            findViewById<TextView>(R.id.tvCost).text = (viewModel.taskRealm.price ?: 0f).formatPrice()
        }
    }

    /**
     * Mark as Completed, [true] for task and order.
     */
    private fun setupIconComplete(root: View, taskRealm: TaskRealm, isOrderCompleted: Boolean) {
        // Both terms need isConfirmed, and isRejected is true in one and false in the other, so
        // the selected state always equals isConfirmed.
        root.findViewById<ImageView>(R.id.ivIcon).isSelected =
            taskRealm.isConfirmed && !taskRealm.isRejected || taskRealm.isConfirmed && taskRealm.isRejected
        // The yellow tint and counter text are set only in this case, and the else branch clears
        // the tint so a rebound icon does not keep it.
        if (isAllTasksCompleted(taskRealm)) {
            root.findViewById<ImageView>(R.id.ivIcon)
                .setColorFilter(ContextCompat.getColor(root.context, R.color.yellow))
            root.findViewById<TextView>(R.id.tvFinishedQuantity).text = root.context.getString(
                R.string.format_task_receipt_quantity,
                taskRealm.finishedQuantity,
                taskRealm.availableQuantity
            )
        } else {
            root.findViewById<ImageView>(R.id.ivIcon).clearColorFilter()
        }
        // The counter's visibility has to be set before setTitleStartMargin, because that method
        // reads it to choose the title margin.
        root.findViewById<TextView>(R.id.tvFinishedQuantity).visibleIf(isAllTasksCompleted(taskRealm))
        setTitleStartMargin(root)

        // The icon is hidden unless the order is completed, though its selected state and tint are
        // still set above.
        root.findViewById<ImageView>(R.id.ivIcon).visibleIf(isOrderCompleted)
    }

    /**
     * If Completed quantity view is hide, set 16 as margin start, else set 4
     */
    private fun setTitleStartMargin(root: View) {
        // The title gets a 4dp start margin next to a visible counter and 16dp when the counter is
        // hidden.
        root.findViewById<TextView>(R.id.tvTitle).setStartMargin(
            (if (root.findViewById<TextView>(R.id.tvFinishedQuantity).isVisible) 4.dpToPx() else 16.dpToPx()).toInt()
        )
    }

    /**
     * True only for a completed task with more than one unit available whose finished count
     * differs from it: available 3 and finished 2 gives true, 3 and 3 gives false, and available 1
     * always gives false.
     */
    private fun isAllTasksCompleted(taskRealm: TaskRealm): Boolean {
        return taskRealm.isCompleted && taskRealm.availableQuantity > 1
                && taskRealm.availableQuantity != taskRealm.finishedQuantity
    }

    private fun setupTaskName(root: View, task: TaskRealm) {
        // Completed tasks show the bare service name; others get an "(x3) " style prefix only when
        // more than one unit is available, e.g. available 3 gives "(x3) " before the name.
        if (task.isCompleted) {
            root.findViewById<TextView>(R.id.tvTitle).text = task.service?.name ?: ""
        } else {
            val taskCount = if (task.availableQuantity > 1) "(x${task.availableQuantity}) " else ""
            root.findViewById<TextView>(R.id.tvTitle).text = "$taskCount${task.service?.name ?: ""}"
        }
    }

    companion object {
        /**
         * Layout resource the adapter inflates for rows handled by this holder.
         */
        const val LAYOUT: Int = R.layout.item_receipt_task
    }
}
