/*
 * Shows and edits one working day: a date, a grid of time intervals and a repeat setting. Every
 * click, check change and dialog answer is forwarded to WorkingDayPresenter, which fills or
 * changes the screen through the WorkingDayView methods. The presenter is built from the date,
 * interval array and duplicate flag that createInstance puts into the launching Intent, so the
 * activity has to be started with that Intent. Intervals are edited in WorkingIntervalActivity and
 * come back through onActivityResult, and duplicating opens a second copy of this activity.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.TimeIntervalAdapter
import com.gallerix.tasker_new.adapter.WorkingDayRepeatsAdapter
import com.gallerix.tasker_new.custom_view.NonScrollableGridLayoutManager
import com.gallerix.tasker_new.model.enums.DeleteWorkingDayMode
import com.gallerix.tasker_new.model.local.WorkingDay
import com.gallerix.tasker_new.model.local.WorkingDayTimeInterval
import com.gallerix.tasker_new.presenter.WorkingDayPresenter
import com.gallerix.tasker_new.utils.inShortDateFormat
import com.gallerix.tasker_new.utils.openDatePicker
import com.gallerix.tasker_new.view.WorkingDayView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class WorkingDayActivity : BaseActivityView(), WorkingDayView {

    @InjectPresenter
    override lateinit var presenter: WorkingDayPresenter

    /**
     * Moxy calls this when it needs a presenter. It reads back the extras written by
     * createInstance: the intervals arrive as an array, which is empty when no list was given, and
     * a missing duplicate flag reads as false.
     */
    @ProvidePresenter
    @Suppress("UNCHECKED_CAST")
    fun providePresenter(): WorkingDayPresenter {
        val date: Date = intent.getSerializableExtra(EXTRA_DATE) as Date
        val intervals: Array<WorkingDayTimeInterval> =
            intent.extras?.getSerializable(EXTRA_INTERVALS) as Array<WorkingDayTimeInterval>
        val isDuplicate: Boolean = intent.getBooleanExtra(EXTRA_DUPLICATE, false)
        return WorkingDayPresenter(date, intervals, isDuplicate)
    }

    override fun getLayoutResID(): Int? {
        return R.layout.activity_working_day
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_working_day)
        showBackButton()
        setOnClickListeners()
        // setupRepeat changes isChecked in code, and a CheckBox calls this listener whenever its
        // state actually changes, so a value set by the presenter is also reported back to
        // onRepeatChecked.
        findViewById<CheckBox>(R.id.checkBoxRepeat).setOnCheckedChangeListener { _, isChecked ->
            presenter.onRepeatChecked(isChecked)
        }
    }

    override fun setupRepeat(isChecked: Boolean) {
        findViewById<CheckBox>(R.id.checkBoxRepeat).isChecked = isChecked
    }

    private fun setOnClickListeners() {
        findViewById<TextView>(R.id.btnAddInterval).setOnClickListener {
            presenter.onAddIntervalClicked()
        }
        findViewById<LinearLayout>(R.id.btnSelectDate).setOnClickListener {
            presenter.onSelectDateClicked()
        }
        findViewById<Button>(R.id.btnComplete).setOnClickListener {
            presenter.onCompleteClicked()
        }
        findViewById<FloatingActionButton>(R.id.btnDelete).setOnClickListener {
            presenter.onDeleteWorkingDayClicked()
        }
    }

    override fun setupWorkingDay(
        workingDay: WorkingDay,
        workingDayRepeatAdapter: WorkingDayRepeatsAdapter
    ) {
        // WorkingDay.date is nullable, and with a null date the text is set to null, which leaves
        // the label empty.
        findViewById<TextView>(R.id.tvSelectedDate).text =
            workingDay.date?.inShortDateFormat()
        setupRepeatsAdapter(workingDayRepeatAdapter)
    }

    private fun setupRepeatsAdapter(adapter: WorkingDayRepeatsAdapter) {
        // The adapter creates the repeat-day views itself inside viewGroupDays rather than going
        // through a RecyclerView.
        adapter.inflateViewGroup(this, findViewById<LinearLayout>(R.id.viewGroupDays))
    }

    override fun setupTimeIntervals(adapter: TimeIntervalAdapter) {
        // Intervals are laid out three per row, and each call installs a new layout manager before
        // attaching the adapter.
        findViewById<RecyclerView>(R.id.rvIntervals).layoutManager =
            NonScrollableGridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvIntervals).adapter = adapter
    }

    override fun openDatePickerDialog(calendar: Calendar) {
        // The Calendar passed in is changed in place with the picked year, month and day, then
        // handed back to the presenter. The month goes straight into Calendar.MONTH, so it has to
        // use the same numbering, which starts at zero.
        calendar.openDatePicker(this) { year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            presenter.onDateSelected(calendar)
        }
    }

    override fun setupDate(date: Date) {
        findViewById<TextView>(R.id.tvSelectedDate).text =
            date.inShortDateFormat()
    }

    /**
     * Only "yes" passes the date to onDateChanged, and "no" just closes the dialog without telling
     * the presenter.
     */
    override fun showReplaceDateDialog(date: Date) {
        AlertDialog.Builder(this)
            .setMessage(R.string.msg_replace_date)
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                presenter.onDateChanged(date)
            }
            .setNegativeButton(R.string.btn_no, { _, _ -> })
            .show()
    }

    override fun openWorkingIntervalScreen(
        startHour: Int?,
        startMinute: Int?,
        endHour: Int?,
        endMinute: Int?
    ) {
        // Null hours or minutes are passed through unchanged, and the result returns under
        // RC_WORKING_INTERVAL to onActivityResult.
        startActivityForResult(
            WorkingIntervalActivity.createInstance(
                this,
                startHour,
                startMinute,
                endHour,
                endMinute
            ),
            RC_WORKING_INTERVAL
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored. A missing data Intent or a
        // missing extra turns that value into 0, so a result carrying only start_hour=9 reaches
        // the presenter as 9:00 to 0:00.
        if (requestCode == RC_WORKING_INTERVAL && resultCode == Activity.RESULT_OK) {
            val startHour: Int = data?.getIntExtra("start_hour", 0)
                ?: 0
            val startMinute: Int =
                data?.getIntExtra("start_minute", 0) ?: 0
            val endHour: Int = data?.getIntExtra("end_hour", 0) ?: 0
            val endMinute: Int = data?.getIntExtra("end_minute", 0) ?: 0
            presenter.onTimeIntervalSelected(startHour, startMinute, endHour, endMinute)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_working_day, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the duplicate item as handled, and every other item goes to the
            // base class.
            R.id.itemDuplicate -> {
                presenter.onDuplicateClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openDuplicateScreen(date: Date, intervals: List<WorkingDayTimeInterval>) {
        // This starts a new copy on top of this screen with isDuplicate set to true, so the
        // current screen stays on the back stack underneath it.
        startActivity(createInstance(this, date, intervals, true))
    }

    override fun showWarningDeleteRepeatsForWorkingDay() {
        AlertDialog.Builder(this)
            .setTitle(R.string.title_delete_recurring_working_days)
            .setSingleChoiceItems(
                DeleteWorkingDayMode.values().map { it.toString(this) }.toTypedArray(),
                0,
                null
            )
            .setPositiveButton(R.string.dialog_btn_ok, { dialog, _ ->
                presenter.onDeleteWorkingDayWithRepeatsClick(
                    DeleteWorkingDayMode.getModeByPosition((dialog as AlertDialog).listView.checkedItemPosition)
                )
            })
            .setNegativeButton(R.string.dialog_btn_cancel, { _, _ -> })
            .show()
    }

    /**
     * "Yes" saves through onCompleteClicked and "Cancel" runs the presenter's action. Closing the
     * dialog with back or by touching outside it runs neither.
     */
    override fun showSaveDialog(action: (() -> Unit)) {
        AlertDialog.Builder(this)
            .setMessage("გსურთ ამ სამუშაო დღის შენახვა?")
            .setPositiveButton(R.string.dialog_btn_yes) { _, _ -> presenter.onCompleteClicked() }
            .setNegativeButton(R.string.dialog_btn_cancel) { _, _ -> action.invoke() }
            .create()
            .show()
    }

    override fun showDeleteConfirmation() {
        AlertDialog.Builder(this)
            .setMessage(R.string.msg_confirmation_clear_working_day)
            .setPositiveButton(R.string.dialog_btn_yes, { _, _ ->
                presenter.onClearConfirmed()
            })
            .setNegativeButton(R.string.dialog_btn_cancel, null)
            .show()

    }

    override fun goBack() {
        // Routing through onBackPressed means a close requested by the presenter takes the same
        // path as the back key.
        onBackPressed()
    }

    companion object {

        /**
         * These keys have to match between createInstance and providePresenter.
         */
        private const val EXTRA_DATE = "date"
        private const val EXTRA_INTERVALS = "intervals"
        private const val EXTRA_DUPLICATE = "working_day_duplicate"
        /**
         * Request code for WorkingIntervalActivity, checked in onActivityResult.
         */
        private const val RC_WORKING_INTERVAL = 2452

        fun createInstance(
            context: Context,
            date: Date,
            intervals: List<WorkingDayTimeInterval>? = null,
            isDuplicate: Boolean = false
        ): Intent {
            return Intent(context, WorkingDayActivity::class.java).apply {
                putExtra(EXTRA_DATE, date)
                // The list is turned into an array and cast to Serializable so that the
                // Serializable overload of putExtra is chosen. A null list becomes an empty array,
                // so providePresenter always gets an array back.
                putExtra(
                    EXTRA_INTERVALS,
                    (intervals?.toTypedArray() ?: arrayOf<WorkingDayTimeInterval>()) as Serializable
                )
                putExtra(EXTRA_DUPLICATE, isDuplicate)
            }
        }
    }
}
