package com.gallerix.tasker_new.interfaces

/**
 * Told each time a view has drawn itself (PriceSeekBar calls it at the end of onDraw), so that
 * another view can follow what was drawn (PriceSeekBarWrapper moves its badge over the thumb).
 */
interface OnViewRedrawListener {
    fun onRedraw()
}
