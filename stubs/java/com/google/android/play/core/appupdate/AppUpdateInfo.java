// Stand-in for Google Play Core in-app updates, because Play Core is not served by any registry.
// The store is never reached: every check answers that no update is available.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public int installStatus() {
        return InstallStatus.UNKNOWN;
    }

    /**
     * Returns false for every update type, so no flow can start, whereas in Play Core the answer
     * depends on the update found.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
