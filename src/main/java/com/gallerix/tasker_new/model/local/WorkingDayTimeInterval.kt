/*
 * Editable time range stored as hour and minute fields. It is parsed from the DTO's
 * colon-separated start and end strings and formatted back as zero-padded text.
 */
package com.gallerix.tasker_new.model.local

import com.gallerix.tasker_new.model.dto.working_day.WorkingDayIntervalDto
import java.io.Serializable

class WorkingDayTimeInterval(
    var startHour: Int? = null,
    var startMinute: Int? = null,
    var endHour: Int? = null,
    var endMinute: Int? = null
) : Serializable {

    companion object {
        fun fromDto(dto: WorkingDayIntervalDto): WorkingDayTimeInterval {
            val item = WorkingDayTimeInterval()

            val start = dto.start.split(":")
            val end = dto.end.split(":")
            // All four fields stay null unless both strings split into exactly two parts, so
            // "9:05" gives 9 and 5. A part that is not a number makes toInt throw
            // NumberFormatException.
            if (start.size == 2 && end.size == 2) {
                item.startHour = start[0].toInt()
                item.startMinute = start[1].toInt()
                item.endHour = end[0].toInt()
                item.endMinute = end[1].toInt()
            }

            return item
        }
    }

    /**
     * Pads each value to two digits, so hour 9 and minute 5 give "09:05".
     */
    val startText: String
        get() = String.format("%02d:%02d", startHour, startMinute)

    val endText: String
        get() = String.format("%02d:%02d", endHour, endMinute)

    override fun toString(): String {
        return "$startText - $endText"
    }

    /**
     * Returns a new instance holding the same four values, so edits to the copy leave this one
     * unchanged.
     */
    fun copy() = WorkingDayTimeInterval(startHour, startMinute, endHour, endMinute)
}
