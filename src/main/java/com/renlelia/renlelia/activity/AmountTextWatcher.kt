/*
 * Implements TextWatcher with all three callbacks empty, so it takes no action before, during or
 * after an edit.
 */
package com.renlelia.renlelia.activity

import android.text.Editable
import android.text.TextWatcher

class AmountTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
