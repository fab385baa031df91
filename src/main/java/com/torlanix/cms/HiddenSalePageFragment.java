/*
 * Hosts a CMS page of type HiddenPage inside a pull-to-refresh container, identified by a hash
 * code read from the fragment arguments in onCreate. onCreateView builds the CmsView and stores it
 * in cmsView, and refresh, resume and stop are then forwarded to it, so those calls assume the
 * view was created. The fragment also answers CMS callbacks: links are not opened but shown in a
 * dialog offering a way back, and titles go to the action bar.
 */
package com.torlanix.cms;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3;
import com.torlanix.floatingtoolbox.view.FloatingToolbox;

import com.torlanix.shop.s039996.R;
import app.cms.CmsNavigator;
import app.cms.PageType;
import app.cms.CmsView;
import app.cms.PageLifecycle;
import app.cms.ReloadListener;
import app.ui.theme.UiUtilsKt;
import app.util.PermissionHelper;
import core.app.custompage.CustomPageListener;
import app.cms.adapter.CmsViewRefreshCallbackAdapter;

public class HiddenSalePageFragment extends PullToRefreshFragmentV3
        implements ReloadListener, CmsNavigator, CustomPageListener {

    public String salePageHashCode;
    public PageLifecycle cmsView;
    public FloatingToolbox floatingToolbox;

    @Override
    public void openUrl(String url) {
        // Pressing the dialog's turn-back button leaves this page through the activity's back
        // handling.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        };

        UiUtilsKt.showOptionsDialog(
                getContext(),
                null,
                url,
                getString(R.string.hiddenpage_turn_back_dialog_button),
                onClickListener,
                null,
                null,
                false,
                null
        );
    }

    @Override
    public void hideFloatingToolbox() {
        // Assumes onCreateView has already assigned floatingToolbox.
        this.floatingToolbox.setVisibility(View.GONE);
    }

    /** Shows the page's floating toolbox; the CMS page can hide it again (hideFloatingToolbox). */
    public void initToolbox() {
        if (this.floatingToolbox != null) {
            this.floatingToolbox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without the key the hash stays null and is passed to CmsView as it is.
        if (bundle != null && bundle.containsKey("HiddenSalePageHashCode")) {
            this.salePageHashCode = bundle.getString("HiddenSalePageHashCode");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        swipeRefreshLayout = (SwipeRefreshLayout) inflater
                .inflate(R.layout.swipe_refresh_widget, container, false);
        // With attachToRoot true, inflate returns swipeRefreshLayout itself, so rootView is the
        // refresh layout and its lookups reach into the inflated page.
        View rootView = inflater.inflate(R.layout.invisible_sale_page, swipeRefreshLayout, true);

        LinearLayout containerView = rootView.findViewById(R.id.container);

        this.initToolbox();

        ImageView invisibleSalePageTopBtnView =
                rootView.findViewById(R.id.invisible_sale_page_top_btn);
        // The lambda reads cmsView on each click, so it uses the view assigned further down.
        invisibleSalePageTopBtnView.setOnClickListener(view -> cmsView.scrollToTop());

        /* 需要顯示 toolbox 的話, 需要在這邊 */
        this.floatingToolbox = (FloatingToolbox) rootView.findViewById(R.id.floating_toolbox);

        // The fragment is wired in three roles: refresh listener, custom-page listener and,
        // through the adapter, the PermissionHelper's refresh callback.
        CmsView c =
                new CmsView(requireContext(), PageType.HiddenPage, salePageHashCode,
                        new PermissionHelper(new CmsViewRefreshCallbackAdapter(this)));
        c.setOnCmsViewRefreshedListener(this);
        c.setCustomPageListener(this);
        containerView.addView(c, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cmsView = c;

        return rootView;
    }

    @Override
    public void reload() {
        super.reload();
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
    public void openPage(@NonNull String path) {
    }

    @Override
    public void onStop() {
        super.onStop();
        this.cmsView.onStop();
    }

    @Override
    public void setTitle(String title) {
        // Titles that arrive while the fragment is not attached are dropped.
        if (isAdded()) {
            setActionBarTitle(title);
        }
    }
}
