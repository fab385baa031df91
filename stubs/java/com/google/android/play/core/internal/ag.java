// Stand-in for com.google.android.play.core.internal.ag (Play Core's internal logger), because Play Core is not served.
// Only the member the app calls: d(format, args) = a debug line.
package com.google.android.play.core.internal;

import android.util.Log;

public class ag {
    public void d(String format, Object[] args) {
        Log.d("PlayCore", String.format(format, args));
    }
}
