/*
 * Keeps a shared, synchronized list of weak references to registered activities. register adds an
 * entry. When asked to, and when the activity has a lifecycle, it also removes that entry on
 * destroy. unregister drops that activity's entries, and in the same pass removes any entry whose
 * activity has been collected.
 */
package app.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hooks shared by the app's screens. activityHooks keeps the screens that registered themselves,
 * without keeping them alive.
 */
public final class AppHooks {
    public static final ActivityHooks activityHooks = new ActivityHooks();

    private AppHooks() {
    }

    public static final class ActivityHooks {
        private final List<WeakReference<Activity>> activities = new ArrayList<>();

        /**
         * Adds the activity; with removeOnDestroy it is dropped again when it is destroyed.
         */
        public synchronized void register(final Activity activity, boolean removeOnDestroy) {
            // Registering the same activity twice adds two entries, and one unregister removes
            // both.
            activities.add(new WeakReference<>(activity));
            // An activity without a lifecycle, or one registered without removeOnDestroy, stays
            // listed until unregister is called for it, or until its reference is cleared and a
            // later unregister sweeps it.
            if (removeOnDestroy && activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            unregister(activity);
                        }
                    }
                });
            }
        }

        synchronized void unregister(Activity activity) {
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity registered = iterator.next().get();
                if (registered == null || registered == activity) {
                    iterator.remove();
                }
            }
        }
    }
}
