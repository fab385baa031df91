// Stand-in for Firebase Performance's URL connection instrumentation, because firebase-perf is
// not served by any registry. Connections are returned unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
