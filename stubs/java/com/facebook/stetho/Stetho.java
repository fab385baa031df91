// Stand-in for Stetho (a debug bridge to Chrome DevTools), because Stetho is not served by any
// registry. Nothing is started; the app only calls it when its settings turn Stetho on.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
