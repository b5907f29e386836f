/*
 * Adds link spans to whatever text the TextView already holds, leaving the characters unchanged;
 * with no links, the text is simply set back as spannable.
 */
package com.renlelia.renlelia.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Turns each given phrase of the text view's text into a link in the given font and colour,
 * which runs its listener when tapped.
 */
fun makeLinksWithFont(
    textView: TextView,
    @FontRes font: Int,
    @ColorRes color: Int,
    vararg links: Pair<String, View.OnClickListener>
) {
    val context = textView.context
    val typeface = ResourcesCompat.getFont(context, font)
    val linkColor = ContextCompat.getColor(context, color)
    // Copying into a SpannableString keeps any spans already on the text.
    val spannable = SpannableString(textView.text)
    for (link in links) {
        // Only the first occurrence of each phrase is linked, and a phrase missing from the text
        // is skipped.
        val start = textView.text.toString().indexOf(link.first)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                link.second.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = false
                // getFont can return null, in which case the paint keeps the view's own typeface.
                if (typeface != null) ds.typeface = typeface
            }
        }, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod, the ClickableSpan receives no taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setText(spannable, TextView.BufferType.SPANNABLE)
}
