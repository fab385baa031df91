/*
 * A single-method contract; implementations receive a context that may be null and must handle
 * that.
 */
package app.core.launch;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * A route that opens a fragment screen; launch shows it from the given context. Every
 * app.launcher.ActivityLauncher (and so every fragment route) is one.
 */
public interface FragmentLauncher {

    void launch(@Nullable Context context);
}
