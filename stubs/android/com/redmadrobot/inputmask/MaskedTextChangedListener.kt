/*
 * Stand-in for input-mask-android's MaskedTextChangedListener (not served here), written for this
 * project from its callers (utils/PhoneNumberUtils): installOn puts a mask such as
 * "+[000] [000] [000] [000]" or "[00] / [00] / [0000]" on an EditText. In the mask, "[...]" holds
 * slots ('0' a digit, '9' an optional digit, 'A' a letter, '_' a letter or digit) and every other
 * character is a literal that the mask writes itself. As the user types, the text is rewritten in
 * the mask's form and the listener gets whether every required slot is filled and the slot
 * characters alone ("+995 555 123 456" gives "995555123456").
 */
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String)
    }

    companion object {
        /** Adds the mask to editText as a text watcher, and returns it. */
        fun installOn(editText: EditText, format: String, valueListener: ValueListener?): MaskedTextChangedListener =
            MaskedTextChangedListener(format, editText, valueListener).also { editText.addTextChangedListener(it) }
    }

    /** One position of the mask: a literal (slot == null) or a slot that accepts some characters. */
    private class Token(val literal: Char?, val slot: Char?) {
        fun accepts(c: Char): Boolean = when (slot) {
            '0', '9' -> c.isDigit()
            'A', 'a' -> c.isLetter()
            '_', '-' -> c.isLetterOrDigit()
            else -> false
        }
        val optional get() = slot == '9' || slot == 'a' || slot == '-'
    }

    private val tokens: List<Token> = parse(format)
    private var rewriting = false

    private fun parse(format: String): List<Token> {
        val list = ArrayList<Token>()
        var inSlots = false
        for (c in format) when {
            c == '[' -> inSlots = true
            c == ']' -> inSlots = false
            inSlots -> list += Token(null, c)
            else -> list += Token(c, null)
        }
        return list
    }

    private class Result(val text: String, val extracted: String, val filled: Boolean)

    /**
     * Walks the mask over the input: a literal is written while input is left (and an equal
     * input character is taken as that literal); a slot takes the next input character that it
     * accepts and drops the ones it does not.
     */
    private fun apply(input: String): Result {
        val text = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var filled = true
        for (token in tokens) {
            if (token.literal != null) {
                if (i >= input.length) break
                text.append(token.literal)
                if (input[i] == token.literal) i++
                continue
            }
            while (i < input.length && !token.accepts(input[i])) i++
            if (i >= input.length) {
                if (!token.optional) filled = false
                break
            }
            text.append(input[i])
            extracted.append(input[i])
            i++
        }
        val requiredSlots = tokens.count { it.slot != null && !it.optional }
        val filledRequired = filled && extracted.length >= requiredSlots
        return Result(text.toString(), extracted.toString(), filledRequired)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (rewriting || s == null) return
        val result = apply(s.toString())
        if (result.text != s.toString()) {
            rewriting = true
            try {
                s.replace(0, s.length, result.text)
            } finally {
                rewriting = false
            }
            field.setSelection(field.text?.length ?: 0)
        }
        valueListener?.onTextChanged(result.filled, result.extracted)
    }
}
