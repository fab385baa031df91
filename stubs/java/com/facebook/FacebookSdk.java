// Stand-in for the Facebook SDK's FacebookSdk, because the Facebook SDK is not served by any
// registry. Initialising only records the context; nothing is sent to Facebook.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    /**
     * Unlike the SDK, which throws when no Facebook app ID is set, this checks no app ID, and any
     * context marks it initialized.
     */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}
