/*
 * Bottom sheet that confirms a task with an adjustable quantity. onReady reads a TaskRealm from
 * the "task" argument, starts the count at its available quantity, and wires the plus, minus and
 * save buttons. The counters keep the count between zero and that starting value. Save passes the
 * task, its id and the chosen count to the listener, then dismisses.
 */
package com.gallerix.tasker_new.ui.bottom

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.TaskRealm

class ConfirmTaskBottomSheet : BaseBottomSheet(R.layout.dialog_confirm_task) {

    private var listener: OnTaskCompletedListener? = null

    private var taskId: Int? = null
    private var taskQuantity: Int? = 0
    /**
     * Upper bound for the counter, or 0 when there is no task or its available quantity is null.
     */
    private var maxQuantity: Int = 0

    override fun onReady(view: View, savedInstanceState: Bundle?) {
        val task = requireArguments().get("task") as TaskRealm?
        taskId = task?.id
        taskQuantity = task?.availableQuantity
        maxQuantity = task?.availableQuantity ?: 0
        requireView().findViewById<TextView>(R.id.tvTaskTitle).text = task?.service?.name
        requireView().findViewById<TextView>(R.id.tvQuantity).text = taskQuantity.toString()
        requireView().findViewById<ImageView>(R.id.btnPlus).setOnClickListener { onAdd() }
        requireView().findViewById<ImageView>(R.id.btnMinus).setOnClickListener { onSub() }
        requireView().findViewById<TextView>(R.id.btnSave).setOnClickListener {
            listener?.onTaskCompleted(task, taskId, taskQuantity)
            dismiss()
        }
    }

    private fun onAdd() {
        // The count starts at the maximum, so plus only takes effect after minus. With 3
        // available, minus gives 2, plus gives 3, and another plus stays at 3.
        if (taskQuantity!! < maxQuantity) taskQuantity = taskQuantity?.plus(1)
        requireView().findViewById<TextView>(R.id.tvQuantity).text = taskQuantity.toString()
    }

    private fun onSub() {
        // Stops at zero, so the count never goes negative.
        if (taskQuantity!! > 0) taskQuantity = taskQuantity?.minus(1)
        requireView().findViewById<TextView>(R.id.tvQuantity).text = taskQuantity.toString()
    }

    interface OnTaskCompletedListener {
        fun onTaskCompleted(task: TaskRealm?, taskId: Int?, taskQuantity: Int?)
    }

    fun setListener(listener: OnTaskCompletedListener) {
        this.listener = listener
    }
}
