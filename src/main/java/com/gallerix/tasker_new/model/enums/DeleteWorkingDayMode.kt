/*
 * Lists the choices for deleting working days, each with a label string resource and the mode
 * string sent to the server.
 */
package com.gallerix.tasker_new.model.enums

import android.content.Context
import com.gallerix.tasker_new.R

enum class DeleteWorkingDayMode {
    THIS_DAY {
        override val resId: Int
            get() = R.string.title_this_day
        override val mode: String
            get() = "ONE_DAY"
    },
    THIS_AND_FOLLOWING_DAYS {
        override val resId: Int
            get() = R.string.title_this_and_following_days
        override val mode: String
            get() = "SELECTED_AND_FUTURE"
    },
    ALL_DAYS {
        override val resId: Int
            get() = R.string.title_all_days
        override val mode: String
            get() = "ALL_DAYS"
    };

    abstract val resId: Int

    abstract val mode: String

    /**
     * Resolves the label through the given Context, so the text follows the current locale.
     */
    fun toString(context: Context): String {
        return context.getString(resId) ?: ""
    }

    companion object {
        /**
         * Position follows declaration order: 0 gives "ONE_DAY", 1 gives "SELECTED_AND_FUTURE" and
         * 2 gives "ALL_DAYS". Any other position throws ArrayIndexOutOfBoundsException.
         */
        fun getModeByPosition(position: Int): String {
            return DeleteWorkingDayMode.values()[position].mode
        }
    }

}
