/*
 * STAND-IN for lopspower's CircularProgressBar (not served here), written for this project: a
 * View that draws a ring and an arc for progress out of progressMax (100), and animates to a new
 * progress with setProgressWithAnimation, as the reviews screen calls it.
 */
package com.mikhaellopez.circularprogressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progressMax: Float = 100f
        set(value) { field = value; invalidate() }

    var progress: Float = 0f
        set(value) { field = value.coerceIn(0f, progressMax); invalidate() }

    private var animator: ValueAnimator? = null
    private val stroke = 8 * resources.displayMetrics.density
    private val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.parseColor("#E0E0E0") }
    private val foreground = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.parseColor("#FFB300") }
    private val bounds = RectF()

    /** Animates from the current progress to progress over duration ms (1500 when null). */
    @JvmOverloads
    fun setProgressWithAnimation(progress: Float, duration: Long? = null) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.progress, progress).apply {
            this.duration = duration ?: 1500L
            addUpdateListener { this@CircularProgressBar.progress = it.animatedValue as Float }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawOval(bounds, background)
        canvas.drawArc(bounds, -90f, 360f * progress / progressMax, false, foreground)
    }
}
