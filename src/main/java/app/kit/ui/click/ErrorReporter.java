/*
 * Wraps a click listener in a one-second debounce and installs it on every view that a
 * ConstraintLayout group references.
 */
package app.kit.ui.click;

import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.Group;

/**
 * Click helpers for the member zone dashboard.
 */
public final class ErrorReporter {
    private static final long DEBOUNCE_MILLIS = 1000L;

    private ErrorReporter() {
    }

    /**
     * Sets the listener on every view of the group; taps within a second of the last handled tap
     * are ignored.
     */
    public static void setDebouncedClickListener(Group group, final View.OnClickListener listener) {
        // One wrapper and one timestamp serve all views of the group, so a tap on any view blocks
        // taps on the others. For taps at 5000, 5600 and 6100 ms only the first and last run,
        // because ignored taps do not move the window.
        View.OnClickListener debounced = new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime < DEBOUNCE_MILLIS) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        };
        // Views are looked up once, at call time, in the group's parent. Ids with no matching view
        // are skipped, and views added later get no listener.
        View parent = (View) group.getParent();
        for (int id : group.getReferencedIds()) {
            View view = parent.findViewById(id);
            if (view != null) {
                view.setOnClickListener(debounced);
            }
        }
    }
}
