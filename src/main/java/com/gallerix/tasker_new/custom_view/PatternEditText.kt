/*
 * Forces the text into FORMAT, where '*' is a digit slot and other characters are fixed
 * separators. Each change is checked and either truncated or extended with separators, which
 * triggers further passes until the text is stable and lastText is saved. The caret is kept at the
 * end.
 */
package com.gallerix.tasker_new.custom_view

import android.content.Context
import android.util.AttributeSet
import com.gallerix.tasker_new.utils.afterTextChanged

class PatternEditText @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomEditText(context, attrs, defStyleAttr) {

    companion object {
        private const val FORMAT = "**-**-****"
        private const val DIGIT_CHAR = '*'
    }

    private var lastText = ""

    init {
        afterTextChanged {
            // Removing a separator also removes the character before it
            if (text!!.length < lastText.length) {
                if (text!!.length > 0) {
                    // For example, if lastText is "12-", a backspace gives "12"; FORMAT[2] is '-',
                    // so the 2 is deleted too, leaving "1".
                    if (FORMAT[lastText.lastIndex] != DIGIT_CHAR) {
                        lastText = text.toString()
                        text!!.delete(text!!.lastIndex, text!!.lastIndex + 1)
                        return@afterTextChanged
                    }
                }
            }

            // Find the first position that doesn't match the format
            var diffIndex = 0
            while (diffIndex < FORMAT.length) {
                if (diffIndex > text!!.lastIndex) {
                    break
                }
                if (FORMAT[diffIndex] == DIGIT_CHAR) {
                    if (!text!![diffIndex].isDigit()) {
                        break
                    }
                } else if (FORMAT[diffIndex] != text!![diffIndex]) {
                    break
                }
                diffIndex++
            }

            if (diffIndex != text!!.length) {
                // For example, "123" is cut to "12" because FORMAT[2] is a separator, and text
                // longer than the format is cut to the format's length.
                text!!.delete(diffIndex, text!!.length)
                return@afterTextChanged
            }

            // Append the separators that follow the entered text
            var i: Int = text!!.length
            while (i < FORMAT.length && FORMAT[i] != DIGIT_CHAR) {
                i++
            }

            if (i != text!!.length) {
                // For example, "12" gets "-" appended, because the scan stops at the digit slot at
                // index 3.
                text!!.append(FORMAT.substring(text!!.length, i))
                return@afterTextChanged
            }

            lastText = text.toString()
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Any other caret position or selection is moved back to the end.
        if (selStart == text!!.length && selEnd == text!!.length) super.onSelectionChanged(
            selStart,
            selEnd
        )
        else setSelection(text!!.length)
    }
}
