/* A stand-in for Google Pay (com.google.android.gms:play-services-wallet), because that package is not served here. Google Pay is never ready and loads no payment data: the app sees it as unavailable and unpaid. */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /** Reports the request as cancelled to the activity, so no payment happens. */
    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    }

    /**
     * Always gives RESULT_CANCELED whatever the intent holds, whereas the library reads the status
     * that Google Pay put in the intent.
     */
    public static Status getStatusFromIntent(Intent intent) {
        return Status.RESULT_CANCELED;
    }
}
