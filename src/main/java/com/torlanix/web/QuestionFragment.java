/*
 * Loads the question list URL from AppConfigFlags and sets the question action bar title.
 */
package com.torlanix.web;

import android.os.Bundle;

import com.torlanix.shop.s039996.R;
import app.core.settings.AppConfigFlags;

public class QuestionFragment extends WebViewWithControlsFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.url = AppConfigFlags.getQuestionUrl();
        super.onCreate(savedInstanceState);
        pageTitleOverride = getString(R.string.actionbar_title_question);
        setActionBarTitle(pageTitleOverride);
    }
}
