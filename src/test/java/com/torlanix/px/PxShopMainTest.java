/*
 * Robolectric tests of an official shop's PX main page, run against the test shop server, which is
 * started once per class on an official-shop seed. Before each test, the retail-store shop
 * settings are applied. openShop builds the welcome page, waits for it to start its next activity,
 * takes that activity as MainActivity, and returns its decor view once the tab bar and a seed
 * product name show. touch taps a tab with real touch events. Most tests go through openShop. The
 * deep-link test routes from a bare host activity, and the query test checks only the marshalled
 * GraphQL variables.
 */
package com.torlanix.px;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.graphql.api.telreMex.Android_getSalePageCategoryListQuery;
import com.torlanix.px.retailstoreentry.RetailStoreEntryActivity;
import com.torlanix.px.telremex.PxTelreMexMainFragment;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import app.config.AppConfig;
import app.deeplink.DeepLinkRouter;
import app.preferences.RetailStorePrefs;
import com.apollographql.apollo.api.Input;

/**
 * The PX shop main page of an official shop: the seed's shop made an official one (shop.officialShop), whose
 * app settings (officialShopAvailable) and retail store channels the welcome page stores; the app's settings those of
 * a PX shop's build, a retail store shop (as the start command's -Dstart.shop=px sets them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class PxShopMainTest {

    @BeforeClass
    public static void startServer() throws IOException {
        // The seed is set up before startServer, so the server starts out serving the
        // official-shop seed.
        TestShop.officialShopSeed();
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Before
    public void retailStoreShopSettings() {
        ApplicationProvider.getApplicationContext();
        // This runs before every test, so each test opens the shop under the retail-store build
        // settings, whatever an earlier test changed.
        TestShop.retailStoreShopSettings();
    }

    /**
     * Sends a down event and an up event at view point (1,1), 50 ms apart on the event clock, so
     * the view handles them as a tap.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling the main looper runs the work the tap posted, such as a tab change, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View openShop() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(WelcomePageActivity.class).setup();
        // Peeking does not consume the started activity, so nextStarted can still take it on the
        // next line.
        TestShop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        View root = TestShop.nextStarted(MainActivity.class).getWindow().getDecorView();
        // The shop counts as open only when both the tab bar and the seed's towel name are on
        // screen, which means the online tab's content has loaded.
        TestShop.waitFor(() -> root.findViewById(R.id.px_shop_main_tab) != null && TestShop.hasText(root, "Cotton bath towel"));
        return root;
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aChosenPickupStoreOpensTheStoreTabAndNamesTheStoreInTheActionBar() {
        // as the pickup page's "Choose this store" keeps it
        RetailStorePrefs prefs = RetailStorePrefs.BubbleHintSettingsProvider.getInstance(ApplicationProvider.getApplicationContext());
        // These prefs are written before openShop, so the main page finds a chosen store as it
        // starts.
        prefs.setLocationId(301);
        prefs.setLocationStoreName("Torla Xinyi");
        prefs.setLocationStoreEnable(true);
        View root = openShop();
        assertTrue(TestShop.hasText(root.findViewById(R.id.activity_main_toolbar), "Torla Xinyi"));

        TabLayout tabs = root.findViewById(R.id.px_shop_main_tab);
        // Tab 1 is the store tab. With a store already chosen, it is selected at once and its
        // content shows "Pick up today".
        touch(tabs.getTabAt(1).view);
        assertEquals(1, tabs.getSelectedTabPosition());
        TestShop.waitFor(() -> TestShop.hasText(root, "Pick up today"));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void officialShopShowsItsChannelsAndItsStoreTabAsksForAStore() {
        View root = openShop();
        assertTrue(AppConfig.isOfficialShop());

        // the seed's "Flyer" channel is of no known type: left out
        TabLayout tabs = root.findViewById(R.id.px_shop_main_tab);
        assertEquals(2, tabs.getTabCount());
        assertTrue(TestShop.hasText(tabs, "Online shop"));
        assertTrue(TestShop.hasText(tabs, "Store pickup"));

        // no store chosen yet: the store tab opens the retail store entry first
        touch(tabs.getTabAt(1).view);
        assertTrue(TestShop.nextStarted(RetailStoreEntryActivity.class) != null);
        // The store tab was not selected: the tab bar stays on tab 0 while the entry page opens
        // instead.
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void categoryLinkOfTheOfficialShopOpensItsCategoryPage() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(WelcomePageActivity.class).setup();
        // The link is routed only after the welcome page has moved on, so the settings it stores
        // are already in place.
        TestShop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        // shopref://ShopCategory/12 (tea)
        NotifyMessage link = new NotifyMessage();
        link.TargetType = "ShopCategory";
        link.CustomField1 = "12";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DeepLinkRouter().resolveNotifyMessage(link).route(host);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = TestShop.nextHolderFragment();
        assertTrue(page instanceof PxTelreMexMainFragment);
        View root = page.getView();
        // Waits until the category names have loaded and "Tea" (category 12 from the link) is the
        // selected one.
        TestShop.waitFor(() -> TestShop.hasText(root, "Cups and mugs") && TestShop.withText(root, "Tea").isSelected());
        assertTrue(TestShop.hasText(root, "Kitchen"));
        assertTrue(TestShop.hasText(root, "Napkins"));
    }

    @Test
    public void categoryListQuerySendsTheServiceTypeAndLeavesOutAnUnsetLocation() throws IOException {
        // as the PX category page asks for the categories of a service
        Android_getSalePageCategoryListQuery query =
                new Android_getSalePageCategoryListQuery(39996, Input.fromNullable("Home"), Input.absent());
        // Input.absent() leaves the key out of the variables altogether, while
        // Input.fromNullable("Home") sends it. With shop 39996, the JSON therefore holds only
        // shopId and serviceType.
        assertEquals("{\"shopId\":39996,\"serviceType\":\"Home\"}", query.variables().marshal());
    }
}
