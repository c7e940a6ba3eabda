/*
 * Formatting helpers that turn model values into display strings or resource ids. The rating,
 * price and elapsed-time helpers round or truncate numbers, and the two time helpers read the
 * device clock on each call, so their output changes between calls.
 */
package com.gallerix.tasker_new.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

fun formatPriceX(price: Float, currency: String = "₾"): String {
    // The pattern keeps at most two decimals and drops trailing zeros, so 12.0 gives "12", 12.5
    // gives "12.5" and 3.456 gives "3.46".
    val decimalFormat = DecimalFormat("#.##")
    val priceFormatted = decimalFormat.format(price)
    return "$currency$priceFormatted"
}

@DrawableRes
fun getAvatarPlaceholder(gender: String): Int {
    // Only the exact string "FEMALE" picks the female image; any other value, including lowercase
    // or empty, gets the male one.
    return if (gender == "FEMALE") R.drawable.ic_no_avatar_female else R.drawable.ic_no_avatar_male
}

/** Up to 2 decimal places, "-" for a zero rating without reviews, "—" when there is no rating */
fun displayRating(profile: ProfileRealm?) : String {
    val rating = profile?.rating
    val countByMarks = profile?.reviewStats?.countByMark

    // A rating of 4.256 gives "4.26", and a zero rating with a non-empty countByMark still shows
    // "0".
    return if(rating == null) "—"
    else if(rating == 0f && (countByMarks == null || countByMarks.isEmpty()) ) "-"
    else DecimalFormat("#.##").format(rating)
}

fun displayFullName(firstName : String, lastName: String) : String {
    val fullName = "$firstName $lastName"
    return fullName
}

fun displayPhoneNumber(phoneNumber: String): String {
    // Finds the first run of twelve digits anywhere in the input, so "123456789012" gives "+123
    // 456 789 012"; input without such a run is returned unchanged.
    val regex = Regex("(\\d{3})(\\d{3})(\\d{3})(\\d{3})")
    val formatted = regex.replaceFirst(phoneNumber, "+$1 $2 $3 $4")
    return formatted
}

@StringRes
fun getGenderResId(gender: String) : Int {
    return if(gender == "FEMALE") R.string.gender_female else R.string.gender_male
}

fun orderTimeInProgress(serverTimestampInMillis: Long, lastTimestampSyncServerTimestampInMillis:Long, beginAtInSeconds: Long): String {
    // Estimates the current server time as the last server time plus the local time elapsed since
    // that sync.
    val serverTimestamp = serverTimestampInMillis + (System.currentTimeMillis() - lastTimestampSyncServerTimestampInMillis)
    val totalInSeconds = (serverTimestamp - (beginAtInSeconds * 1000) ) / 1000
    val minutes = totalInSeconds / 60
    val seconds = totalInSeconds % 60
    // Hours are not wrapped at 24, so 3725 seconds gives "01:02:05" and 30 hours gives "30:00:00".
    val hours = minutes / 60
    val minutes2 = minutes % 60
    return "%02d:%02d:%02d".format(hours, minutes2, seconds)
}

fun orderTimeOnWarranty(warrantyEndAt: Long): String {
    // warrantyEndAt is compared in epoch seconds, and leftover seconds are truncated away by the
    // minute conversion.
    val secondsLeft = warrantyEndAt - (System.currentTimeMillis() / 1000)
    val minutesLeft = TimeUnit.SECONDS.toMinutes(secondsLeft)
    val hours = minutesLeft / 60
    val minutes = minutesLeft % 60
    return "%02d:%02d".format(hours, minutes)
}
