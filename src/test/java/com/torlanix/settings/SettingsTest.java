/*
 * Exercises the settings screen against the local shop server: a logged-in member's email
 * settings, choosing a referee from a store's staff, and a referee the server returns for a
 * member. Screens are opened through ActivityLauncher, and each launch is followed by
 * TestShop.nextHolderFragment to reach the fragment it opened, in launch order. The app and the
 * test share state through the preferences file read here. The tests wait on its keys because
 * server answers are stored asynchronously. Login data is cleared before every test, so no test
 * inherits a member from an earlier one.
 */
package com.torlanix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.WelcomePageActivity;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.settings.referee.LocationRefereeListFragment;
import com.torlanix.settings.referee.RefereeEmployeeListFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ApiClientManager;
import app.launcher.ActivityLauncher;
import app.setting.email.item.EmailPromotionSwitchItem;
import app.setting.email.item.RefereeDefaultItem;
import app.setting.email.item.RefereeItem;
import app.setting.email.item.SettingItem;

/** The settings screen (the side menu's settings row opens SettingsFragment) of a member, with the email settings from the shop server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class SettingsTest {

    /**
     * One server serves all three tests; it must be running before any login or launch.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Before
    public void logOut() {
        // the app's session outlives one test's application: each test starts logged out
        ApiClientManager.instance.getSettingsProvider().clearLoginData();
    }

    @Test
    public void memberSeesAndChangesEmailSettings() {
        // Logs in first, so the settings screen loads a member's email settings. The returned
        // activity also serves as the launch context.
        LoginMainActivity login = TestShop.logIn("0912345678", "tea-time-42");

        // the side menu's LinkItem names SettingsFragment; it opens in a ContentFragmentHolderActivity
        Application app = ApplicationProvider.getApplicationContext();
        ActivityLauncher.create(SettingsFragment.class).launch(login);
        Fragment fragment = TestShop.nextHolderFragment();
        assertTrue(fragment instanceof SettingsFragment);
        SettingsFragment settings = (SettingsFragment) fragment;

        // the member's email settings come from the server and are stored in the preferences
        SharedPreferences prefs = app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        // pref_email_notify_data is written once the server has answered, so its presence shows
        // that the email values checked below are stored.
        TestShop.waitFor(() -> prefs.contains("pref_email_notify_data"));
        assertEquals("mei@example.com", prefs.getString("com.login.member.email", null));
        assertTrue(prefs.getBoolean("pref_email_promotion", false));
        EmailPromotionSwitchItem promotion = promotionItem(settings);
        // The switch row's checked flag reflects the stored true value at the time the screen
        // built its rows.
        assertTrue(promotion.checked);

        // turning email promotions off stores it (and sends the stored settings to the server)
        promotion.onClick(settings.getAdapter().listener);
        // The default of true keeps the wait failing until false has actually been written. The
        // stored JSON must then carry the flag as false.
        TestShop.waitFor(() -> !prefs.getBoolean("pref_email_promotion", true));
        assertTrue(prefs.getString("pref_email_notify_data", "").contains("\"IsEnableEDM\":false"));
    }

    @Test
    public void refereeChosenFromStoreStaff() {
        // the shop's referee setting lists staff (seed shop "referee"): the settings screen stores it
        Application app = ApplicationProvider.getApplicationContext();
        // The same preferences file the app writes the referee choice to, read back at the end.
        SharedPreferences prefs = app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        // the welcome page stores the app settings from the server (the settings file's features are on with them)
        Robolectric.buildActivity(WelcomePageActivity.class).setup();
        TestShop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // No login here, so a plain Activity serves as the launch context.
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.create(SettingsFragment.class).launch(start);
        SettingsFragment settings = (SettingsFragment) TestShop.nextHolderFragment();
        // The referee row is looked up only after the settings screen has stored the referee
        // setting as true.
        TestShop.waitFor(() -> prefs.getBoolean("newrefereebindman", false));

        // the referee row (the settings file turns the Referee feature on) opens the stores, then a store's staff
        refereeRow(settings, RefereeDefaultItem.class).onClick(settings.getAdapter().listener);
        LocationRefereeListFragment stores = (LocationRefereeListFragment) TestShop.nextHolderFragment();
        TestShop.waitFor(() -> stores.adapter.getCount() == 6); // the nearest store, then all four, each under its header
        // the action bar's search: no match shows the hint, a match lists the matching stores under one header
        LocationRefereeListFragment.filterLocations(stores, "zzz");
        // An unmatched query leaves no rows, so the empty hint is visible.
        assertEquals(View.VISIBLE, stores.emptyHintView.getVisibility());
        LocationRefereeListFragment.filterLocations(stores, " Taichung ");
        // The query is padded with spaces, yet three rows remain, one header and two stores, so
        // the filter must trim it.
        assertEquals(3, stores.adapter.getCount());
        // An empty query restores the full list, so clickRow can find the store.
        LocationRefereeListFragment.filterLocations(stores, "");
        clickRow(stores.getListView(), "Torla Xinyi");
        RefereeEmployeeListFragment staff = (RefereeEmployeeListFragment) TestShop.nextHolderFragment();
        // employeeAdapter stays null until the staff answer arrives, hence the null check before
        // the count.
        TestShop.waitFor(() -> staff.employeeAdapter != null && staff.employeeAdapter.getCount() == 3);

        // a staff member on leave: the server's message, and nothing is stored
        clickRow(staff.getListView(), "Hao Wu");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's refusal comes as a second dialog. Once it shows, its own positive button
        // dismisses it.
        TestShop.waitFor(() -> TestShop.dialogShows("Hao Wu is on leave. Please choose another staff member."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a refusal no store may be stored.
        assertEquals(null, prefs.getString("newrefereeStore", null));

        // another one is chosen: stored, and the settings' referee row shows the store and the name
        clickRow(staff.getListView(), "Mei Chang");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The staff screen finishes after a successful choice. Waiting for that ensures the
        // preferences have been written before they are read.
        TestShop.waitFor(() -> staff.requireActivity().isFinishing());
        assertEquals("Torla Xinyi", prefs.getString("newrefereeStore", null));
        assertEquals("Mei Chang", prefs.getString("newrefereeName", null));
        // A fresh launch is checked because only a newly built screen builds its rows from the
        // stored referee.
        ActivityLauncher.create(SettingsFragment.class).launch(start);
        SettingsFragment again = (SettingsFragment) TestShop.nextHolderFragment();
        assertEquals("Your referee is Mei Chang at Torla Xinyi.", refereeRow(again, RefereeItem.class).message);
    }

    @Test
    public void memberSeesTheRefereeOfAnEarlierVisit() {
        // Chen Wei chose a referee before (seed member "referee"): the server answers it for the member, not the device
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(WelcomePageActivity.class).setup();
        TestShop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The welcome page ran first, so the app settings that turn the referee feature on are
        // stored before this member logs in.
        LoginMainActivity login = TestShop.logIn("0922333444", "blue-mug-7");
        ActivityLauncher.create(SettingsFragment.class).launch(login);
        SettingsFragment settings = (SettingsFragment) TestShop.nextHolderFragment();
        SharedPreferences prefs = app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        // The referee store arrives after the screen built its rows. buildSettingItems is
        // therefore called again, so the referee row reflects the stored value.
        TestShop.waitFor(() -> "Torla Taichung Park".equals(prefs.getString("newrefereeStore", null)));
        settings.getPresenter().buildSettingItems();
        assertEquals("Your referee is Ann Su at Torla Taichung Park.", refereeRow(settings, RefereeItem.class).message);
    }

    /**
     * Returns the first adapter row of the given SettingItem type, cast to it, and fails the test
     * when there is none.
     */
    private static <T extends SettingItem> T refereeRow(SettingsFragment settings, Class<T> type) {
        for (SettingItem item : settings.getAdapter().items) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    /** Taps the list's row that shows this text. */
    private static void clickRow(ListView list, String text) {
        // getView with a null convertView inflates a new row for each position, so rows off screen
        // can be matched too. performItemClick then passes the position and id to the list's item
        // listener.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (TestShop.hasText(row, text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The same lookup as refereeRow, fixed to the promotion switch row; fails the test when it is
     * missing.
     */
    private static EmailPromotionSwitchItem promotionItem(SettingsFragment settings) {
        for (SettingItem item : settings.getAdapter().items) {
            if (item instanceof EmailPromotionSwitchItem) {
                return (EmailPromotionSwitchItem) item;
            }
        }
        throw new AssertionError("no email promotion row");
    }
}
