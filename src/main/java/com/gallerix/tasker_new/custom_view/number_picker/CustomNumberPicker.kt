package com.gallerix.tasker_new.custom_view.number_picker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gallerix.tasker_new.R

/**
 * Picks one whole number from an interval (min..max, both included): a "−" and a "+" button
 * around the value, stepping (by one unless valueStep says otherwise) and wrapping round at the
 * ends. Until a value is picked or set, the picker shows "—" and selectedValue is NO_VALUE. The
 * interval, the step and the shown format ("%02d" for times) can be given in XML (minValue,
 * maxValue, valueStep, valueFormat); the interval can also be set from code.
 */
class CustomNumberPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var minValue = 0
    private var maxValue = 0
    private var step = 1
    private var format = "%d"
    private var listener: ValueSelectedListener? = null

    var selectedValue: Int = NO_VALUE
        private set

    private val tvMinus = button("−", R.color.custom_view_selector_minus) { move(-step) }
    private val tvValue = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        setTextColor(ContextCompat.getColor(context, R.color.custom_view_selector_text))
        minEms = 2
    }
    private val tvPlus = button("+", R.color.custom_view_selector_plus) { move(step) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker).apply {
            minValue = getInt(R.styleable.CustomNumberPicker_minValue, 0)
            maxValue = getInt(R.styleable.CustomNumberPicker_maxValue, 0)
            step = getInt(R.styleable.CustomNumberPicker_valueStep, 1).coerceAtLeast(1)
            getString(R.styleable.CustomNumberPicker_valueFormat)?.let { format = it }
            recycle()
        }
        addView(tvMinus)
        addView(tvValue, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = resources.getDimensionPixelSize(R.dimen.custom_view_selector_gap)
            rightMargin = leftMargin
        })
        addView(tvPlus)
        showValue(false)
    }

    private fun button(text: String, color: Int, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        setTextColor(ContextCompat.getColor(context, color))
        val size = resources.getDimensionPixelSize(R.dimen.custom_view_selector_button)
        minWidth = size
        minHeight = size
        setOnClickListener { onClick() }
    }

    /**
     * Sets the values offered. A selected value outside them is dropped.
     */
    fun setInterval(min: Int, max: Int) {
        minValue = min
        maxValue = maxOf(min, max)
        if (selectedValue != NO_VALUE && selectedValue !in minValue..maxValue) selectedValue = NO_VALUE
        showValue(false)
    }

    /**
     * Shows a value without reporting it to the listener; one outside the interval shows "—".
     */
    fun setupSelectedValue(value: Int, animate: Boolean) {
        selectedValue = if (value in minValue..maxValue) value else NO_VALUE
        showValue(animate)
    }

    fun setValueSelectedListener(listener: ValueSelectedListener) {
        this.listener = listener
    }

    private fun move(delta: Int) {
        selectedValue = when {
            selectedValue == NO_VALUE -> minValue
            selectedValue + delta > maxValue -> minValue
            selectedValue + delta < minValue -> maxValue
            else -> selectedValue + delta
        }
        showValue(true)
        listener?.onValueSelected(selectedValue)
    }

    private fun showValue(animate: Boolean) {
        tvValue.text = if (selectedValue == NO_VALUE) "—" else format.format(selectedValue)
        if (animate) {
            tvValue.alpha = 0.3f
            tvValue.animate().alpha(1f).setDuration(150).start()
        }
    }

    companion object {
        const val NO_VALUE = -1
    }
}
