/*
 * Base activity that shows action bar titles as a custom view managed by ActionBarHelper. Every
 * title setter switches the action bar to DISPLAY_SHOW_CUSTOM before passing the text or view to
 * the helper. setSupportActionBar enforces this by rejecting toolbars that carry their own title.
 * Since getSupportActionBar must return a bar, setSupportActionBar has to run before any setter.
 */
package com.torlanix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.shop.R;
import app.shop.base.tracking.screen.ScreenTracker;
import app.shop.base.view.actionbar.ActionBarHelper;
import app.shop.base.view.actionbar.ActionBarView;

/**
 * <p>
 * 基本activity繼承此，則會有自定義的Action Bar
 * </p>
 */
public abstract class NyActionBarActivity extends NyBaseActionBarActivity
        implements ActionBarView {

    public ActionBarHelper actionBarHelper = new ActionBarHelper();

    public void setActionBarTitle2(@NonNull String title) {
        // setDisplayOptions with a single flag replaces all options, so the built-in title and
        // home options are switched off and only the custom view shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBarHelper.setTitle(title, this);
    }

    /**
     * 增加ActionBar的customView
     */
    public void setActionBarWithCustomView(View customView) {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBarHelper.setCustomView(customView, this);
    }

    /**
     * 增加ActionBar的customView，並且customView會有填滿navigation以外的actionbar空間
     */
    public void setActionBarWithCustomViewMatchParent(View customView) {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBarHelper.setCustomViewMatchParent(customView, this);
    }

    public void trackScreen(String value) {
        // Sends the screen name straight to ScreenTracker's analytics.
        ScreenTracker.getInstance().analytics.sendScreenView(value);
    }

    /**
     * 設定ActionBar以及title文字
     *
     * @param resid title文字的resource id
     */
    @Override
    public void setActionBarTitle(@StringRes int resid) {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBarHelper.setTitle(getString(resid), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @CallSuper
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        if (toolbar != null) {
            // An empty title or the app name is tolerated; any other title throws, pointing
            // callers to setActionBarTitle. The title is then cleared so it cannot show beside the
            // custom view.
            if (!TextUtils.isEmpty(toolbar.getTitle()) && !toolbar.getTitle().equals(getString(R.string.app_name))) {
                throw new IllegalStateException("Use setActionBarTitle() instead");
            }
            toolbar.setTitle("");
        }
        super.setSupportActionBar(toolbar);
    }
}
