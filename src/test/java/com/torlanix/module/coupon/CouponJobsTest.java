package com.torlanix.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.NyApp;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.ecoupon.ECouponVerify;
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;
import com.torlanix.module.coupon.ui.CouponMainActivity;
import com.torlanix.module.coupon.ui.product.CouponProductActivity;
import com.torlanix.shop.s039996.R;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.client.ApiClientCoroutines;
import app.config.AppConfig;
import com.torlanix.data.model.login.LoginReturnCode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import app.core.modules.coupon.CouponIds;
import app.coupon.CouponTab;
import app.router.NyRouter;
import shopserver.ShopServer;

/**
 * The coupon jobs as the program joins them: a coupon push/deep-link target opens the coupon main page
 * with its tabs; the server's coupon rules reached through the app's e-coupon service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CouponJobsTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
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
        Intent started = shadowOf(nyApp).getNextStartedActivity();
        assertEquals(CouponMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("list", started.getStringExtra("mainTab"));

        CouponMainActivity activity = Robolectric.buildActivity(CouponMainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(CouponIds.coupon_main_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals(nyApp.getString(CouponTab.values()[0].getTitleId()), tabs.getTabAt(0).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void eCouponTargetOpensCouponProductsAndAnEndedCouponCannotBeCollected() throws InterruptedException {
        CouponProductActivity products = openCouponProducts(9001);
        assertTrue(waitFor(() -> findText(products.getWindow().getDecorView(), "NT$100 off over NT$1000")
                && findText(products.getWindow().getDecorView(), "Blue ceramic mug")));
        assertTrue(findText(products.getWindow().getDecorView(), products.getString(R.string.detail_action_collect)));

        CouponProductActivity ended = openCouponProducts(9004);
        assertTrue(waitFor(() -> findText(ended.getWindow().getDecorView(), "Summer NT$200 off over NT$2000")));
        // an ended coupon cannot be collected: its button tells why
        assertTrue(findText(ended.getWindow().getDecorView(), ended.getString(R.string.coupon_detail_no_action_reason_after_time)));
    }

    private static CouponProductActivity openCouponProducts(long couponId) {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "ECoupon";
        message.CustomField1 = String.valueOf(couponId);
        NyRouter.resolve(message).dispatch(nyApp, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(nyApp).getNextStartedActivity();
        assertEquals(CouponProductActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CouponProductActivity.class, started).setup().get();
    }

    /** Runs the main looper until the server's answers are shown, for at most ten seconds. */
    public static boolean waitFor(java.util.function.BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shown.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    public static boolean findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void couponRulesOfTheServer() throws InterruptedException {
        int shopId = AppConfig.INSTANCE.getShopId();
        // no member yet: the offline code of a coupon the guest does not hold is refused
        ECouponVerify wrong = TorlaNixApiClient.eCouponService.getECouponVerifyCode(9001, 9001).blockingFirst();
        assertEquals("API0002", wrong.ReturnCode);

        Response<LoginReturnCode> login = BuildersKt.<Response<LoginReturnCode>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClientCoroutines.loginApiService.loginTorlaNixMember("886", 1, "0912345678",
                        shopId, "tea-time-42", "AndroidApp", "Mobile", "1.0", "", null, null, "", "", continuation));
        assertEquals("API3091", login.body().ReturnCode);
        ExchangePointCouponReturnCode first = TorlaNixApiClient.eCouponService
                .exchangePointCoupon(shopId, 9101, 301, "S301", "Store", "Store", "AndroidApp").blockingFirst();
        assertEquals("API0001", first.getReturnCode());
        // the same coupon a second time: already collected
        ExchangePointCouponReturnCode again = TorlaNixApiClient.eCouponService
                .exchangePointCoupon(shopId, 9101, 301, "S301", "Store", "Store", "AndroidApp").blockingFirst();
        assertEquals("API0004", again.getReturnCode());
        // the collected coupon now has its offline code
        ECouponVerify code = TorlaNixApiClient.eCouponService.getECouponVerifyCode(9101, first.getECouponSlaveId()).blockingFirst();
        assertEquals("API0001", code.ReturnCode);
    }
}
