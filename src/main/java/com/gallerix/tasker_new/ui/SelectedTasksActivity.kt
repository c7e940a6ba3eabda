/*
 * Shows the shared pending task list Consts.tasksToAdd and lets the user delete entries, add more,
 * or confirm creation through CreateTaskPresenter. The presenter is built from the launching
 * intent's skill and order ids. Its view callbacks either show dialogs or leave for
 * OrderDetailsActivity after clearing the shared list. Several CreateTaskView callbacks have empty
 * bodies here, so only the dialog, error and navigation callbacks change the screen.
 */
package com.gallerix.tasker_new.ui

import android.app.AlertDialog
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gallerix.tasker_new.Consts
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.AddedServicesAdapter
import com.gallerix.tasker_new.adapter.TaskPhotosAdapter
import com.gallerix.tasker_new.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.tasker_new.model.local.TaskInfo
import com.gallerix.tasker_new.presenter.CreateTaskPresenter
import com.gallerix.tasker_new.view.CreateTaskView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.jetbrains.anko.alert

class SelectedTasksActivity : BaseActivityView(R.layout.activity_selected_tasks),
    CreateTaskView {
    @InjectPresenter
    override lateinit var presenter: CreateTaskPresenter

    @ProvidePresenter
    fun providePresenter(): CreateTaskPresenter {
        // A missing "skill_id" or "order_id" extra gives -1, and order_id also falls back to -1
        // when the intent has no extras bundle at all.
        val extras = intent.extras
        return CreateTaskPresenter(
            intent.getIntExtra("skill_id", -1),
            extras?.getInt("order_id", -1) ?: -1
        )
    }

    /**
     * Deleting a row calls onTaskDeleteClick with that row's task.
     */
    private val alreadyAddedTasksAdapter =
        AddedServicesAdapter { onTaskDeleteClick(it) }

    override fun setupView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.btnCreate).setOnClickListener {
            onCompleteClick()
        }
        findViewById<TextView>(R.id.btnAddNewTask).setOnClickListener {
            addNewTaskClick()
        }
        findViewById<RecyclerView>(R.id.rvAddedServices).adapter = alreadyAddedTasksAdapter
        // The adapter is given the shared Consts.tasksToAdd list itself, so removals in
        // onTaskDeleteClick act on that same list.
        alreadyAddedTasksAdapter.submitList(Consts.tasksToAdd)
    }

    private fun addNewTaskClick() {
        // Passes the current order id on (-1 if absent) and finishes this screen rather than
        // keeping it on the back stack.
        startActivity(SkillCategoriesActivity.createIntent(this, "add_new_task", intent.getIntExtra("order_id",-1)))
        finish()
    }

    private fun onTaskDeleteClick(task: TaskInfo) {
        // Matches by service id, not by object, and null ids count as equal. For example, with two
        // tasks both for service 5, clicking either one removes the earlier one.
        val index = Consts.tasksToAdd.firstOrNull { it.service?.id == task.service?.id }
        if (index != null) {
            Consts.tasksToAdd.removeAt(Consts.tasksToAdd.indexOf(index))
            alreadyAddedTasksAdapter.submitList(Consts.tasksToAdd)
            // The same list instance is submitted again, so a full redraw is requested explicitly.
            alreadyAddedTasksAdapter.notifyDataSetChanged()
        }
    }

    override fun hideLoading() {}
    override fun showLoading() {}

    override fun showWaitingApprovalDialog() {
        alert(getString(R.string.msg_await_approval_from_customer)) {

            positiveButton(R.string.dialog_btn_ok) {
                // Only the OK button reports back to the presenter, and the dialog offers no
                // cancel button.
                presenter.onWaitingApprovalClick()
            }
        }.show()
    }


    override fun showImagePicker(selectedImages: List<String>, maxCount: Int) {
    }

    override fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter) {
    }

    override fun setupPhotosAdapter(adapter: TaskPhotosAdapter) {
    }

    override fun setupTaskInfo(taskInfo: TaskInfo) {
    }

    override fun showContentView() {
    }

    /**
     * Asks for confirmation first: only the positive button calls presenter.onCreateClick, and the
     * negative one just closes the dialog.
     */
    private fun onCompleteClick() {
        alert(
            "ნამდვილად გსურთ სერვისების შექმნა?",
            title = "სერვისის დამატება"
        ) {
            positiveButton("დიახ") {
                presenter.onCreateClick()
            }
            negativeButton("არა") {}
        }.show()
    }


    override fun showOrderDetails(orderId: Int) {
        // The shared list outlives this activity, so it is emptied before leaving.
        Consts.tasksToAdd.clear()
        startActivity(OrderDetailsActivity.createIntent(this, orderId, true))
        finish()
    }

    override fun showError(message: String) {
        // Errors only show a dismissible dialog, and the screen and the shared list stay as they
        // were.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.error_load))
            .setMessage(message)
            .setPositiveButton("OK") { _, _ -> }
            .show()
    }

    /**
     * Behaves the same as showOrderDetails: clear the shared list, open the order and finish.
     */
    override fun returnToOrderDetails(orderId: Int) {
        Consts.tasksToAdd.clear()
        startActivity(OrderDetailsActivity.createIntent(this, orderId, true))
        finish()
    }
}
