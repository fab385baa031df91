package com.torlanix.module.coupon;

import app.core.modules.coupon.data.CouponManager;
import app.coupon.CouponCategory;
import app.coupon.model.Coupon;
import java.util.List;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.ecoupon.ECouponVerify;
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;
import com.torlanix.module.coupon.ui.CouponMainActivity;
import com.torlanix.module.coupon.ui.detail.CouponDetailActivity;
import com.torlanix.module.coupon.ui.detail.DetailFragment;
import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;
import com.torlanix.module.coupon.ui.product.CouponProductActivity;
import com.torlanix.module.coupon.ui.product.CouponProductFragment;
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity;
import com.torlanix.shop.s039996.R;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.views.ShopHomeDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.coupon.CouponTab;
import app.coupon.model2.ECouponDialogController;
import app.router.NyRouter;

/**
 * The coupon jobs as the program joins them: a coupon push/deep-link target opens the coupon main page
 * with its tabs; the server's coupon rules reached through the app's e-coupon service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CouponJobsTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void eCouponListTargetOpensCouponMainPageWithItsTabs() {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "ECouponList";
        RouteMeta route = NyRouter.resolve(message);
        assertNotNull(route);
        route.dispatch(nyApp, null);
        shadowOf(Looper.getMainLooper()).idle();
        CouponMainActivity activity = TestShop.nextStarted(CouponMainActivity.class);
        assertEquals("list", activity.getIntent().getStringExtra("mainTab"));
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.coupon_main_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals(nyApp.getString(CouponTab.values()[0].getTitleId()), tabs.getTabAt(0).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void eCouponTargetOpensCouponProductsAndAnEndedCouponCannotBeCollected() {
        CouponProductActivity products = openCouponProducts(9001);
        TestShop.waitFor(() -> TestShop.hasText(products.getWindow().getDecorView(), "NT$100 off over NT$1000")
                && TestShop.hasText(products.getWindow().getDecorView(), "Blue ceramic mug"));
        assertTrue(TestShop.hasText(products.getWindow().getDecorView(), products.getString(R.string.detail_action_collect)));

        CouponProductActivity ended = openCouponProducts(9004);
        TestShop.waitFor(() -> TestShop.hasText(ended.getWindow().getDecorView(), "Summer NT$200 off over NT$2000"));
        // an ended coupon cannot be collected: its button tells why
        assertTrue(TestShop.hasText(ended.getWindow().getDecorView(), ended.getString(R.string.coupon_detail_no_action_reason_after_time)));
    }

    /** The running coupon main page, given a new intent for another tab, selects that tab. */
    @Test
    public void aNewIntentSelectsItsTab() {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        Intent list = new Intent(nyApp, CouponMainActivity.class).putExtra("mainTab", "list").putExtra("subTab", "ecoupon");
        ActivityController<CouponMainActivity> main = Robolectric.buildActivity(CouponMainActivity.class, list).setup();
        main.newIntent(new Intent(nyApp, CouponMainActivity.class).putExtra("mainTab", "ecouponhistory").putExtra("subTab", "ecoupon"));
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.get().findViewById(R.id.coupon_main_tab);
        assertEquals(CouponTab.History.ordinal(), tabs.getSelectedTabPosition());
    }

    /** An ended coupon's button, which cannot collect it, takes no tap. */
    @Test
    public void anEndedCouponsButtonTakesNoTap() {
        CouponProductActivity ended = openCouponProducts(9004);
        TestShop.waitFor(() -> TestShop.hasText(ended.getWindow().getDecorView(), ended.getString(R.string.coupon_detail_no_action_reason_after_time)));
        assertFalse(ended.findViewById(R.id.coupon_product_btn_use_coupon_action).isClickable());
    }

    /** A coupon without categories drops its category row: the list reports the row removed. */
    @Test
    public void aDroppedCategoryRowIsReportedRemoved() {
        CouponProductActivity products = openCouponProducts(9001);
        TestShop.waitFor(() -> TestShop.hasText(products.getWindow().getDecorView(), "Blue ceramic mug"));
        RecyclerView.Adapter<?> adapter = ((RecyclerView) products.findViewById(R.id.recycler_view)).getAdapter();
        int[] removed = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        couponProductFragment(products).removeCategoryItem();
        assertEquals(1, removed[0]);
    }

    private static CouponProductFragment couponProductFragment(CouponProductActivity activity) {
        for (androidx.fragment.app.Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (each instanceof CouponProductFragment) return (CouponProductFragment) each;
        }
        throw new AssertionError("no coupon product page");
    }

    @Test
    public void listTabsExchangeEntryOpensThePointExchangeListWhereAnExchangeTakesItsPointsOff() {
        TestShop.logIn("0922333444", "blue-mug-7");
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "ECouponList";
        NyRouter.resolve(message).dispatch(ApplicationProvider.getApplicationContext(), null);
        shadowOf(Looper.getMainLooper()).idle();
        CouponMainActivity main = TestShop.nextStarted(CouponMainActivity.class);
        // the entry shows as the member display settings allow point exchange
        TestShop.waitFor(() -> main.findViewById(R.id.coupon_exchange_entry_goto_redeem) != null
                && main.findViewById(R.id.coupon_exchange_entry_goto_redeem).isShown());
        main.findViewById(R.id.coupon_exchange_entry_goto_redeem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CouponPointExchangeListActivity list = TestShop.nextStarted(CouponPointExchangeListActivity.class);
        // the member's total points, then both of the seed's point-exchange coupons with their points
        View screen = list.getWindow().getDecorView();
        TextView total = list.findViewById(R.id.total_member_loyalty_point);
        TestShop.waitFor(() -> total.length() > 0 && TestShop.hasText(screen, "NT$50 off for 100 points")
                && TestShop.hasText(screen, "Tea set gift for 600 points") && TestShop.hasText(screen, "600 points"));
        // with coupons listed, the empty block and its button stay hidden
        assertFalse(list.findViewById(R.id.coupon_point_exchange_empty_button).isShown());
        int before = Integer.parseInt(total.getText().toString());
        // exchanging the NT$50 coupon takes its 100 points off the total
        TestShop.withText(screen, "100 points").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestShop.waitFor(() -> String.valueOf(before - 100).contentEquals(total.getText()));
        // and off the member's one lot, the points that expire first: the expiring row agrees with the total
        assertEquals(total.getText().toString(), ((TextView) list.findViewById(R.id.earliest_expiration_point)).getText().toString());
    }

    /** A new member's first login collects the shop's first-download coupons (not the ended one) and says so in a dialog. */
    @Test
    public void aNewMembersFirstLoginCollectsTheFirstDownloadCoupons() {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        TestShop.logIn("0933444555", "new-leaf-7");
        TestShop.waitFor(() -> TestShop.dialogShows(nyApp.getString(R.string.login_firstdownload_coupon_success)));
        int shopId = AppConfig.INSTANCE.getShopId();
        List<Coupon> eCoupons = CouponManager.toCoupons(TorlaNixApiClient.eCouponService
                .getMemberECouponList(shopId, CouponManager.typeOf(CouponCategory.ECOUPON)).blockingFirst(), Coupon.Status.COLLECTED);
        List<Coupon> shipping = CouponManager.toCoupons(TorlaNixApiClient.eCouponService
                .getMemberECouponList(shopId, CouponManager.typeOf(CouponCategory.SHIPPING_COUPON)).blockingFirst(), Coupon.Status.COLLECTED);
        // 10% off tea and free shipping; the summer coupon (also first-download) has ended
        assertEquals(1, eCoupons.size());
        assertEquals("10% off tea", eCoupons.get(0).name);
        assertEquals("Free shipping", shipping.get(0).name);
    }

    /** The home's first-download coupon dialog, rebuilt by a rotation, keeps its texts and its buttons. */
    @Test
    public void theHomeCouponDialogOutlivesARotation() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ECouponDialogController(host.get(), null, null)
                .showDialog(ECouponDialogController.ECouponDialogType.FirstDownLoadECoupon, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        ShopHomeDialogFragment dialog = (ShopHomeDialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("ShopHomeDialog");
        assertEquals(host.get().getString(R.string.shop_home_ecoupon_first_download_dialog_title_v3_coupon), dialog.getTitleText().toString());
        dialog.requireView().findViewById(R.id.shop_home_dialog_negative_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.get().getSupportFragmentManager().findFragmentByTag("ShopHomeDialog") == null);
    }

    private static CouponProductActivity openCouponProducts(long couponId) {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "ECoupon";
        message.CustomField1 = String.valueOf(couponId);
        NyRouter.resolve(message).dispatch(nyApp, null);
        shadowOf(Looper.getMainLooper()).idle();
        return TestShop.nextStarted(CouponProductActivity.class);
    }

    @Test
    public void giftCouponLinksOpenTheirDetailWhereAMemberExchangesPointsAndTheServersCouponRules() {
        int shopId = AppConfig.INSTANCE.getShopId();
        // no member yet: the offline code of a coupon the guest does not hold is refused
        ECouponVerify wrong = TorlaNixApiClient.eCouponService.getECouponVerifyCode(9001, 9001).blockingFirst();
        assertEquals("API0002", wrong.ReturnCode);

        TestShop.logIn("0912345678", "tea-time-42");
        // the tea set gift costs 600 points, more than the member has: no exchange is offered
        CouponDetailActivity gift = openGiftCouponLink(9102);
        TestShop.waitFor(() -> TestShop.hasText(gift.getWindow().getDecorView(), "Tea set gift for 600 points"));
        assertEquals(View.GONE, gift.findViewById(R.id.exchange_point_wording).getVisibility());

        // the NT$50 coupon costs 100 points: the detail offers the exchange, which the member confirms
        CouponDetailActivity detail = openGiftCouponLink(9101);
        DetailFragment page = (DetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        TextView exchange = detail.findViewById(R.id.exchange_point_wording);
        TestShop.waitFor(() -> exchange.getVisibility() == View.VISIBLE);
        assertTrue(TestShop.hasText(detail.getWindow().getDecorView(), "NT$50 off for 100 points"));
        exchange.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // exchanged: the coupon, loaded again, is now the member's
        TestShop.waitFor(() -> page.couponDetailView.coupon.isCollected);

        // the same coupon a second time: already collected
        ExchangePointCouponReturnCode again = TorlaNixApiClient.eCouponService
                .exchangePointCoupon(shopId, 9101, 301, "S301", "Store", "Store", "AndroidApp").blockingFirst();
        assertEquals("API0004", again.getReturnCode());
        // the collected coupon now has its offline code
        ECouponVerify code = TorlaNixApiClient.eCouponService.getECouponVerifyCode(9101, page.couponDetailView.coupon.slaveId).blockingFirst();
        assertEquals("API0001", code.ReturnCode);

        // used in a store: the detail's pick-up button, once confirmed, shows the coupon's code
        page.couponDetailView.leftButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CouponOfflineUseActivity offline = TestShop.nextStarted(CouponOfflineUseActivity.class);
        TestShop.waitFor(() -> TestShop.hasText(offline.getWindow().getDecorView(),
                offline.getString(R.string.coupon_offline_use_code, code.Data.ECouponCode)));
    }

    private static CouponDetailActivity openGiftCouponLink(long couponId) {
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "GiftECoupon";
        message.CustomField1 = String.valueOf(couponId);
        NyRouter.resolve(message).dispatch(ApplicationProvider.getApplicationContext(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return TestShop.nextStarted(CouponDetailActivity.class);
    }

    /** A status card bound with the taking animation and then again without it (a reused card): its button shows again and its loading icon goes. */
    @Test
    public void aStatusCardBoundAgainWithoutTheAnimationShowsItsButton() {
        app.coupon.ui.item.CouponStatusView card = new app.coupon.ui.item.CouponStatusView(ApplicationProvider.getApplicationContext());
        Coupon coupon = new Coupon();
        coupon.name = "NT$50 off";
        card.bindCoupon(coupon, true, true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        card.bindCoupon(coupon, true, false);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertEquals(1f, card.getExchangeButton().getAlpha(), 0f);
        assertEquals(View.GONE, card.getMLoading().getVisibility());
    }

    /** The coupon and its products, when the page's view is made anew (as on coming back from the back stack), show again in the new view. */
    @Test
    public void theCouponProductsShowAgainWhenTheViewIsMadeAnew() {
        CouponProductActivity products = openCouponProducts(9001);
        TestShop.waitFor(() -> TestShop.hasText(products.getWindow().getDecorView(), "Blue ceramic mug"));
        CouponProductFragment page = couponProductFragment(products);
        TestShop.remakeView(page);
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // the coupon, its category row and product cards after them
        TestShop.waitFor(() -> TestShop.hasText(list, "NT$100 off over NT$1000") && TestShop.hasText(list, "Kitchen") && list.getChildCount() > 2);
        assertTrue(TestShop.hasText(page.requireView(), products.getString(R.string.detail_action_collect)));
    }
}
