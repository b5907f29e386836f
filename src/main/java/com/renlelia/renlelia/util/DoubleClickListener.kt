package com.renlelia.renlelia.util

import android.os.SystemClock
import android.view.View

/**
 * A click listener that tells single taps from double taps: a click within DOUBLE_CLICK_TIME_DELTA
 * of the previous one is a double click, any other is a single click.
 */
class DoubleClickListener(
    private val onSingleClick: (View) -> Unit,
    private val onDoubleClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val clickTime = SystemClock.uptimeMillis()
        if (lastClickTime != 0L && clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            lastClickTime = 0L
            onDoubleClick(v)
        } else {
            lastClickTime = clickTime
            onSingleClick(v)
        }
    }

    companion object {
        const val DOUBLE_CLICK_TIME_DELTA = 300L
    }
}
