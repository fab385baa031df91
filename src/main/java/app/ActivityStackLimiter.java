/*
 * Keeps the shared ActivityStack list bounded. Each created activity is appended to the list. Once
 * the list holds more than seven, the first entry in iteration order whose class is not the main
 * activity is finished and dropped. Started activities are published to
 * AppContextHolder.currentActivity, and destroyed ones are taken back out of the list.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import app.util.ActivityStack;

import java.util.Iterator;

public class ActivityStackLimiter implements Application.ActivityLifecycleCallbacks {

    public ActivityStackLimiter(AppContextHolder app) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.activities.add(activity);
        // Keep at most seven activities: finish the oldest one that is not MainActivity
        if (ActivityStack.activities.size() > 7) {
            // Example: with eight entries where the first two are the main activity, the third is
            // finished. If every entry is the main activity, nothing is finished and the list
            // keeps growing.
            Iterator<Activity> iterator = ActivityStack.activities.iterator();
            Activity oldest = null;
            while (iterator.hasNext()) {
                Activity candidate = iterator.next();
                ComponentName componentName = candidate.getComponentName();
                if (!"com.torlanix.MainActivity".equals(componentName.getClassName())) {
                    oldest = candidate;
                    break;
                }
            }

            if (oldest != null) {
                try {
                    oldest.finish();
                    // The entry is dropped right after finish() so that the size check on the next
                    // creation already sees the smaller list.
                    ActivityStack.activities.remove(oldest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppContextHolder.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
