/*
 * Robolectric tests of the shop information screen against a local test shop server that is
 * started once for the class. Each screen test opens the tab fragment from a bare host activity,
 * builds the holder activity from the intent that launch recorded, and then polls until the
 * server's data has reached the views. One test checks the three tabs and what each receives.
 * Another sends a single tap to the summary WebView and expects a full-screen page. The last
 * round-trips an introduction through a Parcel.
 */
package com.torlanix.shopinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.web.ShopInformationWebActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.launcher.ActivityLauncher;

/** Shop information: its tabs (shop introduction, shopping info) from the shop server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ShopInformationTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    /**
     * Pairs with startServer so the server does not outlive this class's tests.
     */
    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /**
     * Looks only at direct children of parent's child fragment manager, which is where these tests
     * find the pager's pages. Returns the first child that is an instance of type, subclasses
     * included, or null while none is attached; callers poll on that null.
     */
    static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    @Test
    public void tabsShowTheShopsInformation() throws Exception {
        // Under Robolectric, navigate only records the start intent on the host's shadow, so the
        // test builds the holder activity from that intent itself.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityLauncher.of(ShopInformationTabFragment.class).navigate(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ContentFragmentHolderActivity screen = Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
        ShopInformationTabFragment page = (ShopInformationTabFragment) screen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        // The adapter is filled only after the server answers. Counting tabs without this wait
        // could see none.
        TestShop.waitFor(() -> page.viewPager.getAdapter() != null && page.viewPager.getAdapter().getCount() > 0);
        // Three tabs; indexes 0 and 1 are checked by title here, and index 2 is the customer
        // service page checked further down.
        assertEquals(3, page.tabLayout.getTabCount());
        assertEquals(screen.getString(app.R.string.shop_information), page.tabLayout.getTabAt(0).getText().toString());
        assertEquals(screen.getString(app.R.string.shop_information_shopping), page.tabLayout.getTabAt(1).getText().toString());

        // the shopping info tab shows the shop's notice from the server
        page.viewPager.setCurrentItem(1);
        // After setCurrentItem the page's fragment may attach later, so its lookup is polled
        // before it is read.
        TestShop.waitFor(() -> find(page, ShopShoppingInfoWebFragment.class) != null);
        ShopShoppingInfoWebFragment shopping = find(page, ShopShoppingInfoWebFragment.class);
        // The notice reaches the fragment as an HTML string in its arguments under this key.
        assertTrue(shopping.getArguments().getString("com.torlanix.shopintroduction.shopping.info.notice.html").contains("Store pickup orders wait seven days"));
        // the shop introduction tab has the supplier of the seed
        ShopInformationWebFragment intro = find(page, ShopInformationWebFragment.class);
        // Tab 0 has been selected since the screen opened, so its fragment is read without
        // waiting. The introduction travels as a Parcelable argument.
        assertEquals("Torla Trading Co.", ((com.torlanix.data.model.shopintroduction.ShopIntroduceData) intro.getArguments()
                .getParcelable("com.torlanix.shopintroduction.shop.introduction")).getSupplierName());

        // the customer service tab lists the shop's service lines
        page.viewPager.setCurrentItem(2);
        // The fragment can attach before its list shows the service lines, so the test polls for
        // both.
        TestShop.waitFor(() -> find(page, com.torlanix.shopinformation.customerservice.CustomerServiceFragment.class) != null
                && TestShop.hasText(page.viewPager, "LINE official account"));
        assertTrue(TestShop.hasText(page.viewPager, "Service line"));
    }

    @Test
    public void aTapOnTheShopSummaryShowsItFullScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityLauncher.of(ShopInformationTabFragment.class).navigate(host);
        ContentFragmentHolderActivity screen = Robolectric.buildActivity(ContentFragmentHolderActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShopInformationTabFragment page = (ShopInformationTabFragment) screen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        // The detector is set up after the page's view is created. A touch sent before then would
        // not be seen as a tap.
        TestShop.waitFor(() -> find(page, ShopInformationWebFragment.class) != null && find(page, ShopInformationWebFragment.class).gestureDetector != null);
        WebView summary = find(page, ShopInformationWebFragment.class).getView().findViewById(app.R.id.shop_info_webview);

        // one tap, and no second one within the double-tap time
        long now = SystemClock.uptimeMillis();
        // Down and up 40 ms apart at the same point make one tap.
        summary.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        summary.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advancing the main looper by 400 ms passes the platform's default double-tap timeout of
        // 300 ms, so the tap is confirmed as a single tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        ShopInformationWebActivity full = TestShop.nextStarted(ShopInformationWebActivity.class);
        // The shadow records loadDataWithBaseURL, which is how the full-screen page received the
        // summary's HTML.
        assertTrue(shadowOf(full.webView).getLastLoadDataWithBaseURL().data.contains("Tea, cups and kitchen goods"));
        // its title in the sub theme colour on the main theme colour, not on its own colour
        View bar = full.findViewById(app.R.id.activity_main_toolbar);
        // The bar's background is cast to ColorDrawable, so this throws if the bar gets any other
        // drawable. The title's colour must differ from the bar's colour.
        assertNotEquals(((ColorDrawable) bar.getBackground()).getColor(),
                ((TextView) TestShop.withText(bar, screen.getString(app.R.string.shop_information))).getCurrentTextColor());
    }

    @Test
    public void anIntroductionWithoutItsEntitySurvivesAParcel() {
        // Parcels come from a pool and are not recycled here.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new ShopIntroduction(), 0);
        // Rewinds to the start. Without it the read would begin after the written data.
        parcel.setDataPosition(0);
        // The class loader lets the read find ShopIntroduction's CREATOR.
        ShopIntroduction back = parcel.readParcelable(ShopIntroduction.class.getClassLoader());
        assertTrue(back.ShopIntroduceEntity == null);
    }
}
