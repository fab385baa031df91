/*
 * Wraps the inner node's built text in a SpannableString with one bold StyleSpan over all of it;
 * spans the inner text already had are kept.
 */
package app.core.styledtext;

import android.text.SpannableString;
import android.text.Spanned;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Makes the whole inner text bold.
 */
public class BoldNode extends StyleNode {
    public final StyleNode inner;

    public BoldNode(StyleNode inner) {
        this.inner = inner;
    }

    @Override
    public CharSequence build() {
        SpannableString text = new SpannableString(inner.build());
        // Exclusive at both ends, so text later inserted at either edge is not bold; an empty text
        // gets a zero-length span.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
