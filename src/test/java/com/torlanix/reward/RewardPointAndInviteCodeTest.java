package com.torlanix.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.invitecode.record.InviteCodeRecordFragment;
import com.torlanix.module.coupon.CouponJobsTest;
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
import app.launcher.ActivityLauncher;
import app.prompt.CoroutineUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import shopserver.ShopServer;

/** A logged-in member's reward point page and invite code pages, opened as the app's push/deep-link routes open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class RewardPointAndInviteCodeTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void memberSeesPointsAndGiftsOfARewardPointActivity() throws InterruptedException {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        login();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CoroutineUtils.rewardPointTabRequest(0, 8001).route(from);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(nyApp).getNextStartedActivity();
        Activity page = (Activity) Robolectric.buildActivity(classOf(started), started).setup().get();
        // the member's points of activity 8001 (a date header, then the point cells) and its gifts
        RecyclerView points = page.findViewById(R.id.mypoint_recyclerview);
        RecyclerView gifts = page.findViewById(R.id.reward_detail_recyclerview);
        assertTrue(CouponJobsTest.waitFor(() -> points.getAdapter() != null && points.getAdapter().getItemCount() > 1
                && gifts.getAdapter() != null && gifts.getAdapter().getItemCount() > 0));
    }

    @Test
    public void memberSeesTheInviteCodePage() throws InterruptedException {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        login();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CoroutineUtils.inviteCodeRequest().route(from);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(nyApp).getNextStartedActivity();
        Activity page = (Activity) Robolectric.buildActivity(classOf(started), started).setup().get();
        assertTrue(CouponJobsTest.waitFor(() -> CouponJobsTest.findText(page.getWindow().getDecorView(), "INV0501")));
    }

    @Test
    public void memberSeesTheInviteRecords() throws InterruptedException {
        NyApp nyApp = ApplicationProvider.getApplicationContext();
        login();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.of(InviteCodeRecordFragment.class).route(from);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(nyApp).getNextStartedActivity();
        Activity page = (Activity) Robolectric.buildActivity(classOf(started), started).setup().get();
        // the friend still in progress is listed; the ones whose invite ended are on the other tab
        assertTrue(CouponJobsTest.waitFor(() -> containsText(page.getWindow().getDecorView(), "Wang Hao 0955***222")));
        assertFalse(containsText(page.getWindow().getDecorView(), "Liu An"));
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs the seed member in through the app's login service, as the login page does. */
    private static void login() throws InterruptedException {
        Response<LoginReturnCode> login = BuildersKt.<Response<LoginReturnCode>>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClientCoroutines.loginApiService.loginTorlaNixMember("886", 1, "0912345678",
                        AppConfig.INSTANCE.getShopId(), "tea-time-42", "AndroidApp", "Mobile", "1.0", "", null, null, "", "",
                        continuation));
        assertEquals("API3091", login.body().ReturnCode);
        assertTrue(LoginState.isLoggedIn());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
