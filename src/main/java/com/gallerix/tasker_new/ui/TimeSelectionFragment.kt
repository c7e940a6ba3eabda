/*
 * Lets the user pick an hour and minute for one interval of a time range, where position 0 is the
 * start and any other position is the end. Picker values go to TimeSelectionPresenter. The
 * presenter sets the pickers through setupHour and setupMinute, and reports choices through
 * notifyHourChanged and notifyMinuteChanged to the host's TimeIntervalSelectionListener. The host
 * is captured in onAttach, so it must implement that interface. createInstance packs the interval
 * and time into arguments, and providePresenter reads them back.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.os.Bundle
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.custom_view.number_picker.ValueSelectedListener
import com.gallerix.tasker_new.interfaces.TimeIntervalSelectionListener
import com.gallerix.tasker_new.presenter.TimeSelectionPresenter
import com.gallerix.tasker_new.view.TimeSelectionView
import kotlinx.android.synthetic.main.fragment_time_selector.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TimeSelectionFragment : BaseFragmentView(), TimeSelectionView {


    companion object {
        fun createInstance(
            intervalPosition: Int,
            hour: Int, minute: Int
        ): TimeSelectionFragment {
            val fragment = TimeSelectionFragment()

            val args = Bundle()
            args.putInt("interval_position", intervalPosition)
            args.putInt("hour", hour)
            args.putInt("minute", minute)
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    override lateinit var presenter: TimeSelectionPresenter
    private lateinit var timeSelectionListener: TimeIntervalSelectionListener
    private var wasSelected: Boolean = false

    @ProvidePresenter
    fun providePresenter(): TimeSelectionPresenter {
        // With no arguments, the interval is 0 and hour and minute are -1. The presenter therefore
        // gets -1 whenever no time was stored.
        return TimeSelectionPresenter(
            arguments?.getInt("interval_position") ?: 0,
            arguments?.getInt("hour", -1) ?: -1,
            arguments?.getInt("minute", -1) ?: -1
        )
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_time_selector
    }

    override fun setupView(savedInstanceState: Bundle?) {
        pickerHours.setValueSelectedListener(object : ValueSelectedListener {
            override fun onValueSelected(value: Int) {
                presenter.onHourChanged(value)
            }
        })
        pickerMinutes.setValueSelectedListener(object : ValueSelectedListener {
            override fun onValueSelected(value: Int) {
                presenter.onMinuteChanged(value)
            }
        })
    }

    override fun setupHour(hour: Int) {
        // No animation, so an initial or restored value appears at once.
        pickerHours.setupSelectedValue(hour, animate = false)
    }

    override fun setupMinute(minute: Int) {
        pickerMinutes.setupSelectedValue(minute, animate = false)
    }

    override fun notifyHourChanged(intervalPosition: Int, hour: Int) {
        timeSelectionListener.onHourSelected(intervalPosition, hour)
    }

    override fun notifyMinuteChanged(intervalPosition: Int, minute: Int) {
        timeSelectionListener.onMinuteSelected(intervalPosition, minute)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, this cast throws a ClassCastException as
        // soon as the fragment attaches.
        timeSelectionListener = context as TimeIntervalSelectionListener
    }

    override fun setupIntervalUI(intervalPosition: Int) {
        // Only position 0 gets the start label; every other position gets the end label.
        labelSelectTime.setText(if (intervalPosition == 0) {
            R.string.label_select_start
        } else {
            R.string.label_select_end
        })
    }

    fun onSelected() {
        wasSelected = true
        presenter.onBecameSelected()
    }

}
