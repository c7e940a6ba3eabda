/*
 * Builds a local working day from its DTO, made of a parsed date, its time intervals and one
 * repeat flag per weekday.
 */
package com.gallerix.tasker_new.model.local

import com.gallerix.tasker_new.model.DayOfWeekEnum
import com.gallerix.tasker_new.model.dto.working_day.WorkingDayDto
import com.gallerix.tasker_new.utils.parseServerDate
import java.util.ArrayList
import java.util.Date

class WorkingDay {

    companion object {
        fun fromDto(dto: WorkingDayDto): WorkingDay {
            val item = WorkingDay()

            // A null DTO date reaches parseServerDate as an empty string.
            item.date = parseServerDate(dto.date ?: "")
            item.intervals.addAll(dto.intervals.map { WorkingDayTimeInterval.fromDto(it) })
            // Each flag's list index is matched to the weekday whose positionOnServer equals it,
            // so index 0 goes to the weekday reporting position 0. If no weekday has that
            // position, first throws.
            item.repeats = dto.repeat.mapIndexed { index, selected ->
                WorkingDayRepeat().apply {
                    dayOfWeek = DayOfWeekEnum.correctListAccordingToFirstDayOfWeek.first { it.positionOnServer() == index }
                    isSelected = selected
                }
            }

            return item
        }
    }

    var date: Date? = null
    var intervals: ArrayList<WorkingDayTimeInterval> = arrayListOf()
    /**
     * Defaults to every weekday in the order of correctListAccordingToFirstDayOfWeek, each in
     * default WorkingDayRepeat state. fromDto replaces this list.
     */
    var repeats = DayOfWeekEnum.correctListAccordingToFirstDayOfWeek.map { WorkingDayRepeat().apply { dayOfWeek = it } }
}
