// Stand-in for Google Play Core in-app updates, because Play Core is not served by any registry.
// The store is never reached: every check answers that no update is available.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
