/*
 * Checks a NumberSelector built from XML attributes under Robolectric. It should show the initial
 * value and unit, step by one on plus and minus taps, refuse steps past minValue or maxValue, and
 * report each accepted change to its listener.
 */
package com.gallerix.tasker_new.custom_view

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.gallerix.tasker_new.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberSelectorTest {

    /**
     * A down event followed by an up event on the same view, 10 ms apart, is what completes a
     * click; a down event alone would not trigger one.
     */
    private fun View.press() {
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun plusAndMinusStepTheValueWithinItsAttributeBounds() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.minValue, "1")
            .addAttribute(R.attr.maxValue, "3")
            .addAttribute(R.attr.value, "2")
            .addAttribute(R.attr.unit, "days")
            .build()
        val selector = NumberSelector(ApplicationProvider.getApplicationContext(), attrs)
        val tvValue = selector.findViewById<TextView>(R.id.tvValue)
        val changes = mutableListOf<Int>()
        selector.setOnValueChangedListener { changes += it }

        assertEquals("2", tvValue.text.toString())
        assertEquals("days", selector.findViewById<TextView>(R.id.tvUnit).text.toString())

        val plus = selector.findViewById<View>(R.id.ivPlus)
        plus.press()
        plus.press() // already at maxValue 3: vetoed, no callback
        assertEquals(3, selector.value)
        assertEquals("3", tvValue.text.toString())

        val minus = selector.findViewById<View>(R.id.ivMinus)
        minus.press()
        minus.press()
        minus.press() // below minValue 1: vetoed
        assertEquals(1, selector.value)
        assertEquals("1", tvValue.text.toString())
        // Starting from 2, plus gives 3 and a second plus is refused. Then three minus presses
        // give 2, 1 and a refusal, so exactly three changes are reported.
        assertEquals(listOf(3, 2, 1), changes)
    }
}
