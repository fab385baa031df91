/*
 * Form page for sending a question. Its URL comes from the arguments, or else from AppConfigFlags,
 * and a tab query parameter is added. Links go through UrlHandlerResolver before normal handling,
 * and the progress bar is hidden each time the fragment resumes.
 */
package com.torlanix.web;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.settings.AppConfigFlags;
import app.web.bridge.UrlHandler;
import app.web.bridge.UrlUtils;
import app.core.web.handler.UrlHandlerResolver;

public class QuestionInsertFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getArguments() must be non-null here. A missing URL extra falls back to the configured
        // insert URL.
        super.url = args.getString("com.torlanix.extra.url", AppConfigFlags.getQuestionInsertUrl());

        String questionInsertTab = getArguments().getString("com.torlanix.web.QuestionInsertFragment.tab", "0");
        // The tab value defaults to "0". For example, a tab argument of "2" adds tab=2 to the URL.
        url = UrlUtils.appendQueryParam(url, "tab", questionInsertTab);
        super.onCreate(savedInstanceState);
        // The window resizes when the soft keyboard opens, which keeps the form's inputs above the
        // keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onResume() {
        super.onResume();

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new QuestionInsertWebViewClient();
    }

    public class QuestionInsertWebViewClient extends PageViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            UrlHandlerResolver resolver = new UrlHandlerResolver();
            resolver.interceptEnabled = true;
            UrlHandler urlHandler = resolver.resolve(getActivity(), url);
            // The progress bar is shown while the resolved handler takes the URL. If the handler
            // throws, the exception is dropped and the parent client handles the link.
            if (urlHandler != null) {
                progressBar.setVisibility(View.VISIBLE);
                try {
                    urlHandler.handleUrl(getActivity(), QuestionInsertFragment.this, view, url);
                    return true;
                } catch (Exception e) {
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
