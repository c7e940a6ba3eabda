/*
 * Extends SeekBar to paint a colored track under the standard drawing and to notify a listener
 * after each redraw. When isBlockedSeekBar is set, the bar is frozen: touches are swallowed and
 * every progress update is forced to 1.
 */
package com.gallerix.tasker_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import com.gallerix.tasker_new.interfaces.OnViewRedrawListener
import com.gallerix.tasker_new.utils.dpToPx

class PriceSeekBar : SeekBar {

    var isBlockedSeekBar = false
    var onRedrawListener: OnViewRedrawListener? = null

    private val bgColor = Color.parseColor("#a4e9d9")
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onDraw(canvas: Canvas?) {
        drawBackground(canvas)
        super.onDraw(canvas)
        // Called on every onDraw, after the bar's own drawing.
        onRedrawListener?.onRedraw()
    }

    override fun setProgress(progress: Int) {
        super.setProgress(if (isBlockedSeekBar) 1 else progress)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true consumes the touch, so a blocked bar neither moves its thumb nor passes
        // the event on.
        return if (isBlockedSeekBar) true else super.onTouchEvent(event)
    }

    private fun drawBackground(canvas: Canvas?) {
        val bounds = background.bounds

        // The track spans the background bounds, inset horizontally by dpToPx of 12 and spanning
        // dpToPx of 1.2 on either side of the vertical center.
        val rectF = RectF(
            bounds.left + 12.dpToPx(),
            bounds.centerY() + 1.2f.dpToPx(),
            bounds.right - 12.dpToPx(),
            bounds.centerY() - 1.2f.dpToPx()
        )

        canvas?.drawRoundRect(rectF, 45f, 45f, bgPaint)
    }
}
