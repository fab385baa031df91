/*
 * Web fragment for the family page that takes the messaging and mail links a page opens and sends
 * them to other apps instead of loading them in the WebView. After each page load it also exposes
 * window.GET_PHONE, so page scripts can start the contact picker in the parent class. Location
 * permission requests from the page are ignored here.
 */
package com.torlanix.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.torlanix.shop.s039996.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import app.support.common.util.ErrorReporter;

public class FamilyWebViewWithControlsFragment extends WebViewWithGetContactsJSInterfaceFragment {

    public class FamilyWebViewClient extends WebViewWithControlsFragment.PageViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Defines window.GET_PHONE as a wrapper around the "Android" bridge object that the
            // parent registers in onCreateView. Pages can then call GET_PHONE(callbackName)
            // directly.
            view.loadUrl("javascript:window.GET_PHONE = (String) => window.Android.GET_PHONE(String);");

            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            // Only sms:, smsto:, mms:, mmsto:, line:, mailto: and whatsapp: URLs are taken out of
            // the WebView. Every other URL goes to the parent client unchanged.
            if (new Regex("^(sms:|smsto:).*").matches(url) || url.startsWith("mms:") || url.startsWith("mmsto:")
                    || url.startsWith("line:") || url.startsWith("mailto:") || url.startsWith("whatsapp:")) {

                // The check uses the prefix without a colon, but only URLs that passed the scheme
                // test reach it, so in practice it matches line: URLs. When the app is missing, a
                // dialog is shown and true is returned, so the WebView never tries to load the
                // URL.
                if (url.startsWith("line") && !ErrorReporter.isAppInstalled(getContext(), "jp.naver.line.android")) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.alertdialog_title)
                            .setMessage(R.string.alertdialog_message_not_install_line)
                            .setPositiveButton(R.string.alertdialog_confirm, null)
                            .show();
                    return true;
                } else if (url.startsWith("whatsapp") && !ErrorReporter.isAppInstalled(getContext(), "com.whatsapp")) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.alertdialog_title)
                            .setMessage(R.string.alertdialog_message_not_install_whatsapp)
                            .setPositiveButton(R.string.alertdialog_confirm, null)
                            .show();
                    return true;
                } else {
                    // The remaining schemes open through ACTION_VIEW. true is returned even when
                    // no app can take the intent, so the WebView never loads the URL itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app available to handle this link.
                    }
                    return true;
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new FamilyWebViewClient();
    }

    /**
     * Left empty, so REQUEST_PERMISSION with the LOCATION type has no effect in this fragment.
     */
    @Override
    public void requestLocationPermission() {
        // Do nothing.
    }
}
