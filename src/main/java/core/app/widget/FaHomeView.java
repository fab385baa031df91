/*
 * TextView built fully in code: centred white text on a fixed background colour, with 12 dp
 * padding on all sides. A tap removes the view from its parent and, when the constructing context
 * is a NotificationViewModel, calls its refresh.
 */
package core.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.NotificationViewModel;

/**
 * A notice bar at the bottom of an official shop's main screen with the given text. Tapping it
 * closes it and tells the screen (a NotificationViewModel) that the home step is done.
 */
public class FaHomeView extends TextView {

    public FaHomeView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC333333);
        // This converts 12 dp to pixels. At density 3.0 it gives 36 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(view -> {
            // The check keeps a tap safe when the view has no parent or its parent is not a
            // ViewGroup. In that case nothing is removed.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            // This tests the context given to the constructor itself. If that context is a wrapper
            // around the screen, refresh is not called.
            if (context instanceof NotificationViewModel) {
                ((NotificationViewModel) context).refresh();
            }
        });
    }
}
