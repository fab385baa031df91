/*
 * Sidebar entry that implements DebouncedClickListener with a fixed navigation target
 * (ActivityDetailActivity's class name), a title, an expanded flag and a child list. When no title
 * is given, the title comes from the main_new_act string resource, so ApiClientManager.appContext
 * must be set before either constructor runs. The entry supplies no bundle, icon or badge.
 */
package com.torlanix.data.model.sidebar;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torlanix.activity.ActivityDetailActivity;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.main.sidebar.item.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class SideBarActivity implements DebouncedClickListener {
    public String mTitle;
    public boolean isExpend;
    /**
     * Starts empty, and getNextList hands out this same instance, so children a caller adds
     * through it are kept here.
     */
    public ArrayList<DebouncedClickListener> mNextList = new ArrayList<DebouncedClickListener>();

    public SideBarActivity() {
        mTitle = ApiClientManager.appContext.getString(R.string.main_new_act);
    }

    public SideBarActivity(@Nullable String title) {
        // A null or empty title, such as "", falls back to the resource string, the same as the
        // no-argument constructor.
        if (title != null && !title.isEmpty()) {
            mTitle = title;
        } else {
            mTitle = ApiClientManager.appContext.getString(R.string.main_new_act);
        }
    }

    @Override
    public String getNavigateName() {
        return ActivityDetailActivity.class.getName();
    }

    @Override
    public boolean getExpend() {
        return isExpend;
    }

    @Override
    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    @Override
    public String getSideBarTitle() {
        return mTitle;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public List<DebouncedClickListener> getNextList() {
        return mNextList;
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getBadge() {
        return null;
    }

    @Override
    public void setBadge(String badge) {

    }
}
