/*
 * Shows the CMS main page (PageType.MainPage, with no hash code) inside a pull-to-refresh
 * container. It forwards refresh, resume, stop and visibility events to the CmsView stored in
 * cmsView. That view is built in onCreateView, so every forwarding method except
 * setUserVisibleHint needs onCreateView to have run first. After creating the view, it makes the
 * hosting fragment's floating toolbox visible.
 */
package com.torlanix.cms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3;

import com.torlanix.shop.s039996.R;
import app.cms.PageType;
import app.cms.CmsView;
import app.cms.PageLifecycle;
import app.cms.ReloadListener;
import app.util.PermissionHelper;
import app.cms.adapter.CmsViewRefreshCallbackAdapter;

public class ShopHomePageFragmentV4 extends PullToRefreshFragmentV3 implements ReloadListener {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public PageLifecycle cmsView;

    @Override
    public void reload() {
        // Only delegates to the base reload.
        super.reload();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        swipeRefreshLayout = (SwipeRefreshLayout) inflater
                .inflate(R.layout.swipe_refresh_widget, container, false);
        // With attachToRoot true, inflate returns swipeRefreshLayout, which becomes the fragment's
        // root view.
        View contentView = inflater.inflate(R.layout.shop_home_v4, swipeRefreshLayout, true);

        LinearLayout containerView = contentView.findViewById(R.id.container);
        CmsView c =
                new CmsView(getContext(), PageType.MainPage, null, new PermissionHelper(new
                        CmsViewRefreshCallbackAdapter(this)));
        // Registers this fragment, as a ReloadListener, to be called back by the CmsView.
        c.setOnCmsViewRefreshedListener(this);
        containerView.addView(c, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cmsView = c;

        // Runs after the CmsView is added; it only touches the parent fragment's view, where the
        // toolbox is found by id and may be absent.
        this.initToolbox();

        return contentView;
    }

    /**
     * The home page has no toolbox of its own: it shows the floating toolbox of the main screen
     * that hosts it, when there is one.
     */
    public void initToolbox() {
        Fragment host = getParentFragment();
        View hostView = host != null ? host.getView() : null;
        View toolbox = hostView != null ? hostView.findViewById(R.id.shop_main_floating_toolbox) : null;
        if (toolbox != null) {
            toolbox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // 刷新逻辑
        this.cmsView.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.cmsView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        this.cmsView.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // cmsView is null until onCreateView runs, so a visibility hint that arrives earlier is
        // not forwarded.
        if (isVisibleToUser && this.cmsView != null) {
            this.cmsView.onUserVisible();
        }
    }
}
