// Stand-in for Firebase Dynamic Links, because firebase-dynamic-links is not served by any registry.
// No link service is called: a "short" link is the target link itself, and an incoming link
// resolves to its own "link" parameter (or to itself).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
