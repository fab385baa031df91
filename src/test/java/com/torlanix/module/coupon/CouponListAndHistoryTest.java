package com.torlanix.module.coupon;

import static com.torlanix.module.coupon.CouponJobsTest.findText;
import static com.torlanix.module.coupon.CouponJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.coupon.ui.CouponMainActivity;
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment;
import com.torlanix.module.coupon.ui.list.CouponListFragment;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.api.client.ApiClientCoroutines;
import app.config.AppConfig;
import app.member.account.login.LoginState;
import app.router.NyRouter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import shopserver.ShopServer;

/**
 * The coupon main page's list tab (the shop's coupons of each type) and history tab (the member's
 * collected coupons and whether each is used), as the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CouponListAndHistoryTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void listTabLoadsTheShopsECouponsAndHistoryTabTheMembersCollectedOnes() throws InterruptedException {
        CouponMainActivity activity = openCouponMain();
        CouponListFragment list = null;
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.torlanix.module.coupon.ui.list.CouponListTabFragment) {
                list = (CouponListFragment) page.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.co_coupon_view_pager + ":0");
            }
        }
        CouponListFragment eCoupons = list;
        // the e-coupon page: the shop's three e-coupons (not the shipping one), the ended one among them
        assertTrue(waitFor(() -> eCoupons.couponAdapterView.couponListView.getAdapter().getItemCount() == 3));
        assertTrue(waitFor(() -> findText(activity.getWindow().getDecorView(), "NT$100 off over NT$1000")));

        // a guest's history is empty; after login the history lists the member's collected coupon, not used
        login();
        assertEquals("API0001", TorlaNixApiClient.eCouponService
                .exchangePointCoupon(AppConfig.INSTANCE.getShopId(), 9101, 301, "S301", "Store", "Store", "AndroidApp").blockingFirst().getReturnCode());
        CouponHistoryFragment history = new CouponHistoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(history, null).commitNow();
        View root = history.historyView;
        assertTrue(waitFor(() -> findText(root, "NT$50 off for 100 points\n" + activity.getString(R.string.coupon_store_item_not_used))));
    }

    private static void login() throws InterruptedException {
        Response<LoginReturnCode> login = BuildersKt.<Response<LoginReturnCode>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClientCoroutines.loginApiService.loginTorlaNixMember("886", 1, "0912345678",
                        AppConfig.INSTANCE.getShopId(), "tea-time-42", "AndroidApp", "Mobile", "1.0", "", null, null, "", "",
                        continuation));
        assertEquals("API3091", login.body().ReturnCode);
        assertTrue(LoginState.isLoggedIn());
    }

    private static CouponMainActivity openCouponMain() {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "ECouponList";
        NyRouter.resolve(message).dispatch(nyApp, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(nyApp).getNextStartedActivity();
        return Robolectric.buildActivity(CouponMainActivity.class, started).setup().get();
    }
}
