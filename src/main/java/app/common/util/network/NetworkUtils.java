/*
 * Answers whether the device has a connected network right now, and treats every missing piece
 * along the way as offline.
 */
package app.common.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Whether the device has a connected network; a null context counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // The connectivity service can be absent, and that also counts as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network this is null; a network that exists but is not connected yet
        // counts as offline too.
        return info != null && info.isConnected();
    }
}
