// Stand-in for Google Play Core in-app updates, because Play Core is not served by any registry.
// The store is never reached: every check answers that no update is available.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int PENDING = 1;
    public static final int DOWNLOADING = 2;
    public static final int DOWNLOADED = 3;
    public static final int INSTALLING = 4;
    public static final int INSTALLED = 5;
    public static final int FAILED = 6;
    public static final int CANCELED = 7;
    public static final int REQUIRES_UI_INTENT = 8;

    private InstallStatus() {
    }
}
