/*
 * Keeps a badge TextView centred over the thumb of a PriceSeekBar child and passes progress
 * changes to one action set by the caller. Children are picked up by type as they are added. The
 * wrapper registers itself as the seek bar's change listener and as its redraw listener, so each
 * layout pass and each seek bar redraw recomputes the badge offset.
 */
package com.gallerix.tasker_new.custom_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.gallerix.tasker_new.interfaces.OnViewRedrawListener

class PriceSeekBarWrapper : LinearLayout, SeekBar.OnSeekBarChangeListener, OnViewRedrawListener {

    private var badge: TextView? = null
    private var priceSeekBar: PriceSeekBar? = null
    private var onProgressChangedAction: ((progress: Int) -> Unit) = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attributeSet, defStyleAttr, defStyleRes)

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // If more than one TextView child is added, the last one becomes the badge.
        when (child) {
            is TextView -> badge = child
            is PriceSeekBar -> {
                priceSeekBar = child
                priceSeekBar?.setOnSeekBarChangeListener(this)
                priceSeekBar?.onRedrawListener = this
                // Places the badge at once in case the TextView was added first; if there is no
                // badge yet, the call does nothing.
                updateBadgePosition()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateBadgePosition()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // While the seek bar is blocked, the action receives 0 instead of the real progress.
        onProgressChangedAction.invoke(if (priceSeekBar?.isBlockedSeekBar == true) 0 else progress)
    }

    override fun onRedraw() {
        updateBadgePosition()
    }

    fun updateBadgePosition() {
        priceSeekBar?.let { seekBar ->
            val bounds: Rect = seekBar.thumb.bounds
            badge?.run {
                // Thumb bounds are in the seek bar's drawing space, which is shifted by
                // paddingLeft minus thumbOffset. For example, a thumb centre of 120, badge width
                // 40, paddingLeft 16 and thumbOffset 10 give 120 - 20 + 6 = 106.
                translationX = bounds.exactCenterX() -
                        width / 2f +
                        (seekBar.paddingLeft - seekBar.thumbOffset)
            }
        }
    }

    fun doOnProgressChanged(action: ((progress: Int) -> Unit)) {
        // Only the last action is kept; the default does nothing.
        onProgressChangedAction = action
    }
}
