/*
 * Binds one task row with its service name and icon, quantity, price, and a status icon. The
 * status icon's image and tap action depend on the isConfirmed and isRejected flags. The delete
 * button shows only when the holder was built with isFromAddTask true. Delete taps, row taps and
 * one status-icon case go to the listener. The other status cases open an alert with only an OK
 * button.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.ImageView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnOrderTaskClickListener
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.utils.formatPrice
import com.gallerix.tasker_new.utils.setImage
import kotlinx.android.synthetic.main.item_order_task.view.*
import org.jetbrains.anko.alert

class OrderTaskViewHolder(
    itemView: View,
    private val onOrderTaskClickListener: OnOrderTaskClickListener,
    private val isFromAddTask: Boolean
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_order_task
    }

    fun bind(task: TaskRealm, isLast: Boolean) {
        with(itemView) {
            setupTaskName(this, task)
            ivTaskIcon.setImage(task.service?.imageUrl)

            setupIconInfo(this, task)

            // GONE removes the button from the layout entirely rather than leaving an empty space.
            btnDeleteTask.visibility = when {
                !isFromAddTask -> View.GONE
                else -> View.VISIBLE
            }

            btnDeleteTask.setOnClickListener { onOrderTaskClickListener.onTaskDeleteClick(task) }

            setOnClickListener { onOrderTaskClickListener.onOrderTaskClick(task) }
        }
    }

    private fun setupIconInfo(root: View, task: TaskRealm) {
        with(root) {
            // If the task is neither confirmed nor rejected, it shows the help icon. Any rejected
            // task, confirmed or not, shows the close icon. Only a confirmed and not rejected task
            // shows the info icon, and tapping that icon acts like tapping the row. For example,
            // isConfirmed true with isRejected true goes to the second branch.
            when {
                (!task.isConfirmed && !task.isRejected) ->
                    ivInfo.setIconProperty(
                        R.drawable.ic_help_red,
                        View.OnClickListener { showInfoNotConfirmedTaskDialog() }
                    )
                (!task.isConfirmed && task.isRejected) || (task.isConfirmed && task.isRejected) ->
                    ivInfo.setIconProperty(
                        R.drawable.ic_close_big,
                        View.OnClickListener { showInfoRejectedTaskDialog() }
                    )
                else ->
                    ivInfo.setIconProperty(
                        R.drawable.ic_info_gray,
                        View.OnClickListener { onOrderTaskClickListener.onOrderTaskClick(task) }
                    )
            }
        }
    }

    /**
     * Sets both the image and the listener together, so a recycled row's icon never keeps the
     * action from the branch it was bound with before.
     */
    private fun ImageView.setIconProperty(resId: Int, onClickListener: View.OnClickListener) {
        this.setImageResource(resId)
        this.setOnClickListener(onClickListener)
    }

    private fun showInfoNotConfirmedTaskDialog() {
        // The OK button has an empty action, so pressing it only closes the dialog.
        context.alert {
            messageResource = R.string.msg_you_need_approval_from_customer

            positiveButton(android.R.string.ok) {}
        }.show()
    }

    private fun showInfoRejectedTaskDialog() {
        context.alert {
            messageResource = R.string.msg_customer_dismissed_this_task

            positiveButton(android.R.string.ok) {}
        }.show()
    }

    private fun setupTaskName(root: View, task: TaskRealm) {
        with(root) {
            // The title is empty when the task has no service or the service has no name.
            tvTaskTitle.text = task.service?.name ?: ""

            tvTaskQuantity.text = root.context.getString(R.string.format_quantity, task.quantity)

            // The currency sign is added directly after the formatted price, with no space.
            tvTaskPrice.text = "${formatPrice(task.price)}\u20BE"
        }
    }
}
