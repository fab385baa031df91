/*
 * A FrameLayout that creates one ProgressBar at its natural size and centres it with gravity.
 */
package com.torlanix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * A loading indicator: a spinning progress bar centred in the space it is given, shown and hidden
 * through its visibility.
 */
public class ProgressBarView extends FrameLayout {

    public ProgressBarView(Context context) {
        // Passing null attributes routes both constructors through the one that builds the bar.
        this(context, null);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        // Indeterminate, so it animates without any progress value.
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
