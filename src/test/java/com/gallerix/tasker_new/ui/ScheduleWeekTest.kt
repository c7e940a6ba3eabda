package com.gallerix.tasker_new.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.WeeklySchedulePresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The weekly grid: five days from today, each day's working time and orders in its own column. */
class ScheduleWeekTest : ScheduleScreens() {

    /** The tint a drawable is drawn with (the platform keeps it in the drawable's shared state). */
    private fun tintOf(drawable: Drawable): ColorStateList? =
        drawable.constantState!!.let { state -> state.javaClass.getDeclaredField("mTint").apply { isAccessible = true }.get(state) as ColorStateList? }

    @Test
    fun anOrderIsPaintedOnlyInItsOwnDaysColumn() {
        val week = open(WeeklyScheduleActivity::class.java).settled()
        val grid = week.findViewById<RecyclerView>(R.id.rvSchedule).apply { rows() }
        // Tomorrow (column 2) has an order from 11:00 to 13:00; today (column 1) is a working day, 09:00-18:00, free at noon.
        val noon = grid.findViewHolderForAdapterPosition(WeeklySchedulePresenter.dayTimes.indexOf("12:00"))!!.itemView
        assertEquals(app.getColor(R.color.lime), tintOf(noon.findViewById<ImageView>(R.id.day2topView).background)?.defaultColor)
        assertNull(tintOf(noon.findViewById<ImageView>(R.id.day1topView).background))

        noon.findViewById<ImageView>(R.id.day2topView).performClick()
        val day = week.next()!!
        assertEquals("WorkDayActivity", day.screen)
    }
}
