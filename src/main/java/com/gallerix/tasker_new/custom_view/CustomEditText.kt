package com.gallerix.tasker_new.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The project's base EditText, open for subclasses such as PatternEditText, which pass their
 * (nullable) constructor arguments straight on.
 */
open class CustomEditText @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(requireNotNull(context), attrs, defStyleAttr)
