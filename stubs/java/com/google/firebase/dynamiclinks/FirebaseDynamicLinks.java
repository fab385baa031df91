// Stand-in for Firebase Dynamic Links, because firebase-dynamic-links is not served by any registry.
// No link service is called: a "short" link is the target link itself, and an incoming link
// resolves to its own "link" parameter (or to itself).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        return Tasks.forResult(dynamicLink == null ? null : new PendingDynamicLinkData(target(dynamicLink)));
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return getDynamicLink(data);
    }

    /**
     * A hierarchical URI whose query has link=L yields L parsed; any other URI comes back
     * unchanged, where Firebase resolves short links through its service.
     */
    private static Uri target(Uri uri) {
        String link = uri.isHierarchical() ? uri.getQueryParameter("link") : null;
        return link != null ? Uri.parse(link) : uri;
    }
}
