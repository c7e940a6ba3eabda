/*
 * Shows a day's schedule of orders. User actions, such as picking a calendar day, tapping the
 * start/stop receiving-orders button or confirming the days-ahead picker, are handed to
 * SchedulePresenter. The presenter drives the screen back through the ScheduleView calls below: it
 * sets the list adapter, the toolbar date, placeholder visibility and the button state, and it
 * opens dialogs and other activities. Moxy injects the presenter through the binder in the
 * neighbouring file. Every widget lookup goes through view!!, so these calls throw if made while
 * the fragment has no view.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.ScheduleOrdersAdapter
import com.gallerix.tasker_new.custom_view.custom_bottom_sheet.CustomBottomSheetDialog
import com.gallerix.tasker_new.custom_view.expandable_calendar.OnDaySelectedListener
import com.gallerix.tasker_new.custom_view.number_picker.CustomNumberPicker
import com.gallerix.tasker_new.presenter.SchedulePresenter
import com.gallerix.tasker_new.utils.inShortDateFormat
import com.gallerix.tasker_new.view.ScheduleView

import org.jetbrains.anko.alert

import java.util.Calendar
import java.util.Date

import moxy.presenter.InjectPresenter

class ScheduleFragment: BaseMainNavigationFragment(), ScheduleView, OnDaySelectedListener {
    override fun getLayoutResID(): Int = R.layout.fragment_schedule

    override fun changeVisibilityBtnEditWorkingDay(visible: Boolean) {
    }

    @InjectPresenter
    override lateinit var presenter: SchedulePresenter

    override fun setupView(savedInstanceState: Bundle?) {
        // The layout manager is set here, but the adapter arrives separately in setupAdapter; both
        // must be set before the list shows any rows.
        view!!.findViewById<RecyclerView>(R.id.rvOrders).layoutManager = LinearLayoutManager(requireContext())
        // The click only tells the presenter; the button's label and tint change when the
        // presenter answers with setupReceivingOrdersBtn.
        view!!.findViewById<AppCompatButton>(R.id.btnStartStopReceivingOrders).setOnClickListener { presenter.onStartStopReceivingOrdersClick() }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item?.itemId) {

        }
        return super.onOptionsItemSelected(item!!)
    }

    override fun setupAdapter(adapter: ScheduleOrdersAdapter) {
        view!!.findViewById<RecyclerView>(R.id.rvOrders).adapter = adapter
    }

    /**
     * A new bottom sheet is built on each call. The picker is bounded by the range ends, so for
     * 1..30 with selectedDaysAhead 7 it opens on 7 and can move between 1 and 30.
     */
    override fun showAcceptOrdersSettings(intervalDysAhead: IntRange, selectedDaysAhead: Int) {
        val dialog = CustomBottomSheetDialog(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val root = dialog.window?.decorView as ViewGroup
        // The decor view is passed only as the parent for layout parameters; with attachToRoot
        // false the inflated view is attached later by setContentView.
        val view = inflater.inflate(R.layout.bottom_dialog_accept_orders_for, root, false)
        view.findViewById<CustomNumberPicker>(R.id.numberPicker).setInterval(intervalDysAhead.first, intervalDysAhead.last)
        view.findViewById<CustomNumberPicker>(R.id.numberPicker).setupSelectedValue(selectedDaysAhead, false)
        view.findViewById<FloatingActionButton>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        // Done reports the picker's current value to the presenter and then closes; Cancel closes
        // without notifying it.
        view.findViewById<FloatingActionButton>(R.id.btnDone).setOnClickListener {
            presenter.onDaysAheadSelected(view.findViewById<CustomNumberPicker>(R.id.numberPicker).selectedValue)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onDaySelected(calendar: Calendar) {
        presenter.onDaySelected(calendar)
    }

    override fun setupSelectedDayInfo(selectedDay: Calendar) {
        toolbar?.title = (selectedDay.time.inShortDateFormat())
    }

    /**
     * The placeholder and the list are never shown together: true shows the text and hides the
     * list, false does the reverse.
     */
    override fun changeVisibilityMsgPlaceholder(visible: Boolean) {
        view!!.findViewById<TextView>(R.id.tvPlaceholder).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<RecyclerView>(R.id.rvOrders).visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun openWorkingDayScreen(date: Date) {
        startActivity(WorkingDayActivity.createInstance(requireContext(), date))
    }

    override fun openOrderDetails(orderId: Int) {
        startActivity(OrderDetailsActivity.createIntent(requireContext(), orderId, false))
    }

    /**
     * true means orders are being received, so the button offers to stop on the accent tint; false
     * offers to start on the primary tint.
     */
    override fun setupReceivingOrdersBtn(receivingOrders: Boolean) {
        val textStringID: Int
        val colorAppearanceID : Int
        if (receivingOrders) {
            textStringID = R.string.btn_stop_receiving_orders
            colorAppearanceID = R.color.colorAccent
        } else {
            textStringID = R.string.btn_start_receiving_orders
            colorAppearanceID = R.color.colorPrimary
        }
        view!!.findViewById<AppCompatButton>(R.id.btnStartStopReceivingOrders).text = getString(textStringID)
        view!!.findViewById<AppCompatButton>(R.id.btnStartStopReceivingOrders).supportBackgroundTintList = ContextCompat.getColorStateList(requireContext(), colorAppearanceID)
    }

    /**
     * msg is a string resource id; the OK button has no action and only dismisses the alert.
     */
    override fun openFreeTimeInfoDialog(msg: Int) {
        requireContext().alert {
            setTitleResource(com.gallerix.tasker_new.R.string.label_free_time)
            setMessageResource(msg)
            positiveButton(R.string.dialog_btn_ok) {
            }
        }.show()
    }
}
