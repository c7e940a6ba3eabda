/*
 * Stores a daily free-time interval as separate start and end hour and minute fields. fromDto
 * fills them from a dto's "HH:mm" strings, and startText, endText and toString turn them back into
 * zero-padded text such as "09:05 - 18:30".
 */
package com.gallerix.tasker_new.model.db.tasker

import com.gallerix.tasker_new.model.dto.tasker.TaskerFreeTimeIntervalDto

import io.realm.RealmObject

open class FreeTimeIntervalRealm : RealmObject() {
    var startHour: Int = 0
    var startMinute: Int = 0
    var endHour: Int = 0
    var endMinute: Int = 0

    val startText get() = "%02d:%02d".format(startHour, startMinute)
    val endText get() = "%02d:%02d".format(endHour, endMinute)
    override fun toString(): String {
        return "$startText - $endText"
    }
    companion object {
        /**
         * Parses the "HH:mm" start and end of the dto; if either doesn't split into exactly
         * two parts, all values stay 0
         */
        fun fromDto(dto: TaskerFreeTimeIntervalDto): FreeTimeIntervalRealm {
            val res = FreeTimeIntervalRealm()
            val from = dto.start.split(":")
            val to = dto.end.split(":")
            if (from.size == 2 && to.size == 2){
                // A part that isn't a number, such as "9a", makes toInt throw
                // NumberFormatException, so no half-filled object is returned.
                res.startHour = from[0].toInt()
                res.startMinute = from[1].toInt()
                res.endHour = to[0].toInt()
                res.endMinute = to[1].toInt()
            }
            return res
        }
    }
}
