/*
 * A paragraph span that reserves a fixed margin and writes its number there on the paragraph's
 * first line.
 */
package app.ui.product;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Numbers a paragraph ("1.", "2.", ...) in a leading margin as wide as the given text size allows.
 */
public class NumberedSpan implements LeadingMarginSpan {

    private final float textSize;
    private final int number;

    public NumberedSpan(float textSize, int number) {
        this.textSize = textSize;
        this.number = number;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Every line gets the same margin, so wrapped lines stay aligned: e.g. text size 14 gives
        // 28.
        return (int) (textSize * 2);
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // first is true on the first line of every paragraph; comparing with the span's start
        // keeps the number off later paragraphs the span covers.
        if (first && ((Spanned) text).getSpanStart(this) == start) {
            canvas.drawText(number + ".", x, baseline, paint);
        }
    }
}
