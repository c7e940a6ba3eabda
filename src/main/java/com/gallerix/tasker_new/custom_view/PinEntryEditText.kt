package com.gallerix.tasker_new.custom_view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field of an SMS code: digits only, at most [length] of them (4 by default), spaced out so
 * each digit reads as its own box.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var length: Int = DEFAULT_LENGTH
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        length = DEFAULT_LENGTH
        letterSpacing = 0.5f
    }

    companion object {
        const val DEFAULT_LENGTH = 4
    }
}
