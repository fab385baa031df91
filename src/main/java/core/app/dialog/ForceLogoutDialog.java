/*
 * Holds the activity, a VersionPrefs over the member preferences, the main view model and a
 * callback as public fields. ForceLogoutConfirmListener and ForceLogoutVersionComparator read
 * these fields. parseVersion turns a version name into integer parts, and hasIndex lets the
 * comparator treat a missing part as 0.
 */
package core.app.dialog;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import core.app.MainViewModel;

/**
 * Decides whether this app version makes the member log in again, from the version the member
 * last used (kept in the member preferences), and logs the member out when confirmed.
 */
public class ForceLogoutDialog {

    public interface Callback {
        void onResult(boolean needForceLogout);
    }

    /** The member preferences with the app version that the member last used. */
    public static class VersionPrefs {
        static final String LAST_VERSION_KEY = "com.torlanix.app.last.version.name";

        public final SharedPreferences prefs;

        public VersionPrefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getLastVersionName() {
            // Empty when no version was stored, and parseVersion turns that into an empty list.
            return prefs.getString(LAST_VERSION_KEY, "");
        }
    }

    public final Activity activity;
    public final VersionPrefs prefsProvider;
    public final MainViewModel viewModel;
    public final Callback callback;

    public ForceLogoutDialog(Activity activity, SharedPreferences memberPrefs, MainViewModel viewModel, Callback callback) {
        this.activity = activity;
        this.prefsProvider = new VersionPrefs(memberPrefs);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /** "2.10.3" gives [2, 10, 3]; a part that is not a number counts as 0. */
    public List<Integer> parseVersion(String version) {
        List<Integer> parts = new ArrayList<>();
        if (version == null || version.isEmpty()) {
            return parts;
        }
        // split takes a regex, so the dot is escaped. "2.x.3" and "2..3" both give [2, 0, 3],
        // because the empty or non-numeric part fails to parse. Trailing empty parts are dropped,
        // so "2.10." gives [2, 10].
        for (String part : version.split("\\.")) {
            try {
                parts.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                parts.add(0);
            }
        }
        return parts;
    }

    public boolean hasIndex(List<Integer> list, int index) {
        // A bounds test that never throws: index 3 of [2, 10, 3] gives false.
        return index >= 0 && index < list.size();
    }
}
