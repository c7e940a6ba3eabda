/*
 * Screen for one order whose id arrives as an intent extra. A Moxy presenter built from that id
 * drives the screen through the view callbacks below: it supplies the task list adapter, the timer
 * text and the success message, and it asks the screen to close. Button taps go back to the
 * presenter, and completion is requested only once the note is non-blank. Per-task quantity
 * changes come from a confirmation bottom sheet back to this activity, as its listener, and then
 * on to the presenter.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.JobStatusTasksAdapter
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.presenter.JobStatusPresenter
import com.gallerix.tasker_new.ui.bottom.ConfirmTaskBottomSheet
import com.gallerix.tasker_new.view.JobStatusView

import kotlinx.android.synthetic.main.activity_job_status.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class JobStatusActivity: BaseActivityView(), JobStatusView, ConfirmTaskBottomSheet.OnTaskCompletedListener {
    companion object{
        /**
         * Builds the launch intent; the "order_id" key must match the one read in
         * providePresenter, or the presenter gets the fallback id.
         */
        fun createIntent(context: Context, orderId: Int): Intent{
            return Intent(context, JobStatusActivity::class.java).putExtra("order_id", orderId)
        }
    }

    @InjectPresenter
    override lateinit var presenter: JobStatusPresenter

    @ProvidePresenter
    fun providePresenter(): JobStatusPresenter {
        // Falls back to -1 when the extra is absent, for example when the activity was started
        // without createIntent.
        return JobStatusPresenter(intent.getIntExtra("order_id", -1))
    }

    override fun getLayoutResID() = R.layout.activity_job_status

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_job_status)
        showBackButton()
        btnComplete.setOnClickListener { onCompleteClicked() }
        btnSelectAll.setOnClickListener { presenter.selectAll() }
        btnAddTask.setOnClickListener { presenter.openAddService() }
    }

    private fun onCompleteClicked(){
        // Trimming first means a note of only spaces counts as empty. A valid note is handed to
        // the presenter before completion is requested; otherwise the field shows an error and
        // takes focus.
        val comment = etCompletionNote.text.toString().trim()

        if (comment.isNotEmpty()){
            presenter.onCommentChange(comment)
            presenter.onCompleteClick()
        } else {
            etCompletionNote.error = "კომენტარის ველი სავალდებულოა"
            etCompletionNote.requestFocus()
        }
    }

    override fun setupTasksAdapter(adapter: JobStatusTasksAdapter) {
        rvTasks.adapter = adapter
    }

    override fun updateTimerView(time: String) {
        tvTimer.text = time
    }

    override fun showSuccessCompleteMsg() {
        toastShort(R.string.msg_order_complete)
    }

    override fun goBack() {
        finish()
    }

    override fun openTaskConfirmationSheet(task: TaskRealm, taskId: Int?,
                                           taskName: String, taskQuantity: Int?) {
        // The task reaches the sheet in its arguments under the "task" key, and this activity is
        // registered as the listener that receives onTaskCompleted.
        ConfirmTaskBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("task", task)
            }

            setListener(this@JobStatusActivity)
        }.show(supportFragmentManager, null)
    }

    override fun openAddService(orderId: Int) {
        startActivity(SkillCategoriesActivity.createIntent(this, "add_new_task", orderId))
    }

    /**
     * Forwards only when both the task and the quantity are non-null; for example, a null quantity
     * leaves the presenter untouched.
     */
    override fun onTaskCompleted(task: TaskRealm?, taskId: Int?, taskQuantity: Int?) {
        task?.let {
            taskQuantity?.let {
                presenter.onTaskQuantityChanged(task, taskQuantity)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
