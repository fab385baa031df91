/*
 * On a finger lift, finds the character under the touch and offers the first URLSpan there to the
 * listener. A true result consumes the event; anything else falls through to LinkMovementMethod,
 * which opens the link.
 */
package com.torlanix.base.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Makes the links of a text view tappable and hands a tapped link to an OnLinkClickListener
 * first; a link the listener does not take opens as usual.
 */
public class NyLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickListener {
        boolean onLinkClick(@Nullable String url);
    }

    @Nullable
    private OnLinkClickListener listener;

    /** Makes the links of textView tappable through a new NyLinkMovementMethod. */
    public static NyLinkMovementMethod linkifyHtml(TextView textView) {
        NyLinkMovementMethod method = new NyLinkMovementMethod();
        textView.setMovementMethod(method);
        return method;
    }

    public NyLinkMovementMethod setOnLinkClickListener(@Nullable OnLinkClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only ACTION_UP is checked, so the listener runs once per tap, and down or move events go
        // straight to the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // Turns view coordinates into layout coordinates: a tap at x 50 with 16 px left
            // padding and no scroll becomes 34.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            // The layout is null before the first layout pass; the touch then gets the default
            // handling.
            if (widget.getLayout() != null) {
                int line = widget.getLayout().getLineForVertical(y);
                int offset = widget.getLayout().getOffsetForHorizontal(line, x);
                URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
                if (links.length > 0 && listener.onLinkClick(links[0].getURL())) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
