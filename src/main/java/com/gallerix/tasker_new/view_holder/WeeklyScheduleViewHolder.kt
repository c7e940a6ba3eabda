/*
 * Renders one time row of a five-day weekly schedule. Each bindN looks up its day column's three
 * image views and palette, then process decides how that slot looks by comparing the row's time
 * string with the interval's start and end and reading its busy, end and order flags. Tapping any
 * part of a column reports that column's index to the listener.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.ImageView

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.WeeklyScheduleAdapter.OnDateClickListener
import com.gallerix.tasker_new.adapter.WeeklyScheduleAdapter.WeekWorkInterval

class WeeklyScheduleViewHolder(
    itemView: View,
    private val listener: OnDateClickListener
) : BaseViewHolder(itemView) {
    /**
     * Column 0 uses the blue palette; bind2 to bind5 use the lime palette for columns 1 to 4.
     */
    fun bind1(time: String, interval: WeekWorkInterval) {
        val topView = itemView.findViewById<ImageView>(R.id.day1topView)
        val lineView = itemView.findViewById<ImageView>(R.id.day1lineView)
        val bottomView = itemView.findViewById<ImageView>(R.id.day1bottomView)

        process(time, 0, topView, lineView, bottomView, R.color.blue_light, R.color.blue_bg_main, interval)
    }

    fun bind2(time: String, interval: WeekWorkInterval) {
        val topView = itemView.findViewById<ImageView>(R.id.day2topView)
        val lineView = itemView.findViewById<ImageView>(R.id.day2lineView)
        val bottomView = itemView.findViewById<ImageView>(R.id.day2bottomView)

        process(time, 1, topView, lineView, bottomView, R.color.lime_light, R.color.lime, interval)
    }

    fun bind3(time: String, interval: WeekWorkInterval) {
        val topView = itemView.findViewById<ImageView>(R.id.day3topView)
        val lineView = itemView.findViewById<ImageView>(R.id.day3lineView)
        val bottomView = itemView.findViewById<ImageView>(R.id.day3bottomView)

        process(time, 2, topView, lineView, bottomView, R.color.lime_light, R.color.lime, interval)
    }

    fun bind4(time: String, interval: WeekWorkInterval) {
        val topView = itemView.findViewById<ImageView>(R.id.day4topView)
        val lineView = itemView.findViewById<ImageView>(R.id.day4lineView)
        val bottomView = itemView.findViewById<ImageView>(R.id.day4bottomView)

        process(time, 3, topView, lineView, bottomView, R.color.lime_light, R.color.lime, interval)
    }

    fun bind5(time: String, interval: WeekWorkInterval) {
        val topView = itemView.findViewById<ImageView>(R.id.day5topView)
        val lineView = itemView.findViewById<ImageView>(R.id.day5lineView)
        val bottomView = itemView.findViewById<ImageView>(R.id.day5bottomView)

        process(time, 4, topView, lineView, bottomView, R.color.lime_light, R.color.lime, interval)
    }

    /**
     * Draws one slot of one day column from three stacked images: top, line and bottom. The branch
     * depends on time: equal to startTime, busy and strictly between start and end, isEnd, or
     * otherwise free. dayColor and orderColor are resource ids, passed to color() for tints and
     * set directly as the line's image.
     */
    private fun process(
        time: String,
        position: Int,
        topView: ImageView,
        lineView: ImageView,
        bottomView: ImageView,
        dayColor: Int,
        orderColor: Int,
        interval: WeekWorkInterval
    ) {
        // Everything is cleared first because holders are recycled, so shapes or tints left from
        // an earlier slot would otherwise stay visible.
        topView.setImageResource(color(android.R.color.transparent))
        bottomView.setImageResource(color(android.R.color.transparent))
        topView.background = null
        bottomView.background = null

        // Start slot: the top_rounded_bg drawable goes in the bottom view while the top view stays
        // hidden, so the block begins in the lower half.
        if (time == interval.startTime) {
            topView.setBackgroundResource(R.drawable.shape_rectangle)
            bottomView.setBackgroundResource(R.drawable.top_rounded_bg)

            topView.visibility = View.INVISIBLE
            lineView.visibility = View.VISIBLE
            lineView.setImageResource(R.drawable.wyvetili_xazi)
            bottomView.visibility = View.VISIBLE

            // For an order the top view is shown too, and the cap becomes the image rather than
            // the background so setColorFilter can tint it with orderColor.
            if (interval.isOrder) {
                topView.visibility = View.VISIBLE
                lineView.setImageResource(dayColor)
                topView.setBackgroundResource(R.drawable.shape_rectangle)
                bottomView.setBackgroundResource(R.drawable.shape_rectangle)
                bottomView.setImageResource(R.drawable.top_rounded_bg)

                // mutate() gives this view its own drawable state, so setTint does not recolor
                // other views sharing the same drawable resource.
                topView.background.mutate().setTint(color(dayColor))
                bottomView.setColorFilter(color(orderColor))
            }

        } else if (interval.isBusy && time != interval.startTime && time != interval.endTime) {

            // Busy middle slot: both halves become plain rectangles and the line takes dayColor,
            // so consecutive slots join into one bar; orders switch all three to orderColor.
            topView.setBackgroundResource(R.drawable.shape_rectangle)
            bottomView.setBackgroundResource(R.drawable.shape_rectangle)

            topView.visibility = View.VISIBLE
            lineView.visibility = View.VISIBLE
            lineView.setImageResource(dayColor)
            bottomView.visibility = View.VISIBLE

            if (interval.isOrder) {
                topView.background.mutate().setTint(color(orderColor))
                bottomView.background.mutate().setTint(color(orderColor))
                lineView.setImageResource(orderColor)
            }

        } else if (interval.isEnd) {
            // End slot: the bottom_rounded_bg image in the top view closes the block, and the
            // bottom view stays hidden unless the slot is an order.
            topView.setImageResource(R.drawable.bottom_rounded_bg)
            bottomView.setBackgroundResource(R.drawable.shape_rectangle)
            bottomView.setImageResource(R.drawable.shape_rectangle)
            topView.background = null
            topView.setColorFilter(color(dayColor))
            bottomView.background.mutate().setTint(color(dayColor))

            topView.visibility = View.VISIBLE
            lineView.visibility = View.VISIBLE
            lineView.setImageResource(R.drawable.wyvetili_xazi)
            bottomView.visibility = View.INVISIBLE

            if (interval.isOrder) {
                bottomView.visibility = View.VISIBLE

                topView.setBackgroundResource(R.drawable.shape_rectangle)
                topView.background.mutate().setTint(color(dayColor))
                topView.setColorFilter(color(orderColor))
                bottomView.setColorFilter(color(dayColor))

                lineView.setImageResource(dayColor)
            } else {
                topView.setBackgroundResource(R.drawable.bottom_rounded_bg)
                bottomView.setBackgroundResource(R.drawable.shape_rectangle)
                topView.background = null
                topView.setColorFilter(color(dayColor))
                bottomView.background.mutate().setTint(color(dayColor))

                topView.visibility = View.VISIBLE
                lineView.visibility = View.VISIBLE
                lineView.setImageResource(R.drawable.wyvetili_xazi)
                bottomView.visibility = View.INVISIBLE
            }
        } else {
            // Free slot: only the guide line may show, and hideLine decides whether it does.
            topView.visibility = View.INVISIBLE
            lineView.visibility = View.VISIBLE
            lineView.setImageResource(R.drawable.wyvetili_xazi)
            bottomView.visibility = View.INVISIBLE

            hideLine(time, lineView)
        }

        // set onDayClickListener
        topView.setOnClickListener { listener.onWeekDaySelected(position) }
        // Every part of the cell reports the column index 0 to 4, not the time, so a tap anywhere
        // selects the whole day.
        lineView.setOnClickListener { listener.onWeekDaySelected(position) }
        bottomView.setOnClickListener { listener.onWeekDaySelected(position) }
    }

    /**
     * Shows the line only on full and half hours, so "10:00" and "10:30" keep it and "10:15" hides
     * it. time must contain a colon, otherwise indexing [1] throws.
     */
    private fun hideLine(time: String, line: ImageView) {
        if (time.split(":")[1] != "00" && time.split(":")[1] != "30") {
            line.visibility = View.INVISIBLE
        } else {
            line.visibility = View.VISIBLE
        }
    }
}
