package com.torlanix.staffboarddetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;
import com.torlanix.WelcomePageActivity;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.TestShop;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.staffboard.StaffBoardDetailViewModel;
import app.config.AppConfig;
import app.launcher.ActivityRequest;
import app.prompt.CoroutineUtils;

/**
 * IxroRix (staff board work) detail: the work a staff board item opens, from the shop server; the product page lists the
 * works showing it (the shop's remote config turns the staff board on) and opens one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class IxroRixDetailTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void aWorkOnItsProductPageOpensItsDetail() {
        // the welcome page takes the shop's remote config, which turns the staff board on
        Robolectric.buildActivity(WelcomePageActivity.class).setup();
        TestShop.waitFor(() -> AppConfig.instance.getRegionInfo().isRegionSupported());

        // "Glass tea cup set" (1002) shows in Mei's work 101
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPageActivity.class)
                .putExtras(((ActivityRequest) CoroutineUtils.salePageRequest(1002)).extras);
        ProductPageActivity product = Robolectric.buildActivity(ProductPageActivity.class, intent).setup().get();
        TestShop.waitFor(() -> TestShop.withText(product.getWindow().getDecorView(), "Mei") != null);
        View work = TestShop.withText(product.getWindow().getDecorView(), "Mei");
        while (!work.performClick()) work = (View) work.getParent();

        ContentFragmentHolderActivity screen = TestShop.nextStarted(ContentFragmentHolderActivity.class);
        TestShop.waitFor(() -> TestShop.hasText(screen.getWindow().getDecorView(), "Brews oolong every morning"));
        assertTrue(TestShop.hasText(screen.getWindow().getDecorView(), "Torla Xinyi"));
    }

    @Test
    public void staffBoardWorkOpensItsDetail() throws Exception {
        // the work's staff member, store and words, as the shop server's board has them
        ContentFragmentHolderActivity screen = openWork();
        assertTrue(TestShop.hasText(screen.getWindow().getDecorView(), "Mei"));
        assertTrue(TestShop.hasText(screen.getWindow().getDecorView(), "Torla Xinyi"));
        // and the products of the work (the related works' pictures load through the app's ImageLoader)
        assertTrue(TestShop.hasText(screen.getWindow().getDecorView(), "Oolong tea leaves 150 g"));
        // each with its SKU: the seed's dimension name and the SKU's name
        assertTrue(TestShop.hasText(screen.getWindow().getDecorView(), "Weight : 150 g"));
    }

    @Test
    public void theDetailShowsAgainWhenItsViewIsMadeAnew() throws Exception {
        ContentFragmentHolderActivity screen = openWork();
        Fragment detail = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TestShop.remakeView(detail);
        StaffBoardDetailViewModel model = new ViewModelProvider(screen).get(StaffBoardDetailViewModel.class);
        TestShop.waitFor(() -> !model.getLoading().getValue());
        assertTrue(TestShop.hasText(detail.requireView(), "Brews oolong every morning"));
        // the work's two products, once each
        assertEquals(2, ((ViewGroup) detail.requireView().findViewById(R.id.staff_board_single_item_list)).getChildCount());
    }

    /** The detail of Mei's work 101, as the staff board opens it, once its words show. */
    private static ContentFragmentHolderActivity openWork() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoroutineUtils.ixroRixDetailRequest("101", "S1").navigate(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ContentFragmentHolderActivity screen = Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
        TestShop.waitFor(() -> TestShop.hasText(screen.getWindow().getDecorView(), "Brews oolong every morning"));
        return screen;
    }

    @Test
    public void aSharedWorkIsNotSharedAgainWhenItsViewIsMadeAnew() {
        ContentFragmentHolderActivity screen = openWork();
        Intent chooser = share(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/StaffBoard/Detail/101"));
        TestShop.remakeView(screen.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        shadowOf(Looper.getMainLooper()).idle();
        // the share sheet opens only on a tap
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Taps the work's share button; returns what it started. */
    private static Intent share(ContentFragmentHolderActivity screen) {
        TestShop.tapShareIcon(screen);
        return shadowOf(screen).getNextStartedActivity();
    }
}
