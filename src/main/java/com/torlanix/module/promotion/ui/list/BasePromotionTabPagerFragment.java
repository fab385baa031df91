/*
 * Shows a row of tabs over a ViewPager, whose pages come from a PromotionPagerAdapter holding
 * parallel lists of titles and fragment class names. The setup runs in lifecycle order. onCreate
 * builds the adapter and onCreateView finds the pager, the tabs and the progress bar.
 * onActivityCreated then attaches the adapter, links the tabs and tints their indicator. The
 * selected page index is written to the instance state and restored after recreation, and
 * onDestroyView empties both page lists and drops the pager reference.
 */
package com.torlanix.module.promotion.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;

import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import com.torlanix.shop.s039996.R;
import app.promotion.list.ui.PromotionPagerAdapter;

public abstract class BasePromotionTabPagerFragment extends RetrofitActionBarFragment
        implements ViewPager.OnPageChangeListener {
    public static final String TAG = BasePromotionTabPagerFragment.class.getSimpleName();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressBar progressBar;

    public PromotionPagerAdapter pagerAdapter;

    /**
     * Adds one tab by putting the title and the class name in at the same index, which keeps the
     * two lists the same length. It uses pagerAdapter, so it can only run once onCreate has built
     * it.
     */
    public void addPage(String title, String fragmentClass) {
        pagerAdapter.titles.add(title);
        pagerAdapter.fragmentClasses.add(fragmentClass);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The tabs are built from the adapter that was just set on the pager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(CmsColor.getInstance().getColor(ThemeKey.getDefault()));

        // getInt would return 0 for a missing key, so the key check is needed. Only a bundle that
        // holds the index written by onSaveInstanceState moves the pager.
        if (savedInstanceState != null
                && savedInstanceState.containsKey("savedStateSelectedNavigationItem")) {
            viewPager.setCurrentItem(savedInstanceState.getInt("savedStateSelectedNavigationItem"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new PromotionPagerAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.promote_tab_pager, container, false);

        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.promotion_list_tab_layout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.promotion_list_tab_progress_bar);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        pagerAdapter.notifyDataSetChanged();
        pagerAdapter.titles.clear();
        pagerAdapter.fragmentClasses.clear();
        viewPager.removeAllViews();
        // onSaveInstanceState tests viewPager for null, so once this has run no page index is
        // saved.
        viewPager = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (viewPager != null) {
            outState.putInt("savedStateSelectedNavigationItem", viewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
