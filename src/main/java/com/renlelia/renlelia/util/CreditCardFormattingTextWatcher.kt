/*
 * Reformats the attached field after every edit by dropping all non-digits and regrouping the
 * rest, so typing 12345 yields 1234-5.
 */
package com.renlelia.renlelia.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Groups the digits of a card number field in fours, separated by "-", as they are typed.
 */
class CreditCardFormattingTextWatcher(private val editText: EditText) : TextWatcher {
    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (isFormatting) return
        val formatted = s.filter { it.isDigit() }.chunked(4).joinToString("-")
        if (formatted != s.toString()) {
            // The flag is needed because replace fires afterTextChanged again on this same
            // watcher; the nested call returns at once.
            isFormatting = true
            s.replace(0, s.length, formatted)
            // The cursor goes to the end, since a dash may have been added.
            editText.setSelection(editText.length())
            isFormatting = false
        }
    }
}
