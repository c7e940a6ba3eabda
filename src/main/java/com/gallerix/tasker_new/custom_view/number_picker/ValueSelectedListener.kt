package com.gallerix.tasker_new.custom_view.number_picker

/**
 * The user picked a value on a CustomNumberPicker.
 */
interface ValueSelectedListener {
    fun onValueSelected(value: Int)
}
