/*
 * Wraps another StyleNode. On build it copies the inner node's built text into a SpannableString,
 * which keeps any spans the inner text already had, and lays one foreground colour span over the
 * full length. Nested nodes therefore stack their styles.
 */
package app.core.styledtext;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the whole inner text.
 */
public class ColorNode extends StyleNode {
    public final StyleNode inner;
    public final int color;

    public ColorNode(StyleNode inner, int color) {
        this.inner = inner;
        this.color = color;
    }

    @Override
    public CharSequence build() {
        SpannableString text = new SpannableString(inner.build());
        // Exclusive flags keep text inserted at either edge of the span uncoloured.
        text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
