/*
 * Edits the time intervals of one working day. open() puts the date, intervals and duplicate flag
 * into the intent, and providePresenter reads the date back to build WorkDayPresenter. New
 * intervals come from AddTimeIntervalActivity under request code 20 and go to
 * presenter.addTimeInterval. Save and delete both show TimeIntervalRepeatDialog, and its onFinish
 * callback calls dayOff, deleteWorkDays or saveWorkingDays. The swipe-refresh indicator doubles as
 * the progress display for the presenter.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.TimeIntervalAdapter
import com.gallerix.tasker_new.model.local.WorkingDayRepeat
import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import com.gallerix.tasker_new.presenter.WorkDayPresenter
import com.gallerix.tasker_new.ui.bottom.TimeIntervalRepeatDialog
import com.gallerix.tasker_new.view.WorkDayView
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_work_day.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WorkDayActivity : BaseActivityView(R.layout.activity_work_day), WorkDayView,
    TimeIntervalRepeatDialog.OnFinishClickListener {

    @InjectPresenter
    override lateinit var presenter: WorkDayPresenter

    @ProvidePresenter
    fun providePresenter(): WorkDayPresenter {
        // Throws if the intent has no Date under "date", so the activity must be started through
        // open() or with that extra.
        val date = intent.getSerializableExtra("date") as Date
        return WorkDayPresenter(date)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.title_working_day)

        swipeToRefreshLayout.setOnRefreshListener {
            // Calls refresh only while the indicator is showing.
            if (swipeToRefreshLayout.isRefreshing) {
                presenter.refresh()
            }
        }

        clAddTimeInterval.setOnClickListener {
            // Request code 20 must match the check in onActivityResult.
            startActivityForResult(Intent(this, AddTimeIntervalActivity::class.java), 20)
        }

        btnDeleteWholeDay.setOnClickListener { onDeleteDay() }

        btnSave.setOnClickListener {
            // With no intervals selected, the repeat dialog is skipped and saveWorkingDays gets an
            // empty list.
            if (presenter.getSelectedIntervalsCount() > 0) {
                TimeIntervalRepeatDialog(presenter.getFullWorkDay(), this).show(supportFragmentManager, null)
            } else {
                presenter.saveWorkingDays(emptyList())
            }
        }

    }

    private fun onDeleteDay() {
        // The true flag makes the dialog report isDelete = true to onFinish.
        TimeIntervalRepeatDialog("წაშლა", this, true).show(supportFragmentManager, null)
    }

    override fun setTimeIntervalAdapter(adapter: TimeIntervalAdapter) {
        rvSelectedTimes.adapter = adapter
    }

    override fun setDate(date: Date) {
        tvSelectedDate.text = SimpleDateFormat("dd MMMM, EEEE").format(date)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("time_interval") as WorkingDayTimeInterval?)?.let {
                presenter.addTimeInterval(it)
            }
        }
    }

    override fun close() {
        finish()
    }

    override fun showProgress() {
        swipeToRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        swipeToRefreshLayout.isRefreshing = false
    }

    override fun onFinish(selectedDays: List<WorkingDayRepeat>, isDelete: Boolean) {
        if (isDelete) {
            // With zero or one repeat selected, only the intent's date becomes a day off. For
            // example, one selected day calls dayOff, while three call deleteWorkDays with all
            // three.
            if (selectedDays.size < 2) {
                presenter.dayOff(intent.getSerializableExtra("date") as Date)
            } else {
                presenter.deleteWorkDays(selectedDays)
            }
        } else {
            presenter.saveWorkingDays(selectedDays)
        }
    }

    companion object {
        fun open(
            context: Context,
            date: Date,
            intervals: List<WorkingDayTimeInterval>? = null,
            isDuplicate: Boolean = false
        ) {
            context.startActivity(
                Intent(context, WorkDayActivity::class.java).apply {
                    putExtra("date", date)
                    // A null list becomes an empty array, so the extra is always present.
                    putExtra("intervals", intervals?.toTypedArray() ?: emptyArray<WorkingDayTimeInterval>())
                    putExtra("working_day_duplicate", isDuplicate)
                }
            )
        }
    }

}
