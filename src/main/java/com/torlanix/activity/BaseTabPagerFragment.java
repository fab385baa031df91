/*
 * Base for fragments that show a sliding tab strip over a ViewPager. The adapter is created in
 * onCreate, the views are inflated in onCreateView, and onActivityCreated wires adapter, tabs and
 * page listener and restores the saved tab. onDestroyView empties the adapter and drops the pager,
 * so getCurrentPageIndex and onSaveInstanceState both allow for a missing view.
 */
package com.torlanix.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.base.views.toolbartab.SlidingTabLayout;

import app.shop.activity.TabPagerAdapter;
import app.ui.theme.ElevationLevel;
import com.torlanix.shop.s039996.R;

public abstract class BaseTabPagerFragment extends RetrofitActionBarFragment implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;

    public TabPagerAdapter pagerAdapter;

    public SlidingTabLayout tabLayout;

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    public int getCurrentPageIndex() {
        // Returns 0 while no view exists, before creation or after destruction.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having set viewPager and tabLayout. Page changes reach this
        // fragment through the tab layout, whose callbacks here are empty for subclasses to
        // override.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(this);

        // Restore the previously serialized current tab position.
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_STATE_SELECTED_NAV_ITEM)) {
            viewPager.setCurrentItem(savedInstanceState.getInt(SAVED_STATE_SELECTED_NAV_ITEM));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pagerAdapter = new TabPagerAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_pager, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);

        this.tabLayout = (SlidingTabLayout) view.findViewById(R.id.slidingtab_tab);
        ElevationLevel.elevate(this.tabLayout, ElevationLevel.LevelOne);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The adapter is created in onCreate and outlives the view, so its pages are cleared here;
        // viewPager is nulled, which getCurrentPageIndex and onSaveInstanceState check.
        pagerAdapter.pages.clear();
        pagerAdapter.notifyDataSetChanged();
        viewPager = null;
        super.onDestroyView();
    }

    private static final String SAVED_STATE_SELECTED_NAV_ITEM = "savedStateSelectedNavigationItem";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Serialize the current tab position.
        if (null != viewPager) {
            // Skipped when the view is gone; with no saved key, onActivityCreated leaves the pager
            // on its default page.
            outState.putInt(SAVED_STATE_SELECTED_NAV_ITEM, viewPager.getCurrentItem());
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

    public static final String TAG = BaseTabPagerFragment.class.getSimpleName();
}
