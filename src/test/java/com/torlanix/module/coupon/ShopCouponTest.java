/*
 * Robolectric tests drive the coupon screens against the local shop server that TestShop starts
 * once for the class. Screens are reached the way the app reaches them: the coupon list through
 * NyRouter from a NotifyMessage, and the shop coupon page through AppRoutes. Each test then waits
 * with TestShop.waitFor for the asynchronous loads before it reads views by id. Tests that act as
 * a member log in first, and the server keeps each take, so a second take of the same coupon is
 * refused.
 */
package com.torlanix.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponTakeResponse;
import com.torlanix.module.coupon.ui.CouponMainActivity;
import com.torlanix.module.coupon.ui.list.CouponListFragment;
import com.torlanix.module.coupon.ui.list.CouponListTabFragment;
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailActivity;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.core.module.coupon.data.CouponApiSource;
import app.coupon.nav.args.AppRoutes;
import app.coupon.ui.item.TakeCouponItemView;
import app.router.NyRouter;

/**
 * The store coupons and the shop coupon page, which go through the api2 service that the app builds only in a debug build
 * (AppConfig.isDebugMode, set here before the app starts): the store tab's list, a shop coupon taken and used, a coupon taken on
 * the coupon list, the take rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ShopCouponTest {

    /**
     * The server starts before the debug flag is set, and the flag stays on for every test of the
     * class.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
        AppConfig.INSTANCE.setDebugMode(true);
    }

    @AfterClass
    public static void stopServer() {
        // The flag is cleared in stopServer, the reverse of the setup order, so the next test
        // class does not start in debug mode.
        AppConfig.INSTANCE.setDebugMode(false);
        TestShop.stopServer();
    }

    /**
     * Opens the coupon list as a notification with target type "ECouponList" would, and returns
     * the CouponMainActivity that the dispatch started.
     */
    private static CouponMainActivity openCouponMain() {
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "ECouponList";
        NyRouter.resolve(message).dispatch(ApplicationProvider.getApplicationContext(), null);
        // The start request only lands once the queued main-thread work has run, so nextStarted
        // would find nothing without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return TestShop.nextStarted(CouponMainActivity.class);
    }

    @Test
    public void storeTabListsTheShopCouponsAndOpensOne() {
        CouponMainActivity main = openCouponMain();
        TabLayout tabs = main.findViewById(R.id.co_coupon_tab);
        // The screen has four tabs, and index 3 is the store tab.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(3).select();
        RecyclerView list = main.findViewById(R.id.coupon_list_recyclerview);
        // The list loads asynchronously, so the wait needs both the four rows and a bound view
        // holder at position 1 before that row can be read or clicked.
        TestShop.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(TestShop.hasText(list, "10% off tea"));
        // "Free shipping" has no coupons left to hand out (count limit 0): its row opens nothing
        TestShop.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // peekNextStartedActivity leaves the queue as it is, and null here shows that the click on
        // the exhausted coupon started nothing.
        assertNull(shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShopCouponDetailActivity detail = TestShop.nextStarted(ShopCouponDetailActivity.class);
        // The title is only read after the server's description has appeared, so it is not checked
        // against a page that has not loaded yet.
        TestShop.waitFor(() -> TestShop.hasText(detail.getWindow().getDecorView(), "Tea category only."));
        assertEquals("10% off tea", ((TextView) detail.findViewById(R.id.id_tv_coupon_detail_titlebar)).getText().toString());
        assertTrue(TestShop.hasText(detail.getWindow().getDecorView(), "Torla Shop"));
    }

    @Test
    public void aMemberTakesAShopCouponAndUsesItByItsCode() {
        TestShop.logIn("0912345678", "tea-time-42");
        AppRoutes.INSTANCE.routeShopCouponDetail(9001L, false).navigate(ApplicationProvider.getApplicationContext(), null);
        ShopCouponDetailActivity detail = TestShop.nextStarted(ShopCouponDetailActivity.class);
        TextView button = detail.findViewById(R.id.coupon_detail_status_btn);
        // For a logged-in member the button reads "Take" once the detail has loaded. The first
        // click takes the coupon and turns the button into "Use". The second click asks for
        // confirmation in a dialog.
        TestShop.waitFor(() -> "Take".contentEquals(button.getText()));
        button.performClick();
        TestShop.waitFor(() -> "Use".contentEquals(button.getText()));
        button.performClick();
        TestShop.waitFor(() -> TestShop.dialogShows("Use this coupon now?"));
        TestShop.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        // The code view exists only after the page switches to its using layout, so the null check
        // comes first. Coupon 9001's code begins "SN9001-".
        TestShop.waitFor(() -> detail.findViewById(R.id.coupon_using_code_text) != null
                && ((TextView) detail.findViewById(R.id.coupon_using_code_text)).getText().toString().startsWith("SN9001-"));
        View done = detail.findViewById(R.id.coupon_using_bottom_btn);
        assertEquals(View.VISIBLE, done.getVisibility());
    }

    @Test
    public void aMemberTakesACouponOnTheCouponList() {
        TestShop.logIn("0912345678", "tea-time-42");
        CouponMainActivity main = openCouponMain();
        CouponListFragment eCoupons = null;
        // The coupon list sits inside the tab fragment's view pager. FragmentPagerAdapter tags its
        // pages "android:switcher:<pager id>:<position>", so position 0 is looked up by that tag.
        // If no tab fragment is found, eCoupons stays null and the next step fails.
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof CouponListTabFragment) {
                eCoupons = (CouponListFragment) page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.co_coupon_view_pager + ":0");
            }
        }
        RecyclerView cards = eCoupons.couponAdapterView.couponListView;
        TestShop.waitFor(() -> cards.getAdapter().getItemCount() == 3);
        // Scrolling makes the list bind row 1, so that it has a view holder to read.
        cards.scrollToPosition(1);
        TestShop.waitFor(() -> cards.findViewHolderForAdapterPosition(1) != null);
        TakeCouponItemView tea = (TakeCouponItemView) cards.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(TestShop.hasText(tea, "10% off tea"));
        tea.getExchangeButton().performClick();
        // taken: the list loads again and the card's button opens the member's coupon
        TestShop.waitFor(() -> {
            cards.scrollToPosition(1);
            return cards.findViewHolderForAdapterPosition(1) != null
                    && TestShop.hasText(cards.findViewHolderForAdapterPosition(1).itemView, main.getString(R.string.take_gift_right_now));
        });
    }

    @Test
    public void aCouponIsTakenOnceAndNotWhenNoneIsLeft() {
        TestShop.logIn("0922333444", "blue-mug-7");
        // blockingFirst waits for the first response from the api call.
        PhpCouponTakeResponse first = TorlaNixApiClient.takeCoupon(9002L, 1).blockingFirst();
        assertEquals("success", first.getStatus());
        assertNotNull(first.getData());
        // A second take of the same coupon by the same member is refused with return code
        // APIC2001.
        PhpCouponTakeResponse again = TorlaNixApiClient.takeCoupon(9002L, 1).blockingFirst();
        assertEquals("APIC2001", again.getReturnCode());
        assertEquals("You already have this coupon.", again.getMessage());
        // none of "Free shipping" is left to hand out (count limit 0): its page (a shopref://Coupon/9003 link) offers no take
        AppRoutes.INSTANCE.routeShopCouponDetail(9003L, false).navigate(ApplicationProvider.getApplicationContext(), null);
        ShopCouponDetailActivity detail = TestShop.nextStarted(ShopCouponDetailActivity.class);
        TextView button = detail.findViewById(R.id.coupon_detail_status_btn);
        // A coupon with none left shows the out-of-limit label, and its button is disabled.
        TestShop.waitFor(() -> detail.getString(R.string.btn_coupon_out_of_limit).contentEquals(button.getText()));
        assertFalse(button.isEnabled());
    }

    /** A store coupon of the feed, passed through a Parcel, keeps its id, its dates and its content uuid. */
    @Test
    public void aStoreCouponSurvivesAParcel() {
        // Fetches the shop's coupon feed with a supplier of the configured shop id and takes its
        // first item.
        PhpCouponItem item = new CouponApiSource(() -> AppConfig.INSTANCE.getShopId()).fetchCouponList().blockingFirst().feed.get(0);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(item, 0);
        // The read has to start where the write began. Without this rewind it would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        PhpCouponItem back = parcel.readParcelable(PhpCouponItem.class.getClassLoader());
        // Nonzero values keep the equality checks below from passing on default field values.
        assertTrue(item.id != 0 && item.start_date_timestamp != 0);
        assertEquals(item.id, back.id);
        assertEquals(item.start_date_timestamp, back.start_date_timestamp);
        assertEquals(item.end_date_timestamp, back.end_date_timestamp);
        // After the round trip, the content uuid is "coupon-" followed by the id, for example
        // "coupon-9001" for id 9001.
        assertEquals("coupon-" + item.id, back.content.uuid);
        assertEquals(item.start_date, back.start_date);
    }
}
