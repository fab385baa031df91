/*
 * Opens the promotion list the way the app's promotion_list link does, and checks its tabs and
 * their promotion order. openList resolves the route's intent through the package manager, starts
 * PromotionListActivity with that intent, and waits until PromoteTabFragment's pager adapter has
 * four tabs. page() switches the ViewPager to a tab and waits for that tab's progress bar to be
 * gone; current() finds the tab's fragment among the child fragments by class name. The server is
 * shared by the whole class, and one test stops it and then restarts it.
 */
package com.torlanix.module.promotion.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.navigation.route.NavigationRoutes;
import promotion.model.PromotionListItemWrapper;

/**
 * The promotion list as the CMS promotion footer and the promotion-list links open it: the promotion_list link
 * resolves to PromotionListActivity, whose tabs (the two fixed ones and the server's loyalty and region tabs) list
 * the server's promotions that have not ended, newest first or ending first; a guest has no loyalty offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class PromotionListTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    private static PromoteTabFragment openList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationRoutes.promotionListRoute().navigate(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The route's intent names no class; resolving it through the manifest gives the activity
        // the system would start, and setting that class lets Robolectric build it.
        String name = host.getPackageManager().queryIntentActivities(started, 0).get(0).activityInfo.name;
        assertEquals(PromotionListActivity.class.getName(), name);
        started.setClassName(host, name);
        PromotionListActivity activity = Robolectric.buildActivity(PromotionListActivity.class, started).setup().get();
        TestShop.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof PromoteTabFragment);
        PromoteTabFragment tabs = (PromoteTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Four tabs are the two fixed ones plus the loyalty and region tabs that the server's tab
        // list adds.
        TestShop.waitFor(() -> tabs.pagerAdapter.getCount() == 4);
        return tabs;
    }

    /** Shows the tab and waits for its list to answer; returns the page. */
    private static PromotionDiscountDataFragment page(PromoteTabFragment tabs, int index) {
        tabs.viewPager.setCurrentItem(index);
        // current() is null until the ViewPager has created the tab's fragment, and a page counts
        // as answered once its progress bar is GONE.
        TestShop.waitFor(() -> current(tabs, index) != null && current(tabs, index).progressBar.getVisibility() == View.GONE);
        return current(tabs, index);
    }

    private static PromotionDiscountDataFragment current(PromoteTabFragment tabs, int index) {
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            // Matches on the class name stored at that index, so if two tabs shared a class the
            // first such fragment in the manager's list would be returned.
            if (fragment.getClass().getName().equals(tabs.pagerAdapter.fragmentClasses.get(index))) {
                return (PromotionDiscountDataFragment) fragment;
            }
        }
        return null;
    }

    private static List<Integer> ids(PromotionDiscountDataFragment page) {
        List<Integer> ids = new ArrayList<>();
        // Ids are kept in adapter order, so the list equality asserts the sort as well as the set
        // of promotions.
        for (PromotionListItemWrapper item : page.adapter.items) ids.add(item.getPromotionId());
        return ids;
    }

    @Test
    public void listShowsTheServersTabsAndPromotionsNewestOrEndingFirst() {
        PromoteTabFragment tabs = openList();
        assertEquals("Member offers", tabs.pagerAdapter.getPageTitle(2));
        assertEquals("In your area", tabs.pagerAdapter.getPageTitle(3));

        // newest first; the seed's autumn festival (7005) has ended and is not listed
        PromotionDiscountDataFragment newest = page(tabs, 0);
        assertTrue(newest instanceof PromotionDiscountNewestListFragment);
        assertEquals(List.of(7004, 7003, 7001, 7002), ids(newest));
        // Index 1 in newest order is promotion 7003.
        assertEquals("Silver members: 5% off mugs", newest.adapter.items.get(1).getTitle());

        PromotionDiscountDataFragment endingFirst = page(tabs, 1);
        // The same four promotions are listed in ending-first order, where 7001 moves ahead of
        // 7003.
        assertEquals(List.of(7004, 7001, 7003, 7002), ids(endingFirst));
    }

    @Test
    public void theTwoFixedTabsShowWhenTheTabListCannotBeLoaded() {
        PromoteTabFragment loaded = openList();
        // With the server stopped, the fresh fragment's tab list request fails; the finally block
        // restarts the server for the tests that follow and for stopServer.
        TestShop.stopServer();
        try {
            PromoteTabFragment tabs = new PromoteTabFragment();
            loaded.getParentFragmentManager().beginTransaction().replace(R.id.frame_layout, tabs).commitNow();
            TestShop.waitFor(() -> tabs.progressBar.getVisibility() == View.GONE);
            // After a failed load only the two fixed tabs remain, newest at 0 and ending-first at
            // 1.
            assertEquals(2, tabs.pagerAdapter.getCount());
            assertEquals(PromotionDiscountNewestListFragment.class.getName(), tabs.pagerAdapter.fragmentClasses.get(0));
            assertEquals(PromotionDiscountComingToEndListFragment.class.getName(), tabs.pagerAdapter.fragmentClasses.get(1));
        } finally {
            TestShop.startServer();
        }
    }

    @Test
    public void aGuestHasNoLoyaltyOffersAndTheRegionTabListsTheStoreOffer() {
        PromoteTabFragment tabs = openList();
        PromotionDiscountDataFragment loyalty = page(tabs, 2);
        assertTrue(loyalty instanceof PromotionDiscountCrmLoyaltyFragment);
        // No member is logged in, so the loyalty tab shows its empty view and holds no items.
        assertEquals(View.VISIBLE, loyalty.emptyView.getVisibility());
        assertEquals(0, loyalty.adapter.getItemCount());

        PromotionDiscountDataFragment region = page(tabs, 3);
        // Of the listed promotions only 7004 belongs to the region tab, and its row carries the
        // top block text.
        assertEquals(List.of(7004), ids(region));
        assertEquals("In our Taipei stores", region.adapter.items.get(0).getTopBlockText());
    }
}
