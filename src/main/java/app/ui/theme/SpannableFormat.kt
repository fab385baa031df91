/*
 * Formats a pattern with CharSequence arguments by copying the text between placeholders and
 * appending each argument, so the arguments keep their spans.
 */
package app.ui.theme

import android.text.SpannableStringBuilder

/**
 * Fills the string's format placeholders (%s, %1$s, %2$s ...) with the given texts, keeping their
 * spans; a placeholder without a matching argument stays as written.
 */
fun String.formatSpannable(vararg args: CharSequence): SpannableStringBuilder {
    val result = SpannableStringBuilder()
    var next = 0
    var last = 0
    for (match in Regex("%(?:(\\d+)\\$)?s").findAll(this)) {
        result.append(this, last, match.range.first)
        // A positional %2$s means args[1] and does not advance the counter used by bare %s; with
        // args ("a", "b"), "%s-%2$s-%s" gives "a-b-b".
        val index = match.groupValues[1].toIntOrNull()?.minus(1) ?: next++
        if (index in args.indices) result.append(args[index]) else result.append(match.value)
        last = match.range.last + 1
    }
    result.append(this, last, length)
    return result
}
