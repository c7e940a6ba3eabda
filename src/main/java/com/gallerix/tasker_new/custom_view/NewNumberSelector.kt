/*
 * A compound view that shows an integer and a unit text between minus and plus image buttons,
 * keeping the value inside minValue..maxValue. Every accepted change updates the value text and
 * calls the listener. Pressing a button steps the value by one at once. Holding it starts an Rx
 * interval that keeps stepping on the main thread until the finger lifts or the touch is
 * cancelled.
 */
package com.gallerix.tasker_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gallerix.tasker_new.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class NewNumberSelector @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr, defStyleRes) {
    companion object {

        const val DEFAULT_MIN_VALUE = 0
        const val DEFAULT_MAX_VALUE = 999

        // Define intervals for auto-change
        const val TIME_INTERVAL_TO_START_AUTO: Long = 1000
        const val TIME_INTERVAL_BETWEEN_CHANGE: Long = 200
    }

    var minValue = DEFAULT_MIN_VALUE

    var maxValue = DEFAULT_MAX_VALUE

    /**
     * Assignments outside the bounds are vetoed and leave value unchanged, so at maxValue 999 the
     * call ++value tries 1000 and nothing happens, with no listener call.
     */
    var value:Int by Delegates.vetoable(0){_, _, newValue ->
        if (newValue <= maxValue && minValue <= newValue){
            findViewById<TextView>(R.id.tvValue)?.text = "$newValue"
            listener(newValue)
            return@vetoable true
        }
        return@vetoable false
    }

    var unit: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvUnit)?.text = value
        }

    /**
     * Stays the empty lambda during init, so the value applied from attributes notifies nobody.
     */
    private var listener:(value:Int) -> Unit = {}

    init {
        isClickable = true
        // Must run before parseAttrs, because the value and unit setters look up tvValue and
        // tvUnit among the inflated children.
        View.inflate(context, R.layout.new_number_selector, this)
        parseAttrs(attrs)
        updateValueView()
        setupListeners()
    }

    fun setOnValueChangedListener(action:(value:Int) -> Unit){
        listener = action
    }

    private fun parseAttrs(attrs: AttributeSet?){
        val ta = attrs?.let { context.theme.obtainStyledAttributes(it,
            R.styleable.NumberSelector,
            0, 0)
        }
        // Indices into R.styleable.NumberSelector
        minValue = ta?.getInteger(1, DEFAULT_MIN_VALUE) ?: DEFAULT_MIN_VALUE
        maxValue = ta?.getInteger(0, DEFAULT_MAX_VALUE) ?: DEFAULT_MAX_VALUE
        // The bounds are set first so this value is checked against them; a value attribute
        // outside them is vetoed and value stays 0.
        value = ta?.getInteger(3, minValue) ?: minValue
        unit = ta?.getString(2) ?: ""
        ta?.recycle()
    }

    private fun updateValueView() {
        findViewById<TextView>(R.id.tvValue).text = "$value"
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.ivMinus).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dec()
                    createIntervalDisposable { dec() }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    disposeIntervalDisposable()
                }
            }
            false
        }

        findViewById<ImageView>(R.id.ivPlus).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    inc()
                    createIntervalDisposable { inc() }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    disposeIntervalDisposable()
                }
            }
            false
        }
    }

    /**
     * Holds the running auto-repeat subscription, or null when no button is held.
     */
    private var changeDisposable : Disposable? = null

    private fun createIntervalDisposable (doOnNext : () -> Unit){
        // Disposing any earlier timer keeps at most one repeat running, even if a second
        // ACTION_DOWN arrives without an up.
        changeDisposable?.dispose()
        // The first tick comes after 1000 ms, then one every 200 ms. Holding plus for about 2
        // seconds gives the immediate step plus ticks at 1000, 1200, 1400, 1600, 1800 and 2000 ms,
        // which is roughly +7.
        changeDisposable = Observable.interval(
            TIME_INTERVAL_TO_START_AUTO,
            TIME_INTERVAL_BETWEEN_CHANGE, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { doOnNext() },
                onError = {}
            )
    }

    private fun disposeIntervalDisposable (){
        changeDisposable?.dispose()
        changeDisposable = null
    }

    private fun inc() {
        ++value
    }

    private fun dec() {
        --value
    }
}
