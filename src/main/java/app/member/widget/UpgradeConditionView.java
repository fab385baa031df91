/*
 * Builds a vertical stack in code: title text, a horizontal progress bar on a 0 to 100 scale, and
 * a "current / target" text. The three child views are public so callers can style them directly.
 * setTitle and setProgress only update their contents, so they can be called in any order and as
 * often as needed.
 */
package app.member.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One condition of the next member level: its title, a bar of how far the member has come, and
 * the amounts "current / target".
 */
public class UpgradeConditionView extends LinearLayout {
    private static final int MAX_PROGRESS = 100;

    public final TextView titleView;
    public final ProgressBar progressBar;
    public final TextView amountView;

    public UpgradeConditionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Converts 8 dp to pixels by screen density and truncates the result, so a density of 2.75
        // gives 22 px above and below.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        titleView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(MAX_PROGRESS);
        amountView = new TextView(context);
        addView(titleView);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(amountView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Fills the bar with current against target, capped at full; a missing or zero target shows
     * an empty bar.
     */
    public void setProgress(BigDecimal current, BigDecimal target) {
        BigDecimal value = current != null ? current : BigDecimal.ZERO;
        int progress = 0;
        if (target != null && target.signum() > 0) {
            // The percent is rounded toward zero and capped at 100: 30 of 45 gives 3000/45 = 66.6,
            // shown as 66, and 50 of 40 gives 125, shown as 100. A negative current gives a
            // negative result, which the line below raises to 0.
            progress = value.multiply(BigDecimal.valueOf(MAX_PROGRESS))
                    .divide(target, 0, RoundingMode.DOWN)
                    .min(BigDecimal.valueOf(MAX_PROGRESS))
                    .intValue();
        }
        progressBar.setProgress(Math.max(progress, 0));
        // stripTrailingZeros with toPlainString shows 100.00 as "100" rather than "1E+2"; a null
        // target prints "-".
        amountView.setText(value.stripTrailingZeros().toPlainString() + " / "
                + (target != null ? target.stripTrailingZeros().toPlainString() : "-"));
    }
}
