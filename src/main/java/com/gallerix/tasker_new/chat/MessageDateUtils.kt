package com.gallerix.tasker_new.chat

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.utils.getLocalizedString

import kotlin.math.abs

const val DATE_MSG_FORMAT = "d MMM yyyy"
const val DATE_MSG_SHORT_FORMAT = "d MMM"

/**
 * Returns "" for a null time and when the message falls on the same date as the previous
 * one. A missing previous time always gets a header.
 */
fun dateMessage(
    context: Context = App.appContext,
    msgTimeMillis: Long?,
    previousMsgTimeMillis: Long?
): String {
    if (msgTimeMillis == null)
        return ""

    val date = ""

    val nowMillis = System.currentTimeMillis()
    val yearNow = calendar(nowMillis).get(Calendar.YEAR)
    val dayMsg = calendar(msgTimeMillis).get(Calendar.DAY_OF_YEAR)
    val yearMsg = calendar(msgTimeMillis).get(Calendar.YEAR)
    val dayPreviousMsg = calendar(previousMsgTimeMillis ?: 0L).get(Calendar.DAY_OF_YEAR)
    val yearPreviousMsg = calendar(previousMsgTimeMillis ?: 0L).get(Calendar.YEAR)

    // Local calendar days are compared. For example, now = day 40 and message = day 38 of the same
    // year gives diffDay 2, which selects the "d MMM" pattern.
    val diffDay = abs(localDayIndex(nowMillis) - localDayIndex(msgTimeMillis)).toInt()

    // The date header is shown only when the day differs from the previous message
    return if (previousMsgTimeMillis == null || dayMsg != dayPreviousMsg || yearMsg != yearPreviousMsg) {
        when {
            diffDay == 0 -> context.getLocalizedString(R.string.today)
            diffDay == 1 -> context.getLocalizedString(R.string.yesterday)
            diffDay in 2..365 && yearNow == yearMsg -> formatDateMsg(DATE_MSG_SHORT_FORMAT, msgTimeMillis)
            else -> formatDateMsg(DATE_MSG_FORMAT, msgTimeMillis)
        }
    } else date
}

/**
 * A fresh Calendar is made each time, using the default time zone.
 */
private fun calendar(timeMillis: Long) = Calendar.getInstance().also {
    it.timeInMillis = timeMillis
}

private fun localDayIndex(timeMillis: Long): Long {
    val c = calendar(timeMillis)
    return (timeMillis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86_400_000L
}

private fun formatDateMsg(pattern: String, timeMillis: Long): String {
    // Month names follow the device's default locale.
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return simpleDateFormat.format(Date(timeMillis))
}
