/*
 * Finds its label and dot children by id once inflation finishes, and forwards text to the label.
 */
package com.torlanix.badge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.R;

/**
 * A tab label with a small dot that marks something new; both children come from the layout
 * (R.layout.dotview).
 */
public class DotTextView extends FrameLayout {

    public TextView textView;
    public View dotView;

    public DotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both stay null until inflation ends, so setText before then, or in a layout without
        // these ids, throws.
        textView = findViewById(R.id.sidebar_card_badge_textview);
        dotView = findViewById(R.id.web_dotview_dot);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
