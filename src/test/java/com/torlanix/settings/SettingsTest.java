package com.torlanix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.module.login.LoginMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.ActivityLauncher;
import app.setting.email.item.EmailPromotionSwitchItem;
import app.setting.email.item.SettingItem;

/** The settings screen (the side menu's settings row opens SettingsFragment) of a member, with the email settings from the shop server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void memberSeesAndChangesEmailSettings() {
        LoginMainActivity login = TestShop.logIn("0912345678", "tea-time-42");

        // the side menu's LinkItem names SettingsFragment; it opens in a ContentFragmentHolderActivity
        Application app = ApplicationProvider.getApplicationContext();
        ActivityLauncher.create(SettingsFragment.class).launch(login);
        Fragment fragment = TestShop.nextHolderFragment();
        assertTrue(fragment instanceof SettingsFragment);
        SettingsFragment settings = (SettingsFragment) fragment;

        // the member's email settings come from the server and are stored in the preferences
        SharedPreferences prefs = app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        TestShop.waitFor(() -> prefs.contains("pref_email_notify_data"));
        assertEquals("mei@example.com", prefs.getString("com.login.member.email", null));
        assertTrue(prefs.getBoolean("pref_email_promotion", false));
        EmailPromotionSwitchItem promotion = promotionItem(settings);
        assertTrue(promotion.checked);

        // turning email promotions off stores it (and sends the stored settings to the server)
        promotion.onClick(settings.getAdapter().listener);
        TestShop.waitFor(() -> !prefs.getBoolean("pref_email_promotion", true));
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
}
