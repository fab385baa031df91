/*
 * Walks one member through changing the language of the shop's emails, against the local test
 * server and the real settings and ZenneRix screens under Robolectric. The settings list fills
 * only after the server answers, so the test waits with TestShop.waitFor before reading its rows.
 * The choice is checked twice: in the email settings JSON the app stores, and in the row text
 * after a fresh fetch.
 */
package com.torlanix.zennerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.settings.SettingsFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.ActivityLauncher;
import app.setting.email.item.EmailLangSwitchItem;
import app.setting.email.item.SettingItem;

/** ZenneRix: the language of the shop's emails to a member, opened from the settings' email language row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ZenneRixTest {

    /**
     * Runs once before the class's test, so the login, settings and language change below all
     * reach this one server.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void memberChoosesTheLanguageOfTheShopsEmails() {
        Application application = ApplicationProvider.getApplicationContext();
        // This is the preference file the app writes to, read directly here to see what it stored.
        SharedPreferences prefs = application.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        LoginMainActivity login = TestShop.logIn("0912345678", "tea-time-42");
        ActivityLauncher.create(SettingsFragment.class).launch(login);
        SettingsFragment settings = (SettingsFragment) TestShop.nextHolderFragment();
        // the server's email settings name a language: the settings offer the language row
        TestShop.waitFor(() -> languageRow(settings) != null);
        assertEquals("English", languageRow(settings).message);

        // Clicking the row through the adapter's own listener opens the ZenneRix screen, which is
        // then taken as the next holder fragment.
        languageRow(settings).onClick(settings.getAdapter().listener);
        ZenneRixFragment zenneRix = (ZenneRixFragment) TestShop.nextHolderFragment();
        RadioGroup languages = zenneRix.requireView().findViewById(app.R.id.switch_lang_radio_group);
        assertEquals(2, languages.getChildCount());
        assertTrue(((RadioButton) TestShop.withText(languages, "English")).isChecked());

        // another language: stored, sent with the member's email settings, and the screen closes once the server takes it
        TestShop.withText(languages, "Chinese (Taiwan)").performClick();
        // This is read right after the click, with no wait, so the choice must be stored during
        // the click itself.
        assertTrue(prefs.getString("pref_email_notify_data", "").contains("\"LanguageType\":\"zh-TW\""));
        TestShop.waitFor(() -> zenneRix.requireActivity().isFinishing());

        // the settings fetched again: the server keeps the choice
        prefs.edit().remove("com.torlanix.email.lang.type").commit();
        ActivityLauncher.create(SettingsFragment.class).launch(login);
        SettingsFragment again = (SettingsFragment) TestShop.nextHolderFragment();
        // Polls until the row exists and shows the new language, so a row that still says English
        // keeps the wait going.
        TestShop.waitFor(() -> languageRow(again) != null && "Chinese (Taiwan)".equals(languageRow(again).message));
        // The stored email settings no longer mention en-US, which shows the fetch did not bring
        // the old language back.
        assertFalse(prefs.getString("pref_email_notify_data", "").contains("en-US"));
    }

    /**
     * Returns the first EmailLangSwitchItem in the adapter's items. It gives null while the
     * adapter is unset or has no such row, which keeps waitFor polling.
     */
    private static EmailLangSwitchItem languageRow(SettingsFragment settings) {
        if (settings.getAdapter() == null) {
            return null;
        }
        for (SettingItem item : settings.getAdapter().items) {
            if (item instanceof EmailLangSwitchItem) {
                return (EmailLangSwitchItem) item;
            }
        }
        return null;
    }
}
