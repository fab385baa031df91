/*
 * Turns rule items into one styled CharSequence: each item's text is appended, then spans are set
 * on the range just appended, so each span covers only its own item. Newlines go only between
 * items, so there is no trailing one, and an empty list gives empty text.
 */
package app.util2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics

/**
 * Builds a bulleted list from rule items, one item a line; the bullets take [color], and a
 * checked item starts with a check mark instead of a bullet.
 */
class ListTextBuilder {

    fun build(items: List<RuleItem>, color: Int, metrics: DisplayMetrics): CharSequence {
        val builder = SpannableStringBuilder()
        // 8dp as whole pixels, truncated: density 2.75 gives 22.
        val gap = (8 * metrics.density).toInt()
        items.forEachIndexed { index, item ->
            val start = builder.length
            if (item.isChecked) {
                builder.append("\u2713 ")
                // Colours only the mark character.
                builder.setSpan(ForegroundColorSpan(color), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(item.text)
            } else {
                builder.append(item.text)
                builder.setSpan(BulletSpan(gap, color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (index < items.size - 1) builder.append("\n")
        }
        return builder
    }
}
