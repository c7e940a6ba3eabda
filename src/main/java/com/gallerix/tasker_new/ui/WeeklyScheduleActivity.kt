/*
 * Shows a week strip of five day labels above a schedule list, with the current month's name on
 * top. The presenter fills the strip through setTimes, which also makes each label report its
 * index from 0 to 4 to presenter.onWeekDaySelected. The presenter supplies the list through
 * setAdapter. Choosing a day ends in openWorkDayIntervals, which opens WorkDayActivity for that
 * date. Moxy fills the presenter field through the binder in this package.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.WeeklyScheduleAdapter
import com.gallerix.tasker_new.presenter.WeeklySchedulePresenter
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.view.WeeklyScheduleView
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_weekly_schedule.*
import moxy.presenter.InjectPresenter

class WeeklyScheduleActivity : BaseActivityView(R.layout.activity_weekly_schedule),
    WeeklyScheduleView {

    @InjectPresenter
    override lateinit var presenter: WeeklySchedulePresenter

    override fun setupView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.activity_title).text = "კვირის განრიგი"
        title = "კვირის განრიგი"
        // The month name comes from the default locale and the date at setup time, and it is set
        // only once.
        tv_calendar_month.text = SimpleDateFormat("MMMM").format(Date())
    }

    /**
     * Needs at least five entries or indexing throws; any entries past the fifth are ignored. The
     * work runs through runOnUiThread, so callers may be on any thread.
     */
    override fun setTimes(days: List<String>) {
        runOnUiThread {
            day1.text = days[0]
            day2.text = days[1]
            day3.text = days[2]
            day4.text = days[3]
            day5.text = days[4]
            day1.setOnClickListener { _ -> presenter.onWeekDaySelected(0) }
            day2.setOnClickListener { _ -> presenter.onWeekDaySelected(1) }
            day3.setOnClickListener { _ -> presenter.onWeekDaySelected(2) }
            day4.setOnClickListener { _ -> presenter.onWeekDaySelected(3) }
            day5.setOnClickListener { _ -> presenter.onWeekDaySelected(4) }
        }
    }

    override fun setAdapter(adapter: WeeklyScheduleAdapter, scrollTo: Int) {
        // The cast assumes a LinearLayoutManager and throws otherwise; the row at scrollTo is
        // placed 32dp below the top.
        rvSchedule.adapter = adapter
        (rvSchedule.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollTo, dpToPx(32f).toInt())
    }

    override fun openWorkDayIntervals(time: Date) {
        // Passes only the date, so the intervals and duplicate extras take their defaults.
        WorkDayActivity.open(this, time)
    }
}
