/*
 * Fragment base that wires a SwipeRefreshLayout to itself as the refresh listener. A subclass must
 * assign swipeRefreshLayout before onViewCreated runs, for example in onCreateView, since
 * setupRefreshLayout is called only there and does nothing while the field is null. The subclass
 * answers onRefresh and ends the spinner with stopRefreshing or reload.
 */
package com.torlanix.base.views.appcompat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A fragment whose content sits in a SwipeRefreshLayout; subclasses assign swipeRefreshLayout
 * in onCreateView and answer onRefresh.
 */
public abstract class PullToRefreshFragmentV3 extends RetrofitActionBarFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    @Nullable
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshLayout();
    }

    public void setupRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            // The offset hook runs after the listener is set, and only when a layout exists.
            updateRefreshOffset();
        }
    }

    /**
     * Moves the spinner; the default keeps the layout's own offset.
     */
    public void updateRefreshOffset() {
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void hideFloatingToolbox() {
    }

    /**
     * Called (through the CMS pages' ReloadListener) when a load has finished: ends the refresh.
     * It must not refresh again, since CmsView calls it after every load.
     */
    public void reload() {
        stopRefreshing();
    }
}
