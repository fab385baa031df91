// Stand-in for Firebase Dynamic Links, because firebase-dynamic-links is not served by any registry.
// No link service is called: a "short" link is the target link itself, and an incoming link
// resolves to its own "link" parameter (or to itself).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * A class here; Firebase's ShortDynamicLink is an interface that also offers a preview link and
 * warnings.
 */
public class ShortDynamicLink {
    private final Uri shortLink;

    public ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public static final class Suffix {
        public static final int UNGUESSABLE = 1;
        public static final int SHORT = 2;

        private Suffix() {
        }
    }
}
