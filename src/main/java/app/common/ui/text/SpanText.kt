package app.common.ui.text

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Appends text with the span applied to just the appended part.
 */
fun SpannableStringBuilder.appendWithSpan(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
