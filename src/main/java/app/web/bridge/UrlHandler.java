/*
 * Each implementation decides whether the WebView, another app, or nothing at all takes the URL.
 */
package app.web.bridge;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Handles one URL that a WebView is about to load. Any of activity, fragment and view may be
 * null, depending on the caller.
 */
public interface UrlHandler {

    void handleUrl(FragmentActivity activity, Fragment fragment, WebView view, String url);
}
