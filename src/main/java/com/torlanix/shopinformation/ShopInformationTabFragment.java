/*
 * Hosts the shop-information tabs. onCreateView inflates the tab layout, keeps its tab strip,
 * pager and progress bar in public fields, and starts the shop-information request, whose
 * ShopInfoTabLoader subscriber is given this fragment. createArguments stores the introduction
 * part of a response under the key that ShopInformationWebFragment reads back.
 */
package com.torlanix.shopinformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.shopintroduction.ShopInformationData;
import com.torlanix.retrofit.TorlaNixApiClient;

import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.ui.theme.ElevationLevel;
import app.shopinfo.tabs.ShopInfoTabLoader;
import app.util3.CommonHelpers;

import io.reactivex.disposables.Disposable;

/**
 * 消費資訊
 */
public class ShopInformationTabFragment extends RetrofitActionBarFragment {

    /**
     * Set in onCreateView and null before it, so onResume and the loader depend on onCreateView
     * having run first.
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProgressBar progressBar;

    /**
     * The fragment parameter is never read. Only the introduce data is stored, under the same key
     * ShopInformationWebFragment.onCreateView reads, so the two key strings must stay identical.
     */
    public static Bundle createArguments(ShopInformationTabFragment fragment, ShopInformationData shopInformationData) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(
                "com.torlanix.shopintroduction.shop.introduction",
                shopInformationData.getShopIntroduceData()
        );
        return arguments;
    }

    /**
     * Reports LevelZero for the fragment, while onResume separately raises the tab strip to
     * LevelOne.
     */
    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(R.string.actionbar_title_shop_information);
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally
     * tied to {@link Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and uses the tabLayout set in onCreateView.
        ElevationLevel.elevate(this.tabLayout, ElevationLevel.LevelOne);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_intro_tab_layout, container, false);
        this.tabLayout = view.findViewById(R.id.shop_intro_tabs);
        this.viewPager = view.findViewById(R.id.shop_intro_view_pager);
        this.progressBar = view.findViewById(R.id.shop_intro_progress_bar);

        // The version code and build type are the request's only two parameters.
        int versionCode = AppConfig.instance.getVersionCode();
        String buildType = AppConfig.instance.getBuildType();
        Disposable request = (Disposable) CommonHelpers.applyFlowableTransform(
                TorlaNixApiClient.instance.apiService.getShopInformation(versionCode, buildType))
                .subscribeWith(new ShopInfoTabLoader(this));
        // Registered with the base fragment's disposables so it is held alongside the fragment's
        // other subscriptions and is not left untracked.
        this.addDisposable(request);

        return view;
    }

}
