/*
 * Same layering as the colour node, but the span is an AbsoluteSizeSpan. Its dip flag is true, so
 * a size of 16 renders as 16dp rather than 16 raw pixels, and spans from the inner text are kept.
 */
package app.core.styledtext;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Sets the text size of the whole inner text, in dp.
 */
public class SizeNode extends StyleNode {
    public final StyleNode inner;
    public final int size;

    public SizeNode(StyleNode inner, int size) {
        this.inner = inner;
        this.size = size;
    }

    @Override
    public CharSequence build() {
        SpannableString text = new SpannableString(inner.build());
        text.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
