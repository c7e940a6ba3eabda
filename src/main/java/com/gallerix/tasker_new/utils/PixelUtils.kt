package com.gallerix.tasker_new.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue

/**
 * Density-independent pixels to pixels, with the system display density, so callers need no
 * Context (companion constants of views use it). Called as dpToPx(2), dpToPx(8f), dpToPx(0.5).
 */
fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

/** The same as dpToPx(this), written 24.dpToPx() or 1.2f.dpToPx(). */
@JvmName("dpToPxOf")
fun Number.dpToPx(): Float = dpToPx(this)

/** Scale-independent pixels to pixels, with the context's display metrics and font scale. */
fun spToPx(sp: Int, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)

/** The smallest rectangle that holds text drawn with paint at (0, 0) (top is negative, above the baseline). */
fun getTextBounds(paint: Paint, text: String): Rect = Rect().also { paint.getTextBounds(text, 0, text.length, it) }

/** Height in pixels of the ink of text drawn with paint. */
fun getTextHeight(paint: Paint, text: String): Float = getTextBounds(paint, text).height().toFloat()

/** Advance width in pixels of text drawn with paint. */
fun getTextWidth(paint: Paint, text: String): Float = paint.measureText(text)
