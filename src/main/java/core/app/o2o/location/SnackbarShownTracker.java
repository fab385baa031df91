/*
 * Process-wide singleton that holds two maps from a page name to whether a snackbar was shown.
 * Callers write the public maps and read them back through the two checks.
 */
package core.app.o2o.location;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, per page name, whether the GPS and the permission snackbars were already shown, so
 * each shows once while the app runs.
 */
public final class SnackbarShownTracker {
    private static final SnackbarShownTracker INSTANCE = new SnackbarShownTracker();

    /**
     * Entries are put by callers. A page with no entry counts as not shown.
     */
    public final Map<String, Boolean> gpsShownMap = new HashMap<>();
    public final Map<String, Boolean> permissionShownMap = new HashMap<>();

    private SnackbarShownTracker() {
    }

    public static SnackbarShownTracker getInstance() {
        return INSTANCE;
    }

    public boolean isGpsShown(String pageName) {
        // Boolean.TRUE.equals treats a missing key, a null value and FALSE all as not shown, so no
        // null unboxing can happen.
        return Boolean.TRUE.equals(gpsShownMap.get(pageName));
    }

    public boolean isPermissionShown(String pageName) {
        return Boolean.TRUE.equals(permissionShownMap.get(pageName));
    }
}
