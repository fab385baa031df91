/*
 * Debounces opening the member zone on a timestamp kept by the class.
 */
package app.brivanor;

import android.app.Activity;
import android.os.SystemClock;

import app.prompt.CoroutineUtils;

/**
 * Opens the member zone, where the member card and its barcode are shown. A second open within a
 * second of the last one is ignored, so a double tap opens one screen.
 */
public class DebouncedClickListener {
    private static final long DEBOUNCE_MILLIS = 1000L;
    /**
     * Static, so every instance shares one timestamp, and a tap on a second listener within the
     * window is ignored too.
     */
    private static long lastOpenTime;

    public void open(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or block the
        // window.
        if (now - lastOpenTime < DEBOUNCE_MILLIS) {
            return;
        }
        lastOpenTime = now;
        CoroutineUtils.brivaNorRequest().launch(activity);
    }
}
