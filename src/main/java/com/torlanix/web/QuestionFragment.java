package com.torlanix.web;

import android.os.Bundle;

import app.core.StringRes;
import app.core.settings.AppConfigFlags;

public class QuestionFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getQuestionUrl();
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(StringRes.actionbar_title_question);
        setActionBarTitle(pageTitleOverride);
    }
}
