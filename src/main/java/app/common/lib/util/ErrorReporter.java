/*
 * Static checks for the settings screen. The login and network checks forward to LoginState and
 * NetworkUtils, and the memory check asks ActivityManager directly.
 */
package app.common.lib.util;

import android.app.ActivityManager;
import android.content.Context;

import app.AppContextHolder;
import app.common.util.network.NetworkUtils;
import app.member.account.login.LoginState;

/**
 * Login, network and memory checks for the settings screen.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static boolean isLoggedIn() {
        return LoginState.isLoggedIn();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * True when the system reports that it is low on memory.
     */
    public static boolean isLowMemory() {
        // The application context from AppContextHolder is used, so the check needs no context
        // argument.
        ActivityManager manager = (ActivityManager) AppContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The MemoryInfo is filled in place, and lowMemory is the system's low-memory flag at the
        // time of the call.
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }
}
