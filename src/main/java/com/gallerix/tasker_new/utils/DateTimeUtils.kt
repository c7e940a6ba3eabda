/*
 * Calendar and Date helpers for a month grid, display formatting, date and time pickers, day
 * bounds, fixed string patterns and millisecond arithmetic. The grid builder walks back from the
 * receiver until firstVisibleDay holds, then fills forward. The month, week and day-bound helpers
 * work on copy(), so the receiver is left unchanged. Each SimpleDateFormat is created per call and
 * uses the default locale and time zone.
 */
package com.gallerix.tasker_new.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat

import com.gallerix.tasker_new.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

const val SERVER_WORKING_DAY_DATE = "yyyy-MM-dd"
const val INVERSED_DATE_FORMAT = "dd-MM-yyyy"
const val TIME_ZONE_FORMAT = "Z"

fun Calendar.isEqualsDate(calendar: Calendar): Boolean =
    get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
            get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)

fun Calendar.copy(): Calendar = clone() as Calendar
/**
 * Returns Sunday when weeks start on Monday; any other first day yields Saturday.
 */
fun Calendar.lastDayOfWeek() = if (firstDayOfWeek == Calendar.MONDAY) Calendar.SUNDAY else Calendar.SATURDAY

/**
 * Worked case with Monday-first weeks and a receiver on Wednesday the 3rd, where the 1st is a
 * Monday. The back walk collects the 3rd and 2nd and stops on the 1st, which is then prepended.
 * The list fills forward from the 4th to 42 cells, and the day after the last cell is appended,
 * giving 43 entries.
 */
fun Calendar.getFullMonthForCalendar(): ArrayList<Calendar> {
    // Показ всех дней для полной ячейки месяца
    var dayForMonth = ArrayList<Calendar>()
    val calendarHelper = this.copy()
    // Находим первый видимый день
    do {
        // The receiver is added before any check, so it is never the stopping cell. A receiver on
        // a Monday 1st gives a grid that starts on the previous month's Monday.
        dayForMonth.add(0, calendarHelper.copy())
        calendarHelper.add(Calendar.DAY_OF_MONTH, -1)
        // Reading time makes the calendar recompute its fields after add, before firstVisibleDay
        // reads them.
        calendarHelper.time
    } while (!calendarHelper.firstVisibleDay(this))
    // Добавляем невидимый день для расчета с чего начинается информация по месяцу
    if (dayForMonth[0].get(Calendar.DAY_OF_MONTH) != calendarHelper.get(Calendar.DAY_OF_MONTH)) {
        // calendarHelper is the week-start day the loop stopped on without adding it. It is one
        // day before dayForMonth[0], so their day numbers differ and it becomes the first cell.
        dayForMonth.add(0, calendarHelper.copy())
    }
    // Заполняем весь месяц
    calendarHelper.timeInMillis = timeInMillis
    calendarHelper.add(Calendar.DAY_OF_MONTH,1)
    calendarHelper.timeInMillis
    while (dayForMonth.size != 42) {
        dayForMonth.add(calendarHelper.copy())
        calendarHelper.add(Calendar.DAY_OF_MONTH, 1)
        calendarHelper.timeInMillis
    }
    // Добавляем невидимый день для расчета с чего заканчивается месяц
    if (dayForMonth[dayForMonth.lastIndex].get(Calendar.DAY_OF_MONTH) != calendarHelper.get(Calendar.DAY_OF_MONTH)) {
        // Appends calendarHelper itself, which is the day after the last cell, so the result holds
        // 43 entries.
        dayForMonth.add(calendarHelper)
    }
    return dayForMonth
}

/**
 * True when this day starts a week and is either the 1st of its month or in a month other than
 * curMonthDay's; && binds tighter than ||.
 */
fun Calendar.firstVisibleDay(curMonthDay: Calendar): Boolean =
    (get(Calendar.DATE) == getActualMinimum(Calendar.DATE)
            && get(Calendar.DAY_OF_WEEK) == firstDayOfWeek
            || get(Calendar.MONTH) != curMonthDay.get(Calendar.MONTH)
            && get(Calendar.DAY_OF_WEEK) == firstDayOfWeek)

fun Calendar.lastVisibleDay(curMonthDay: Calendar): Boolean =
    (get(Calendar.DATE) == getActualMaximum(Calendar.DATE)
            && get(Calendar.DAY_OF_WEEK) == lastDayOfWeek()
            || get(Calendar.MONTH) != curMonthDay.get(Calendar.MONTH)
            && get(Calendar.DAY_OF_WEEK) == lastDayOfWeek())

fun Calendar.getDayOfWeekInShortestFormat() = SimpleDateFormat("E").format(time).first().toUpperCase().toString()
fun Calendar.getDayOfWeekInShortFormat(): String = SimpleDateFormat("EEE").format(time).toString()

fun Date.inShortDateFormat() = SimpleDateFormat("d MMMM").format(this)

fun Date.inDateFormat(context: Context) = android.text.format.DateFormat.getMediumDateFormat(context).format(this)!!

