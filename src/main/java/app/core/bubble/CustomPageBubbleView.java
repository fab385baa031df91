/*
 * Builds a dismissible hint bubble in code: white, centred text on a rounded background, placed in
 * the centre of its frame and hidden on tap.
 */
package app.core.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A speech bubble at the bottom of a retail store's custom page with a short hint text; a tap
 * closes it.
 */
public class CustomPageBubbleView extends FrameLayout {

    public CustomPageBubbleView(Context context, String text) {
        super(context);
        // Sizes are given in dp and scaled by density. The (int) cast truncates, so 10 dp at
        // density 2.625 is 26 pixels.
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (10 * density);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(16 * density);
        textView.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Using the padding value as margins keeps the bubble off the frame's edges.
        params.setMargins(padding, padding, padding, padding);
        addView(textView, params);
        // A tap anywhere in the frame hides it and removes it from layout; nothing here shows it
        // again.
        setOnClickListener(v -> setVisibility(GONE));
    }
}
