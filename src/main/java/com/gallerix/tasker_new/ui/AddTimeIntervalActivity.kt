/*
 * Lets the user pick a start and an end time with an hour picker and a six-step minute picker,
 * then returns the chosen interval to the caller. The presenter holds the interval; the activity
 * writes picker values into it and reads them back when switching between the start and end pages.
 * isOnStart records which page is showing, and onNext combines it with the presenter's set flags
 * to move from start to end and finally to finish. Tapping the start or end row switches pages
 * directly, saving whatever the pickers show.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.AddTimeIntervalPresenter
import com.gallerix.tasker_new.view.AddTimeIntervalView
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_add_time_inteval.*
import moxy.presenter.InjectPresenter

class AddTimeIntervalActivity : BaseActivityView(R.layout.activity_add_time_inteval), AddTimeIntervalView {

    @InjectPresenter
    override lateinit var presenter: AddTimeIntervalPresenter

    /**
     * A minute picker index maps to these labels and, via toInt, to the minute; for example, index
     * 2 gives 20.
     */
    private val minutes = arrayOf("00", "10", "20", "30", "40", "50")

    /**
     * True while the start page is shown; onNext finishes only when it is false.
     */
    private var isOnStart = true

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.time_interval)

        npHour.minValue = 0
        npHour.maxValue = 23

        npMinute.minValue = 0
        npMinute.maxValue = 5
        npMinute.displayedValues = minutes


        llc_start.setOnClickListener { switchStart() }
        llc_end.setOnClickListener { switchEnd() }
        btnNext.setOnClickListener { onNext() }

    }

    private fun onNext() {
        set()
        if (!presenter.isStartTimeSet()) {
            switchStart()
        }
        if (!presenter.isEndTimeSet()) {
            switchEnd()
        }

        // With both times set, the end page completes, while the start page moves on to the end
        // page instead.
        if (presenter.isStartTimeSet() && presenter.isEndTimeSet() && !isOnStart) {
            onFinish()
        } else if (presenter.isStartTimeSet() && presenter.isEndTimeSet() && isOnStart) {
            switchEnd()
        }
    }

    private fun set() {
        if (!presenter.isStartTimeSet()) {
            presenter.setStartTime(
                npHour.value,
                minutes[npMinute.value].toInt()
            )
        } else {
            presenter.setEndTime(
                npHour.value,
                minutes[npMinute.value].toInt()
            )
        }
    }


    private fun switchStart() {
        isOnStart = true
        btnNext.visibility = View.VISIBLE
        btnNext.text = getString(R.string.btn_continue)
        // Whatever the pickers show is stored as the end time before they are reset for the start
        // page.
        presenter.setEndTime(
            npHour.value,
            minutes[npMinute.value].toInt()
        )
        npHour.minValue = 0
        npHour.maxValue = 23

        npMinute.minValue = 0
        npMinute.maxValue = 5
        npMinute.displayedValues = minutes


        npHour.value = presenter.getTimeInterval().startHour ?: npHour.minValue
        if (presenter.isStartTimeSet()) {
            npHour.value = presenter.getTimeInterval().startHour ?: 0
            // The stored minute is formatted with two digits to find its picker index; for
            // example, 30 gives "30" at index 3.
            npMinute.value = minutes.indexOf( String.format("%02d", presenter.getTimeInterval().startMinute ?: 0))
        } else {
            reset()
        }

        tvEndTime.text = presenter.getTimeInterval().endText



        indicatorStart.visibility = View.VISIBLE
        indicatorEnd.visibility = View.GONE
    }

    private fun switchEnd() {
        isOnStart = false
        btnNext.visibility = View.VISIBLE
        btnNext.text = getString(R.string.btn_complete)
        // Stores the current picker values as the start time, since the pickers are about to show
        // the end.
        presenter.setStartTime(
            npHour.value,
            minutes[npMinute.value].toInt()
        )

        if (presenter.isEndTimeSet()) {
            npHour.value = presenter.getTimeInterval().endHour ?: 0
            npMinute.value = minutes.indexOf( String.format("%02d", presenter.getTimeInterval().endMinute ?: 0))
        } else {
            reset()
        }

        // The end hour starts at least four hours after the start hour, capped at 23
        val hours: Int = if (23 - (presenter.getTimeInterval().startHour ?: 0) <= 4) {
            23
        } else {
            (presenter.getTimeInterval().startHour ?: 0) + 4
        }

        npHour.minValue = hours
        npHour.maxValue = 23
        // Setting the value after the minimum restores a saved end hour, or else shows the earliest
        // end hour, e.g. start 10 gives 14 and start 20 gives 23.
        npHour.value = (presenter.getTimeInterval().endHour ?: npHour.minValue).coerceIn(npHour.minValue, npHour.maxValue)

        npMinute.minValue = 0
        npMinute.maxValue = 5
        npMinute.displayedValues = minutes

        tvStartTime.text = presenter.getTimeInterval().startText



        indicatorStart.visibility = View.GONE
        indicatorEnd.visibility = View.VISIBLE
    }

    private fun reset() {
        npHour.value = 0
        npMinute.value = 0
    }

    private fun onFinish() {
        reset()

        tvStartTime.text = presenter.getTimeInterval().startText
        tvEndTime.text = presenter.getTimeInterval().endText

        indicatorStart.visibility = View.GONE
        indicatorEnd.visibility = View.VISIBLE

        // The interval goes back as a Serializable extra under "time_interval" with RESULT_OK,
        // then the activity closes.
        val returnIntent = Intent(this, WorkDayActivity::class.java)
        returnIntent.putExtra("time_interval", presenter.getTimeInterval() as Serializable)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
