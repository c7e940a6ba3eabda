package com.gallerix.tasker_new.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The Schedule tab of the main screen: today's orders and free time, and the receiving-orders button. */
class ScheduleTest : ScheduleScreens() {

    private fun scheduleTab(): Pair<MainActivityNew, View> {
        val main = open(MainActivityNew::class.java).settled()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar_main).selectedItemId = R.id.scheduleFragmentDestination
        settle()
        return main to main.fragment<ScheduleFragment>().requireView()
    }

    @Test
    fun todayShowsOrdersBetweenFreeSlotsAndOpensAnOrderAndTheFreeTimeInfo() {
        val (main, tab) = scheduleTab()
        val list = tab.findViewById<RecyclerView>(R.id.rvOrders)
        // The seed's working day is 09:00-18:00, with orders at 10:00 (90 minutes, new: not shown until viewed) and 14:30 (viewed, an hour).
        val rows = list.rowTexts().map { row -> row.firstOrNull { it.startsWith("Order") } ?: row.filter { it.matches(Regex("\\d\\d:\\d\\d")) }.joinToString("-") }
        assertEquals(listOf("09:00-10:00", "11:30-14:30", "Order #102", "15:30-18:00"), rows)
        val order = list.row("Order #102")
        assertTrue(order.texts().containsAll(listOf("5 Chavchavadze Ave, Tbilisi", "45.0₾")))
        // Orders not yet done show no completed check.
        assertEquals(View.GONE, order.findViewById<View>(R.id.isCompleted).visibility)

        list.tap("Order #102")
        val details = main.next()!!
        assertEquals("OrderDetailsActivity" to 102, details.screen to details.getIntExtra("order_id", 0))

        list.tap("11:30")
        assertEquals(app.getString(R.string.msg_free_time_info), dialogText())
        assertEquals(app.getString(R.string.label_free_time), ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
    }

    @Test
    fun theReceivingOrdersButtonStopsAndStartsReceivingOnTheServer() {
        val (_, tab) = scheduleTab()
        val button = tab.findViewById<android.widget.Button>(R.id.btnStartStopReceivingOrders)
        assertEquals(app.getString(R.string.btn_stop_receiving_orders), button.text)
        button.performClick(); settle()
        assertEquals(false, api.profileService.getProfile().blockingGet().profile?.receivingOrders)
        assertEquals(app.getString(R.string.btn_start_receiving_orders), button.text)
        button.performClick(); settle()
        assertEquals(true, api.profileService.getProfile().blockingGet().profile?.receivingOrders)
        assertEquals(app.getString(R.string.btn_stop_receiving_orders), button.text)
    }
}