fun Date.intoTextDateFormat(context: Context): String {

    val currentTimeDate = Date(System.currentTimeMillis())
    val curYear = currentTimeDate.year
    val curMonth = currentTimeDate.month
    val curDay = currentTimeDate.date

    // Current-year dates other than today show as "d MMMM", such as "5 March", and today shows
    // R.string.today. Other years use "d MMM. yyyy". The deprecated getters give years since 1900
    // and zero-based months on both sides.
    return when {
        // Если не равно текущему дню
        year == curYear && (month != curMonth || date != curDay) -> inShortDateFormat()
        // Задача на сегодняшний день
        year == curYear && month == curMonth && date == curDay -> context.getString(R.string.today)
        // Задача на завтрашний день
        year == curYear && month == curMonth && date - curDay == 1 -> context.getString(R.string.tomorrow)
        // В остальных случаях
        else -> SimpleDateFormat("d MMM. yyyy").format(this)
    }
}

fun Date.inTimeFormat(context: Context): String = SimpleDateFormat("HH:mm").format(this)
fun Date.inMediumTimeFormat() = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(this)

fun Date.inDateTimeFormat(context: Context) = inDateFormat(context) + " " + inTimeFormat(context)

fun Date.inMonthAndYearFormat(): String {
    val formatDate = SimpleDateFormat("LLLL yyyy").format(this)
    // Capitalises the first letter, since standalone month names are lowercase in some locales.
    return formatDate.substring(0, 1).toUpperCase() + formatDate.substring(1)
}

fun Calendar.openDatePicker(context: Context, callback: (year: Int, month: Int, dayOfMonth: Int) -> Unit) {

    val d = DatePickerDialog(
        context,
        R.style.DatePicker,
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth -> callback(year, month, dayOfMonth) },
        get(Calendar.YEAR),
        get(Calendar.MONTH),
        get(Calendar.DAY_OF_MONTH)
    )
    d.show()
}

fun Calendar.openTimePicker(context: Context, callback: (hour: Int, min: Int) -> Unit){

    val dialog = TimePickerDialog(
        context,
        TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute -> callback(hourOfDay, minute) },
        get(Calendar.HOUR_OF_DAY),
        get(Calendar.MINUTE),
        is24Hour(context)
    )
    dialog.show()
}

/**
 * Only hour, minute and second are reset, so the receiver's millisecond field carries into the
 * result.
 */
fun Calendar.dayStartTimeMillis(): Long {
    val startDate = copy()
    startDate.set(Calendar.HOUR_OF_DAY, 0)
    startDate.set(Calendar.MINUTE, 0)
    startDate.set(Calendar.SECOND, 0)
    return startDate.timeInMillis
}

fun Calendar.dayFinishTimeMillis(): Long {
    val finishDate = copy()
    finishDate.set(Calendar.HOUR_OF_DAY, 23)
    finishDate.set(Calendar.MINUTE, 59)
    finishDate.set(Calendar.SECOND, 59)
    return finishDate.timeInMillis
}

/**
 * Calendar.add clamps the day, so the 31st moved back one month lands on the last day of a shorter
 * month.
 */
fun Calendar.prevMonth() = copy().apply {
    add(Calendar.MONTH, -1)
    timeInMillis
}

fun Calendar.nextMonth() = copy().apply {
    add(Calendar.MONTH, 1)
    timeInMillis
}

fun Calendar.prevWeek() = copy().apply {
    add(Calendar.DAY_OF_MONTH, -7)
    timeInMillis
}

fun Calendar.nextWeek() = copy().apply {
    add(Calendar.DAY_OF_MONTH, 7)
    timeInMillis
}

fun is24Hour(context: Context) = DateFormat.is24HourFormat(context)

fun Date.toDateTime(pattern: String): String = SimpleDateFormat(pattern).format(this)

fun Date.inInversedDateFormat() = toDateTime(INVERSED_DATE_FORMAT)
/**
 * Non-lenient parsing returns null for out-of-range fields such as day 32 instead of rolling them
 * into the next month.
 */
fun parseInversedDate(date: String): Date? = try {
    SimpleDateFormat(INVERSED_DATE_FORMAT).apply { isLenient = false }.parse(date)
} catch (e: ParseException) {
    e.printStackTrace()
    null
}

fun Date.inServerDateFormat() = toDateTime(SERVER_WORKING_DAY_DATE)
fun parseServerDate(date: String): Date? = try {
    SimpleDateFormat(SERVER_WORKING_DAY_DATE).parse(date)
} catch (e: ParseException) {
    e.printStackTrace()
    null
}

fun Date.setHoursAndMinutes(hours: Int, minutes: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, hours)
    calendar.set(Calendar.MINUTE, minutes)
    return calendar.time
}

fun Date.timeZone(): String {
    return try{
        SimpleDateFormat(TIME_ZONE_FORMAT).format(this)
    }catch (e: java.lang.Exception){
        "+0000"
    }
}

/**
 * The first three multiplications run in Int and only the last one widens to Long, so this * 86400
 * must fit an Int, which allows up to 24855 days. For example, 2 gives 172800 * 1000 = 172800000.
 */
fun Int.daysToMillis(): Long {
    return this * 24 * 60 * 60 * 1000L
}

fun Int.hoursToMillis(): Long {
    return this * 60 * 60 * 1000L
}

fun Int.minutesToMillis(): Long {
    return this * 60 * 1000L
}

fun Int.secondsToMillis(): Long {
    return this * 1000L
}
