package com.torlanix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;
import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.login.password.LoginPasswordFragment;
import com.torlanix.shop.s039996.R;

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
import app.setting.email.item.EmailPromotionSwitchItem;
import app.setting.email.item.SettingItem;
import shopserver.ShopServer;

/** The settings screen (the side menu's settings row opens SettingsFragment) of a member, with the email settings from the shop server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void memberSeesAndChangesEmailSettings() {
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        waitFor(() -> login.findViewById(R.id.id_tv_country_code) != null
                && ((android.widget.TextView) login.findViewById(R.id.id_tv_country_code)).getText().toString().contains("886"));
        ((CustomInputTextLayout) login.findViewById(R.id.id_et_phone)).editText.setText("0912345678");
        login.findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.id_login_conetnt_frame) instanceof LoginPasswordFragment);
        ((CustomInputTextLayout) login.findViewById(R.id.id_et_passwd)).editText.setText("tea-time-42");
        login.findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(LoginState::isLoggedIn);

        // the side menu's LinkItem names SettingsFragment; it opens in a ContentFragmentHolderActivity
        Application app = ApplicationProvider.getApplicationContext();
        ActivityLauncher.create(SettingsFragment.class).launch(login);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !ContentFragmentHolderActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        ContentFragmentHolderActivity holder = Robolectric.buildActivity(ContentFragmentHolderActivity.class, intent).setup().get();
        Fragment fragment = holder.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(fragment instanceof SettingsFragment);
        SettingsFragment settings = (SettingsFragment) fragment;

        // the member's email settings come from the server and are stored in the preferences
        SharedPreferences prefs = app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        waitFor(() -> prefs.contains("pref_email_notify_data"));
        assertEquals("mei@example.com", prefs.getString("com.login.member.email", null));
        assertTrue(prefs.getBoolean("pref_email_promotion", false));
        EmailPromotionSwitchItem promotion = promotionItem(settings);
        assertTrue(promotion.checked);

        // turning email promotions off stores it (and sends the stored settings to the server)
        promotion.onClick(settings.getAdapter().listener);
        waitFor(() -> !prefs.getBoolean("pref_email_promotion", true));
        assertTrue(prefs.getString("pref_email_notify_data", "").contains("\"IsEnableEDM\":false"));
    }

    private static EmailPromotionSwitchItem promotionItem(SettingsFragment settings) {
        for (SettingItem item : settings.getAdapter().items) {
            if (item instanceof EmailPromotionSwitchItem) {
                return (EmailPromotionSwitchItem) item;
            }
        }
        throw new AssertionError("no email promotion row");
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
