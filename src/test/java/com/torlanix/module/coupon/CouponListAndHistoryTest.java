/*
 * Checks the coupon main page's list and history tabs against the local shop server. Helpers open
 * the main page through the ECouponList route, dig the e-coupon list page out of the tab
 * fragment's pager, and click a card to reach its detail activity. The history test logs in and
 * collects a coupon through the e-coupon service directly, then adds a fresh history fragment so
 * it loads after the member has a coupon.
 */
package com.torlanix.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.module.coupon.ui.CouponMainActivity;
import com.torlanix.module.coupon.ui.detail.CouponDetailActivity;
import com.torlanix.module.coupon.ui.detail.DetailFragment;
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment;
import com.torlanix.module.coupon.ui.list.CouponListFragment;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AppConfig;
import app.coupon.model.Coupon;
import app.router.NyRouter;

/**
 * The coupon main page's list tab (the shop's coupons of each type) and history tab (the member's
 * collected coupons and whether each is used), as the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CouponListAndHistoryTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void listTabLoadsTheShopsECouponsAndHistoryTabTheMembersCollectedOnes() {
        CouponMainActivity activity = openCouponMain();
        // The pager page is looked up by its fragment tag, so it must already exist after the main
        // page's start.
        CouponListFragment eCoupons = eCouponPage(activity);
        // the e-coupon page: the shop's three e-coupons (not the shipping one), the ended one among them
        TestShop.waitFor(() -> eCoupons.couponAdapterView.couponListView.getAdapter().getItemCount() == 3);
        TestShop.waitFor(() -> TestShop.hasText(activity.getWindow().getDecorView(), "NT$100 off over NT$1000"));

        // a guest's history is empty; after login the history lists the member's collected coupon, not used
        TestShop.logIn("0912345678", "tea-time-42");
        // Collecting through the service skips the UI; asserting its return code makes a failed
        // exchange show here rather than as a wait timeout below.
        assertEquals("API0001", TorlaNixApiClient.eCouponService
                .exchangePointCoupon(AppConfig.INSTANCE.getShopId(), 9101, 301, "S301", "Store", "Store", "AndroidApp").blockingFirst().getReturnCode());
        // A new history fragment is used so that it loads after login and the exchange, not with
        // the guest's empty history.
        CouponHistoryFragment history = new CouponHistoryFragment();
        // Added without a container; commitNow runs the transaction at once, so the fragment is
        // created before historyView is read.
        activity.getSupportFragmentManager().beginTransaction().add(history, null).commitNow();
        View root = history.historyView;
        // The coupon's name and its not-used label are expected as one text, with a newline
        // between them.
        TestShop.waitFor(() -> TestShop.hasText(root, "NT$50 off for 100 points\n" + activity.getString(R.string.coupon_store_item_not_used)));
    }

    @Test
    public void aCouponCardOpensItsDetailAndAnEndedCouponIsPastItsTakePeriod() {
        CouponMainActivity activity = openCouponMain();
        // Only the card list is kept, because each openDetail call works from it.
        RecyclerView cards = eCouponPage(activity).couponAdapterView.couponListView;
        TestShop.waitFor(() -> cards.getAdapter().getItemCount() == 3);
        // the NT$100 coupon's card opens its detail: name, limits and description from the server
        CouponDetailActivity detail = openDetail(cards, 0);
        View page = detail.getWindow().getDecorView();
        TestShop.waitFor(() -> TestShop.hasText(page, "NT$100 off over NT$1000"));
        assertTrue(TestShop.hasText(page, "Orders of NT$1000 or more."));
        assertTrue(TestShop.hasText(page, "Orders over NT$1,000"));
        // The take-period title shows on the detail only as its label; the ended coupon below is
        // checked by status instead.
        assertTrue(TestShop.hasText(page, detail.getString(R.string.detail_item_title_take_period)));

        // the summer coupon ended on 30 September: it can no longer be taken
        CouponDetailActivity ended = openDetail(cards, 2);
        DetailFragment endedPage = (DetailFragment) ended.getSupportFragmentManager().getFragments().get(0);
        TestShop.waitFor(() -> TestShop.hasText(ended.getWindow().getDecorView(), "Summer NT$200 off over NT$2000"));
        // The loaded coupon's status, not its text, shows it is past the time it could be taken.
        assertEquals(Coupon.Status.AFTER_COLLECT_TIME, endedPage.couponDetailView.coupon.status);
    }

    /**
     * Scrolls first because the RecyclerView only creates holders for rows on screen, then waits
     * for the holder, clicks it and returns the detail the click started.
     */
    private static CouponDetailActivity openDetail(RecyclerView cards, int position) {
        cards.scrollToPosition(position);
        TestShop.waitFor(() -> cards.findViewHolderForAdapterPosition(position) != null);
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return TestShop.nextStarted(CouponDetailActivity.class);
    }

    /**
     * Finds the list tab fragment and asks its child manager for pager page 0 by the
     * "android:switcher:<pager id>:<index>" tag; the cast assumes page 0 is the e-coupon list, and
     * a missing tab ends in an AssertionError.
     */
    private static CouponListFragment eCouponPage(CouponMainActivity activity) {
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.torlanix.module.coupon.ui.list.CouponListTabFragment) {
                return (CouponListFragment) page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.co_coupon_view_pager + ":0");
            }
        }
        throw new AssertionError("no coupon list tab");
    }

    /**
     * Same route as a coupon list push: resolve, dispatch on the application context, idle the
     * looper, then return the started main page.
     */
    private static CouponMainActivity openCouponMain() {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "ECouponList";
        NyRouter.resolve(message).dispatch(nyApp, null);
        shadowOf(Looper.getMainLooper()).idle();
        return TestShop.nextStarted(CouponMainActivity.class);
    }
}
