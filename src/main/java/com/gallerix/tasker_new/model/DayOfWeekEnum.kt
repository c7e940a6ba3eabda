/*
 * Models the seven weekdays, each with a local index, a localized name, an initial and a separate
 * index used for the server. Every constant overrides id and positionOnServer. id counts from
 * Sunday as 0, while positionOnServer counts from Monday as 0, so Sunday is 0 locally but 6 on the
 * server. The companion object picks a display order from the device calendar's first day of week.
 */
package com.gallerix.tasker_new.model

import android.content.Context
import com.gallerix.tasker_new.R
import java.util.Calendar

enum class DayOfWeekEnum {
    SUNDAY {
        override val id: Int = 0
        override fun fullName(context: Context): String = context.getString(R.string.sunday)
        // Takes the first character of the localized full name, so "Sunday" yields "S". first()
        // throws on an empty string, so every day-name resource must be non-empty.
        override fun shortName(context: Context): String = fullName(context).first().toString()
        // Server numbering starts at Monday, so Sunday wraps to the last slot, 6.
        override fun positionOnServer(): Int = 6

    },
    MONDAY {
        override val id: Int = 1
        override fun fullName(context: Context): String = context.getString(R.string.monday)
        override fun shortName(context: Context): String = fullName(context).first().toString()
        override fun positionOnServer(): Int = 0

    },
    TUESDAY {
        override val id: Int = 2
        override fun fullName(context: Context): String = context.getString(R.string.tuesday)
        override fun shortName(context: Context): String = fullName(context).first().toString()
        override fun positionOnServer(): Int = 1

    },
    WEDNESDAY {
        override val id: Int = 3
        override fun fullName(context: Context): String = context.getString(R.string.wednesday)
        override fun shortName(context: Context): String = fullName(context).first().toString()
        override fun positionOnServer(): Int = 2

    },
    THURSDAY {
        override val id: Int = 4
        override fun fullName(context: Context): String = context.getString(R.string.thursday)
        override fun shortName(context: Context): String = fullName(context).first().toString()
        override fun positionOnServer(): Int = 3

    },
    FRIDAY {
        override val id: Int = 5
        override fun fullName(context: Context): String = context.getString(R.string.friday)
        override fun shortName(context: Context): String = fullName(context).first().toString()
        override fun positionOnServer(): Int = 4

    },
    SATURDAY {
        override val id: Int = 6
        override fun fullName(context: Context): String = context.getString(R.string.saturday)
        override fun shortName(context: Context): String = fullName(context).first().toString()
        override fun positionOnServer(): Int = 5

    };

    /**
     * Base default of 0. Every constant overrides it with its own value, so this default is never
     * read through a constant.
     */
    open val id: Int = 0
    abstract fun fullName(context: Context): String
    abstract fun shortName(context: Context): String
    abstract fun positionOnServer(): Int

    companion object {
        /**
         * Recomputed on every read from Calendar.getInstance() in the default locale. Only a
         * Sunday first day gives the Sunday-first list; any other first day, such as Saturday,
         * falls back to the Monday-first list.
         */
        val correctListAccordingToFirstDayOfWeek: List<DayOfWeekEnum>
            get() {
                return if (Calendar.getInstance().firstDayOfWeek == Calendar.SUNDAY)
                    firstDayOfWeekSunday()
                else
                    firstDayOfWeekMonday()
            }

        private fun firstDayOfWeekSunday(): List<DayOfWeekEnum> {
            return listOf(
                SUNDAY,
                MONDAY,
                TUESDAY,
                WEDNESDAY,
                THURSDAY,
                FRIDAY,
                SATURDAY
            )
        }

        private fun firstDayOfWeekMonday(): List<DayOfWeekEnum> {
            return listOf(
                MONDAY,
                TUESDAY,
                WEDNESDAY,
                THURSDAY,
                FRIDAY,
                SATURDAY,
                SUNDAY
            )
        }
    }
}
