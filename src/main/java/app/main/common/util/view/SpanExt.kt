/*
 * Appends text and covers exactly that text with each given span.
 */
package app.main.common.util.view

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends [text] with every one of [spans] over it. */
fun SpannableStringBuilder.appendWithSpan(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val start = length
    append(text)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside these spans.
    spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}
