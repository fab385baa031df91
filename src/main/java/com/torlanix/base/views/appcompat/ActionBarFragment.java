/*
 * Base fragment that routes its screen's action bar work to the host activity. Title, toolbar and
 * screen-tracking calls each look up getActivity() at call time and check whether it is a
 * NyActionBarActivity or an AppCompatActivity. They therefore do nothing while detached or under a
 * host of neither type. onResume asks getActionBarMode, which by default returns
 * getElevationLevel, and passes that level to ElevationLevel when the host is a
 * NyBaseActionBarActivity. The title and tracking methods under their several names all end in
 * setActionBarTitle(String) or trackScreenView.
 */
package com.torlanix.base.views.appcompat;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.activity.NyActionBarActivity;
import com.torlanix.activity.NyBaseActionBarActivity;

import app.shop.base.view.actionbar.ActionBarHelper;
import app.ui.input.ToolbarController;
import app.ui.theme.ElevationLevel;

/**
 * Base fragment of the screens shown under the activity's action bar: sets the bar's title,
 * applies the fragment's elevation level when it resumes and reports screen views.
 */
public class ActionBarFragment extends Fragment implements ToolbarController {

    /** Puts a title or a custom view into the host activity's action bar. */
    public final ActionBarHelper actionBarHelper = new ActionBarHelper();

    /** The host activity, whose support action bar the helper fills; null while detached. */
    public AppCompatActivity getActionBarActivity() {
        // The cast requires the host to be an AppCompatActivity; a host of another type throws
        // ClassCastException here.
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ElevationLevel level = getActionBarMode();
        FragmentActivity activity = getActivity();
        // Both checks are needed: another host type gets no elevation, and a subclass returning
        // null from getActionBarMode opts out of it.
        if (activity instanceof NyBaseActionBarActivity && level != null) {
            ElevationLevel.Companion.elevate((NyBaseActionBarActivity) activity, level);
        }
    }

    /**
     * The elevation the action bar gets while this fragment is shown.
     */
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelOne;
    }

    /**
     * Subclasses may override either this or getElevationLevel; with neither overridden, the level
     * is LevelOne.
     */
    public ElevationLevel getActionBarMode() {
        return getElevationLevel();
    }

    public void setActionBarTitle(@StringRes int resId) {
        // getString needs an attached context, so a call before attach or after detach is dropped
        // instead of throwing.
        if (isAdded()) {
            setActionBarTitle(getString(resId));
        }
    }

    public void setActionBarTitleRes(@StringRes int resId) {
        setActionBarTitle(resId);
    }

    @Override
    public void setTitleRes(@StringRes int resId) {
        setActionBarTitle(resId);
    }

    public void setActionBarTitle(String title) {
        FragmentActivity activity = getActivity();
        // NyActionBarActivity is checked first and receives an empty string in place of null. A
        // plain AppCompatActivity receives the title unchanged, and one without a support action
        // bar is left alone.
        if (activity instanceof NyActionBarActivity) {
            ((NyActionBarActivity) activity).setActionBarTitle2(title == null ? "" : title);
        } else if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    public void setupToolbar(@Nullable Toolbar toolbar) {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        }
    }

    public void trackScreenView(String screenName) {
        FragmentActivity activity = getActivity();
        // Hosts other than NyActionBarActivity record nothing.
        if (activity instanceof NyActionBarActivity) {
            ((NyActionBarActivity) activity).trackScreen(screenName);
        }
    }

    public void trackScreenName(String screenName) {
        trackScreenView(screenName);
    }

    public void sendGaScreenName(String screenName) {
        trackScreenView(screenName);
    }
}
