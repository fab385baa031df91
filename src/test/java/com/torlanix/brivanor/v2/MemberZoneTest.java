package com.torlanix.brivanor.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.login.password.LoginPasswordFragment;
import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.shop.s039996.R;
import i.a.h.a.model.MemberCardData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.launcher.ActivityLauncher;
import app.member.account.login.LoginState;
import app.prompt.CoroutineUtils;
import shopserver.ShopServer;

/** The member zone (the bottom navigation's member tab) of a member who logged in, from the shop server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class MemberZoneTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void memberZoneShowsTheMembersCardAndLinks() {
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        waitFor(() -> login.findViewById(R.id.id_tv_country_code) != null
                && ((android.widget.TextView) login.findViewById(R.id.id_tv_country_code)).getText().toString().contains("886"));
        ((CustomInputTextLayout) login.findViewById(R.id.id_et_phone)).editText.setText("0912345678");
        login.findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.id_login_conetnt_frame) instanceof LoginPasswordFragment);
        ((CustomInputTextLayout) login.findViewById(R.id.id_et_passwd)).editText.setText("tea-time-42");
        login.findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(LoginState::isLoggedIn);

        Application app = ApplicationProvider.getApplicationContext();
        ((ActivityLauncher) CoroutineUtils.brivaNorRequest()).launch(login);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !ContentFragmentHolderActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        ContentFragmentHolderActivity holder = Robolectric.buildActivity(ContentFragmentHolderActivity.class, intent).setup().get();
        Fragment fragment = holder.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(fragment instanceof BrivaNorFragmentV2);
        BrivaNorFragmentV2 zone = (BrivaNorFragmentV2) fragment;
        waitFor(() -> zone.adapter.items != null && !zone.adapter.items.isEmpty());

        MemberCardData card = (MemberCardData) zone.adapter.items.get(0);
        assertEquals("Lin Mei", card.vipMemberInfo.getFullName());
        assertEquals("Silver", card.vipShopMemberCard.getName());
    }

    private static void waitFor(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
