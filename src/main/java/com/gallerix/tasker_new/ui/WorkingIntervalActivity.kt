/*
 * Lets the user pick a working interval as a start and end hour and minute, then returns it to the
 * caller as an activity result. The initial values arrive as int extras that default to -1 when
 * absent, and they feed both the presenter and the two-page pager adapter. Each page reports picks
 * through the listener callbacks, which route them by page position to the presenter. The
 * presenter drives the screen back through updateTimeView, the error toasts and
 * setResultAndFinish. The tab strip, the dot indicator and the rotating toggle icon all follow the
 * same ViewPager.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.IntervalSelectionPagerAdapter
import com.gallerix.tasker_new.interfaces.TimeIntervalSelectionListener
import com.gallerix.tasker_new.presenter.WorkingIntervalPresenter
import com.gallerix.tasker_new.utils.doOnPageScrolled
import com.gallerix.tasker_new.utils.doOnPageSelected
import com.gallerix.tasker_new.view.WorkingIntervalView

import kotlin.math.abs

import me.relex.circleindicator.CircleIndicator

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WorkingIntervalActivity : BaseActivityView(), WorkingIntervalView,
    TimeIntervalSelectionListener {

    companion object {
        /**
         * Builds the launch intent. The four keys here must match those read in providePresenter
         * and setupViewPager, and setResultAndFinish reuses them for the result.
         */
        fun createInstance(context: Context, startHour: Int?, startMinute: Int?,
                           endHour: Int?, endMinute: Int?): Intent {
            val intent = Intent(context, WorkingIntervalActivity::class.java)
            intent.putExtra("start_hour", startHour)
            intent.putExtra("start_minute", startMinute)
            intent.putExtra("end_hour", endHour)
            intent.putExtra("end_minute", endMinute)
            return intent
        }
    }

    @InjectPresenter
    override lateinit var presenter: WorkingIntervalPresenter

    /**
     * Moxy calls this to create the presenter, with -1 standing for a value that was not passed.
     */
    @ProvidePresenter
    fun providePresenter() = WorkingIntervalPresenter(
        intent.getIntExtra("start_hour", -1),
        intent.getIntExtra("start_minute", -1),
        intent.getIntExtra("end_hour", -1),
        intent.getIntExtra("end_minute", -1))

    private lateinit var pagerAdapter: IntervalSelectionPagerAdapter

    private var tvStartTime: TextView? = null

    private var tvEndTime: TextView? = null

    /**
     * Guards the manual first-page notification in onStart so it runs once per activity instance,
     * not on every return to the foreground.
     */
    private var isFirstStart = true

    override fun getLayoutResID() = R.layout.activity_working_interval

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_working_interval)
        showBackButton()

        setupViewPager()
    }

    override fun onStart() {
        super.onStart()
        //Should be called manually
        if (isFirstStart) {
            // The page-selected listener does not fire for the page shown initially, so page 0 is
            // announced here.
            pagerAdapter.notifyPageSelected(0)
            isFirstStart = false
        }
    }

    //Implicit call
    override fun onHourSelected(intervalPosition: Int, hour: Int) {
        // Position 0 is the start-time page, and any other position is treated as the end time.
        if (intervalPosition == 0) {
            presenter.onStartHourSelected(hour)
        }
        else {
            presenter.onEndHourSelected(hour)
        }
    }

    //Implicit call
    override fun onMinuteSelected(intervalPosition: Int, minute: Int) {
        // Minutes are routed the same way as hours in onHourSelected.
        if (intervalPosition == 0) {
            presenter.onStartMinuteSelected(minute)
        }
        else {
            presenter.onEndMinuteSelected(minute)
        }
    }

    override fun updateTimeView(startHour: Int?, startMinute: Int?,
                                endHour: Int?, endMinute: Int?) {
        // A value of -1 renders as a dash and other values are zero-padded to two digits, so 9 and
        // 5 show as 09:05, and -1 and 30 show as —:30.
        val startHourStr = if (startHour == null || startHour != -1) "%02d".format(startHour) else "—"
        val startMinuteStr = if (startMinute == null || startMinute != -1) "%02d".format(startMinute) else "—"
        val endHourStr = if (endHour == null || endHour != -1) "%02d".format(endHour) else "—"
        val endMinuteStr = if (endMinute == null || endMinute != -1) "%02d".format(endMinute) else "—"

        tvStartTime?.text = "$startHourStr:$startMinuteStr"
        tvEndTime?.text = "$endHourStr:$endMinuteStr"
    }

    override fun goBack() = onBackPressed()

    override fun showEmptyStartIntervalError() {
        toastShort(R.string.error_empty_start_time)
    }

    override fun showEmptyEndIntervalError() {
        toastShort(R.string.error_empty_end_time)
    }

    override fun showInvalidIntervalError() {
        toastShort(R.string.error_invalid_time_interval)
    }

    override fun setResultAndFinish(startHour: Int, startMinute: Int,
                                    endHour: Int, endMinute: Int) {
        val intent = Intent()
        intent.putExtra("start_hour", startHour)
        intent.putExtra("start_minute", startMinute)
        intent.putExtra("end_hour", endHour)
        intent.putExtra("end_minute", endMinute)

        // The launching screen receives RESULT_OK with the chosen interval, and then this activity
        // closes.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupViewPager() {
        val startHour = intent.getIntExtra("start_hour", -1)
        val startMinute = intent.getIntExtra("start_minute", -1)
        val endHour = intent.getIntExtra("end_hour", -1)
        val endMinute = intent.getIntExtra("end_minute", -1)

        // The adapter receives the same initial values as the presenter, including any -1
        // defaults.
        pagerAdapter = IntervalSelectionPagerAdapter(supportFragmentManager, startHour,
            startMinute, endHour, endMinute)
        findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        findViewById<CircleIndicator>(R.id.pagerIndicator).setViewPager(findViewById(R.id.viewPager))
        // setupWithViewPager builds the tabs from the adapter, so the custom views can only be set
        // after it.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))

        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.setCustomView(R.layout.tab_item_select_start_time)
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.setCustomView(R.layout.tab_item_select_end_item)

        // A scaleY of -1 mirrors each tab's custom view vertically.
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.customView?.scaleY = -1f
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.customView?.scaleY = -1f

        // Both tab layouts use the same id for their time label
        tvStartTime = findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.customView?.findViewById(R.id.tvStartTime)
        tvEndTime = findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.customView?.findViewById(R.id.tvStartTime)

        // The toggle icon turns with the swipe, so an offset of 0.5 from page 0 gives 90 degrees.
        // At rest on page 1 the offset is 0, so 180 is set explicitly or the icon would snap back
        // to 0.
        findViewById<ViewPager>(R.id.viewPager).doOnPageScrolled { position, positionOffset, _ ->
            if (position == 1 && positionOffset == 0f) {
                findViewById<ImageView>(R.id.pageChangeIcon).rotation = 180f
            }
            else {
                findViewById<ImageView>(R.id.pageChangeIcon).rotation = positionOffset * 180f
            }
        }

        // Forwards every page change after the first to the adapter, matching the manual call in
        // onStart.
        findViewById<ViewPager>(R.id.viewPager).doOnPageSelected { position ->
            pagerAdapter.notifyPageSelected(position)
        }

        findViewById<FrameLayout>(R.id.btnChangePage).setOnClickListener {
            // abs(current - 1) flips between the two pages, so 0 goes to 1 and 1 goes to 0, with
            // smooth scrolling.
            findViewById<ViewPager>(R.id.viewPager).setCurrentItem(
                abs(findViewById<ViewPager>(R.id.viewPager).currentItem - 1), true)
        }

        // Clear and save are both handled by the presenter.
        findViewById<FloatingActionButton>(R.id.btnClear).setOnClickListener {
            presenter.onClearClick()
        }

        findViewById<FloatingActionButton>(R.id.btnSave).setOnClickListener {
            presenter.onSaveClick()
        }
    }
}
