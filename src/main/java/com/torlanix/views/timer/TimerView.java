/*
 * A FrameLayout that wraps a ConstraintLayout holding one centred TextView. setTime formats the
 * value and can fade it in. setTextColor and setBackgroundColor are passed on to the inner views,
 * so callers style the digit and its box rather than the outer frame.
 */
package com.torlanix.views.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlanix.shop.s039996.R;

import java.util.Locale;

/**
 * One unit of a countdown (days, hours, minutes or seconds) as a two-digit number on its
 * background (contentView, id timer_background); a changed number can fade in.
 */
public class TimerView extends FrameLayout {

    public final ConstraintLayout contentView;

    private final TextView numberView;

    /**
     * It starts at -1, so the first setTime with any other value writes its number, 0 included.
     */
    private long time = -1;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        contentView = new ConstraintLayout(context);
        contentView.setId(R.id.timer_background);
        numberView = new TextView(context);
        numberView.setGravity(Gravity.CENTER);
        // The padding is 4 dp at the sides and half that at top and bottom, which is 12 and 6
        // pixels at density 3.
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        numberView.setPadding(padding, padding / 2, padding, padding / 2);
        contentView.addView(numberView, new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTime(long value, boolean animate) {
        // An unchanged value returns early, so calling this on every tick only redraws and fades
        // units whose value changed.
        if (value == time) {
            return;
        }
        time = value;
        // Locale.US keeps ASCII digits; 5 shows as "05", and 123 keeps all three digits.
        numberView.setText(String.format(Locale.US, "%02d", value));
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            numberView.startAnimation(fadeIn);
        }
    }

    public void setTextColor(int color) {
        numberView.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }
}
