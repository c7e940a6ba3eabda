/*
 * Checks whether a runtime permission is granted, and animates a TextView that counts from one
 * number to another, rewriting the text on every animation frame.
 */
package com.gallerix.tasker_new.utils

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView

import androidx.core.app.ActivityCompat

fun Context.isPermissionGranted(permission: String) : Boolean {
    return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * The text is zero-padded to at least two digits, so a count from 0 to 7 shows 00 through 07,
 * while larger values print in full.
 */
fun TextView.animateCount(min: Int, max: Int, duration: Long = 1000) {
    val animator = ValueAnimator()
    animator.setObjectValues(min, max)
    animator.addUpdateListener {
        text = String.format("%02d", it.animatedValue)
    }
    animator.duration = duration
    animator.start()
}

/**
 * The text always shows two decimals in the default locale, so 1.5 shows as 1.50, or as 1,50 where
 * the comma is the decimal separator.
 */
fun TextView.animateCount(min: Float, max: Float, duration: Long = 1000) {
    val animator = ValueAnimator()
    animator.setObjectValues(min, max)
    animator.addUpdateListener {
        text = String.format("%.2f", it.animatedValue)
    }
    animator.duration = duration
    animator.start()
}
