/*
 * Implements a counter view with a value label, a unit label and minus/plus buttons. Construction
 * reads the bounds, the start value and the unit from XML, then wires the buttons. A press changes
 * the value once, and holding the button repeats the change on a timer until release or cancel.
 * Every change passes through the vetoable value property, which checks the bounds, updates the
 * label and notifies the listener.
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

class NumberSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  companion object {
    /**
     * A held button waits this long before the first repeat and then repeats every
     * TIME_INTERVAL_BETWEEN_CHANGE; for example, a 1.6 s hold gives the press step plus ticks at
     * 1000, 1200, 1400 and 1600 ms, five steps in all.
     */
    const val TIME_INTERVAL_TO_START_AUTO = 1000L
    const val TIME_INTERVAL_BETWEEN_CHANGE = 200L

    const val DEFAULT_MIN_VALUE = 0

    const val DEFAULT_MAX_VALUE = 999
  }

  private var changeDisposable: Disposable? = null

  var minValue = 0
  var maxValue = 999

  // Values outside [minValue, maxValue] or below zero are rejected
  var value by Delegates.vetoable(0) { _, _, newValue ->
    if (newValue > -1 && newValue <= maxValue && minValue <= newValue) {
      // Any accepted assignment refreshes the label and fires the listener, even when the value is
      // unchanged.
      findViewById<TextView>(R.id.tvValue)?.text = newValue.toString()
      listener(newValue)
      true
    } else {
      false
    }
  }
  var unit = ""
    set(value) {
      field = value
      findViewById<TextView>(R.id.tvUnit)?.text = value
    }

  private var listener: (Int) -> Unit = {}

  fun setOnValueChangedListener(action: (Int) -> Unit) {
    listener = action
  }

  init {

    isClickable = true

    View.inflate(context, R.layout.number_selector, this)

    parseAttrs(attrs)
    updateValueView()
    setupListeners()
  }

  private fun parseAttrs(attrs: AttributeSet?) {
    val array = attrs?.let { context.theme.obtainStyledAttributes(it, R.styleable.NumberSelector, 0, 0) }

    // Min and max are read before value so that the veto checks against the XML bounds; attributes
    // are read by their index in the NumberSelector styleable.
    minValue = array?.getInteger(1, DEFAULT_MIN_VALUE)
        ?: DEFAULT_MIN_VALUE
    maxValue =
        array?.getInteger(0, DEFAULT_MAX_VALUE) ?: DEFAULT_MAX_VALUE
    value =
        array?.getInteger(3, minValue) ?: minValue
        unit = array?.getString(2) ?: ""

    array?.recycle()
  }

  private fun updateValueView() {
    findViewById<TextView>(R.id.tvValue).text = value.toString()
  }

  private fun setupListeners() {

    findViewById<ImageView>(R.id.ivMinus).setOnTouchListener { _, event ->

      when (event.action) {
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> disposeIntervalDisposable()
        MotionEvent.ACTION_DOWN -> {
          dec()
          createIntervalDisposable { dec() }
        }
      }

      false
    }

    findViewById<ImageView>(R.id.ivPlus).setOnTouchListener { _, event ->

      when (event.action) {
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> disposeIntervalDisposable()
        MotionEvent.ACTION_DOWN -> {
          inc()
          createIntervalDisposable { inc() }
        }
      }

      false
    }
  }

  // Repeats the change while the button is held down
  private fun createIntervalDisposable(doOnNext: () -> Unit) {
    // The earlier timer is disposed first, so overlapping presses cannot stack repeaters.
    changeDisposable?.dispose()
    changeDisposable = Observable.interval(
        TIME_INTERVAL_TO_START_AUTO, TIME_INTERVAL_BETWEEN_CHANGE, TimeUnit.MILLISECONDS
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onNext = { doOnNext() },
            onError = {}
        )
  }

  private fun disposeIntervalDisposable() {
    changeDisposable?.dispose()
    changeDisposable = null
  }

  private fun inc() {
    // At the maximum the veto rejects value + 1, so holding the button simply leaves the value
    // unchanged.
    value++
  }

  private fun dec() {
    value--
  }

}
