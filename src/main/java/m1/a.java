package m1;

import android.app.Activity;

import analytics.ScreenTracker;

/**
 * The app's screen tracker in its R8-shortened form (the promotion pages call it where their
 * older version calls analytics.ScreenTracker.getInstance().trackScreen): a() is the shared
 * tracker, b(activity, title) tracks a screen. Field a tells whether a screen has been tracked
 * since the welcome page started the app.
 */
public class a {

    private static final a instance = new a();

    public boolean a;

    public static a a() {
        return instance;
    }

    public void b(Activity activity, String title) {
        a = true;
        ScreenTracker.getInstance().trackScreen(activity, title);
    }
}
