/*
 * Tests the side menu the way the app reaches it. The welcome page runs and starts MainActivity,
 * then the test opens the drawer and waits until SidebarView is attached and has rows. Rows are
 * located by title in the adapter's list by rowOf. tap scrolls the recycler view until that row's
 * holder exists and clicks its view, so clicks go through the row's real listeners. Screens that
 * rows open are reached through TestShop.nextHolderFragment or nextStarted. Two tests change the
 * server's data with withSeed, which always restarts the server on the original seed afterwards.
 */
package com.torlanix.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.WelcomePageActivity;
import com.torlanix.activity.ActivityDetailActivity;
import com.torlanix.category.TelreMexFragment;
import com.torlanix.fanpage.FanPageFragment;
import com.torlanix.module.coupon.ui.CouponMainActivity;
import com.torlanix.module.infomodule.ui.list.InfoModuleListActivity;
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;
import com.torlanix.settings.SettingsFragment;
import com.torlanix.shop.s039996.R;
import com.torlanix.shopinformation.ShopInformationTabFragment;
import com.torlanix.sidebar.newsidebar.SidebarAdapter;
import com.torlanix.sidebar.newsidebar.SidebarView;
import com.torlanix.switchlang.SwitchLangFragment;
import com.torlanix.torraRio.TorraRioFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.config.CmsConfig;
import app.main.sidebar.item.DebouncedClickListener;
import app.settings.locale.LanguageConfig;
import app.util.ActivityStack;

/**
 * The side menu in MainActivity's drawer as the welcome page opens it: its rows from the shop's settings and
 * languages (the seed's two), a row that opens its screen, and the language switch that stores the choice; a shop
 * with one language has no language switch. Category rows come from the sidebar query and open their listing; with
 * the CMS category menu off there are none. The query's recommended activities and promotions add the activity rows
 * and mark the category rows that a promotion targets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
@SuppressWarnings("unchecked")
public class SidebarTest {

    /**
     * All tests share this server, though withSeed restarts it in between.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** Each test starts the app afresh: without the earlier tests' activities (beyond seven the app finishes the oldest). */
    @Before
    public void withoutEarlierActivities() {
        // ActivityStack.activities is static, so without this clear it would carry over between
        // tests.
        ActivityStack.activities.clear();
    }

    @Test
    public void sideMenuOpensItsScreensAndSwitchesTheLanguage() {
        MainActivity main = mainThroughWelcomePage();
        SidebarView sidebar = openSideMenu(main);

        // the rows: the store section, shop information, settings, and the language switch (the shop has two languages)
        assertTrue(rowOf(sidebar, main.getString(R.string.sidebar_section_store)) > 0);
        assertTrue(rowOf(sidebar, main.getString(R.string.sidebar_item_aboutus)) > 0);
        assertTrue(rowOf(sidebar, main.getString(R.string.sidebar_item_settings)) > 0);
        assertTrue(rowOf(sidebar, main.getString(R.string.sidebar_language)) > 0);
        // and the sidebar query (the shop's coupon list) is answered by the server
        TestShop.waitFor(() -> sidebar.presenter.getSidebarRepo().getRequestCount() > 0);
        assertEquals(0, sidebar.presenter.getSidebarRepo().getErrorCount());

        // a row opens its screen and closes the drawer
        tap(sidebar, main.getString(R.string.sidebar_item_aboutus));
        // Each tap opens one holder screen, and nextHolderFragment takes it before the next tap,
        // so screens are matched to taps in order.
        assertTrue(TestShop.nextHolderFragment() instanceof ShopInformationTabFragment);
        assertTrue(!main.drawerLayout.isDrawerOpen(main.drawerFrame));
        tap(sidebar, main.getString(R.string.sidebar_item_settings));
        assertTrue(TestShop.nextHolderFragment() instanceof SettingsFragment);

        // the language switch lists both languages and stores the one chosen
        tap(sidebar, main.getString(R.string.sidebar_language));
        Fragment fragment = TestShop.nextHolderFragment();
        assertTrue(fragment instanceof SwitchLangFragment);
        RadioGroup languages = fragment.requireView().findViewById(R.id.switch_lang_radio_group);
        assertEquals(2, languages.getChildCount());
        // en-US is expected before the switch. A fresh LanguageConfig after the click reads the
        // stored value, which shows the choice was written and not just held in memory.
        LanguageConfig config = new LanguageConfig(main);
        assertEquals("en-US", config.getSwitchLanguage());
        // The radio buttons carry the language code as their tag, so the zh-TW button is found by
        // tag rather than by label.
        for (int i = 0; i < languages.getChildCount(); i++) {
            if ("zh-TW".equals(languages.getChildAt(i).getTag())) {
                ((RadioButton) languages.getChildAt(i)).performClick();
            }
        }
        assertEquals("zh-TW", new LanguageConfig(main).getSwitchLanguage());
    }

    @Test
    public void aShopWithOneLanguageHasNoLanguageSwitch() throws Exception {
        // the shop has only its first language
        withSeed(seed -> {
            // Gson reads the seed as nested maps and lists, so the shop entry is cast to a map and
            // its languages are replaced by a one-element list holding the first one.
            Map<String, Object> shop = (Map<String, Object>) seed.get("shop");
            shop.put("languages", List.of(((List<?>) shop.get("languages")).get(0)));
        }, () -> {
            MainActivity main = mainThroughWelcomePage();
            SidebarView sidebar = openSideMenu(main);
            assertTrue(rowOf(sidebar, main.getString(R.string.sidebar_item_settings)) > 0);
            // rowOf returns -1 when no row has the title.
            assertEquals(-1, rowOf(sidebar, main.getString(R.string.sidebar_language)));
        });
    }

    @Test
    public void infoModuleRowsOpenTheArticlesTheFanPageAndTheCurrencySwitch() {
        MainActivity main = mainThroughWelcomePage();
        SidebarView sidebar = openSideMenu(main);
        // the shop has a fan page (the server's app settings say so): the info module rows of the settings file show
        assertTrue(rowOf(sidebar, main.getString(R.string.sidebar_item_fanpage)) > 0);
        assertTrue(rowOf(sidebar, "Album") > 0 && rowOf(sidebar, "Video") > 0);

        // the article row opens the info module list with the server's two articles
        tap(sidebar, "Article");
        InfoModuleListActivity list = TestShop.nextStarted(InfoModuleListActivity.class);
        InfoModuleListFragment articles = (InfoModuleListFragment) list.getSupportFragmentManager().getFragments().get(0);
        // The articles arrive from the server after the list activity is built, hence the wait for
        // both.
        TestShop.waitFor(() -> articles.adapter.items.size() == 2);
        assertEquals("Brewing oolong at home", articles.adapter.items.get(0).getTitle());

        // the fan page row opens the native fan page (no web page set), the currency row the shop's two currencies
        tap(sidebar, main.getString(R.string.sidebar_item_fanpage));
        assertTrue(TestShop.nextHolderFragment() instanceof FanPageFragment);
        tap(sidebar, main.getString(R.string.sidebar_currency));
        Fragment currencies = TestShop.nextHolderFragment();
        assertTrue(currencies instanceof TorraRioFragment);
        // One radio button for each of the shop's two currencies.
        assertEquals(2, ((RadioGroup) currencies.requireView().findViewById(R.id.switch_currency_radio_group)).getChildCount());
    }

    @Test
    public void theCouponsRowOpensTheCouponListWithTheServersCoupons() {
        MainActivity main = mainThroughWelcomePage();
        SidebarView sidebar = openSideMenu(main);
        tap(sidebar, main.getString(R.string.sidebar_item_couponlist));
        CouponMainActivity coupons = TestShop.nextStarted(CouponMainActivity.class);
        // The coupon text appears only after the coupon list has loaded from the server.
        TestShop.waitFor(() -> TestShop.hasText(coupons.findViewById(R.id.coupon_main_fl), "NT$100 off over NT$1000"));
    }

    @Test
    public void theAlbumRowListsOnlyAlbumsUnderItsTitle() {
        MainActivity main = mainThroughWelcomePage();
        SidebarView sidebar = openSideMenu(main);
        tap(sidebar, "Album");
        InfoModuleListActivity list = TestShop.nextStarted(InfoModuleListActivity.class);
        InfoModuleListFragment albums = (InfoModuleListFragment) list.getSupportFragmentManager().getFragments().get(0);
        // the server's info modules are two articles: no album, the empty view under the row's title
        TestShop.waitFor(() -> albums.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, albums.adapter.items.size());
        assertTrue(TestShop.hasText(list.findViewById(R.id.toolbar), "Album"));
    }

    @Test
    public void theCurrencySwitchShowsTheHomePricesInUsDollars() {
        MainActivity main = mainThroughWelcomePage();
        SidebarView sidebar = openSideMenu(main);
        tap(sidebar, main.getString(R.string.sidebar_currency));
        // The currency buttons are tagged with their codes. Clicking USD reopens the home, which
        // nextStarted takes below.
        TestShop.nextHolderFragment().requireView().findViewWithTag("USD").performClick();
        // the home reopens: the mug's NT$320 at the server's rate of 0.031
        MainActivity home = TestShop.nextStarted(MainActivity.class);
        TestShop.waitFor(() -> TestShop.hasText(home.getWindow().getDecorView(), "US$9.92"));
    }

    @Test
    public void categoryRowsComeFromTheServerAndATapOpensTheListing() {
        MainActivity main = mainThroughWelcomePage();
        SidebarView sidebar = openSideMenu(main);
        // the sidebar query's CMS switch turns the category menu on (stored for the search filter) and its
        // categories fill the slot of the settings file's "Category" entry: the seed's top level, Kitchen and Home
        TestShop.waitFor(() -> rowOf(sidebar, "Kitchen") > 0);
        // Kitchen comes directly after the category section header, so the server's categories
        // take the place of that section's entry.
        assertEquals(rowOf(sidebar, main.getString(R.string.sidebar_section_category)) + 1, rowOf(sidebar, "Kitchen"));
        assertTrue(rowOf(sidebar, "Home") > rowOf(sidebar, "Kitchen"));
        assertTrue(CmsConfig.getInstance().isCategoryEnabled());

        // Kitchen opens its children below it; Tea opens its listing with the server's two teas
        tap(sidebar, "Kitchen");
        // Tapping Kitchen expands it. Tea is two rows below it, so one child row comes before it.
        assertEquals(rowOf(sidebar, "Kitchen") + 2, rowOf(sidebar, "Tea"));
        tap(sidebar, "Tea");
        Fragment listing = TestShop.nextHolderFragment();
        assertTrue(listing instanceof TelreMexFragment);
        // The listing learns the tapped category through its arguments.
        assertEquals(12, listing.requireArguments().getInt("com.torlanix.extra.categoryId"));
        TestShop.waitFor(() -> TestShop.hasText(listing.requireView(), "Green tea sampler"));
        assertTrue(TestShop.hasText(listing.requireView(), "Oolong tea leaves 150 g"));
        // The listing holds the category's teas and excludes the mug from another category.
        assertTrue(!TestShop.hasText(listing.requireView(), "Blue ceramic mug"));
    }

    @Test
    public void activityRowsAndCategoryPromotionsComeFromTheSidebarQuery() {
        MainActivity main = mainThroughWelcomePage();
        SidebarView sidebar = openSideMenu(main);
        // the CMS activity menu's caption and title head the menu; the row opens to the open activities (the ended
        // "Autumn cup fair" is not sent)
        TestShop.waitFor(() -> rowOf(sidebar, "Tea events") > 0);
        assertEquals(rowOf(sidebar, "Activities") + 1, rowOf(sidebar, "Tea events"));
        assertTrue(rowOf(sidebar, "Tea events") < rowOf(sidebar, "Kitchen"));
        tap(sidebar, "Tea events");
        // Expanding the activity row puts the open activities directly under it, and the ended one
        // gets no row at all.
        assertEquals(rowOf(sidebar, "Tea events") + 1, rowOf(sidebar, "Tea tasting weekend"));
        assertEquals(rowOf(sidebar, "Tea events") + 2, rowOf(sidebar, "Mug painting class"));
        assertEquals(-1, rowOf(sidebar, "Autumn cup fair"));

        // tea week, a promotion by quantity of the category Tea, marks its row; the towels' promotion targets sale pages
        // and the autumn festival has ended: no other category row is marked
        tap(sidebar, "Kitchen");
        // The badge is read from the adapter's row object. The wait then checks the rendered text,
        // where the title and badge are joined by two spaces.
        assertEquals("Tea week: 10% off", sidebar.getAdapter().getSidebarList().get(rowOf(sidebar, "Tea")).getBadge());
        TestShop.waitFor(() -> TestShop.withText(sidebar.requireView(), "Tea  Tea week: 10% off") != null);
        // Every other category row must have a null badge; the row title serves as the failure
        // message.
        for (String row : List.of("Kitchen", "Cups and mugs", "Napkins", "Home")) {
            assertNull(row, sidebar.getAdapter().getSidebarList().get(rowOf(sidebar, row)).getBadge());
        }

        // an activity row opens the activity's page
        tap(sidebar, "Tea tasting weekend");
        // The activity page is told which activity was tapped through its activityId.
        assertEquals(501, TestShop.nextStarted(ActivityDetailActivity.class).activityId);
    }

    @Test
    public void aShopWithTheCategoryMenuOffHasNoCategoryRows() throws Exception {
        // Turns off sidebarMenu.categoryMenu in the seed's shop entry before the server restarts.
        withSeed(seed -> ((Map<String, Object>) ((Map<String, Object>) seed.get("shop")).get("sidebarMenu")).put("categoryMenu", false), () -> {
            MainActivity main = mainThroughWelcomePage();
            SidebarView sidebar = openSideMenu(main);
            // Waiting for the sidebar query to be sent means the absence checks run only after the
            // CMS switch could have arrived.
            TestShop.waitFor(() -> sidebar.presenter.getSidebarRepo().getRequestCount() > 0);
            assertEquals(-1, rowOf(sidebar, main.getString(R.string.sidebar_section_category)));
            assertEquals(-1, rowOf(sidebar, "Kitchen"));
            assertTrue(!CmsConfig.getInstance().isCategoryEnabled());
        });
    }

    /** Restarts the server (same port) on a changed copy of the seed for the body, then on the seed again. */
    private static void withSeed(Consumer<Map<String, Object>> change, Runnable body) throws Exception {
        // The seed path comes from the shopserver.seed system property, with a default. Later the
        // property is pointed at the changed copy, and the next startServer reads it.
        String seedPath = System.getProperty("shopserver.seed", "stubs/shop-seed.json");
        Map<String, Object> seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        change.accept(seed);
        // The changed seed goes to a temporary file, so the seed file on disk is never modified.
        Path changed = Files.createTempFile("seed-changed", ".json");
        Files.write(changed, new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        // Stop, switch the property, then start: the body sees only the changed data.
        TestShop.stopServer();
        System.setProperty("shopserver.seed", changed.toString());
        try {
            TestShop.startServer();
            body.run();
        } finally {
            TestShop.stopServer();
            System.setProperty("shopserver.seed", seedPath);
            TestShop.startServer();
        }
    }

    /**
     * The welcome page starts MainActivity when its loading is done. peek waits without taking the
     * intent, and nextStarted then builds that activity.
     */
    private static MainActivity mainThroughWelcomePage() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(WelcomePageActivity.class).setup();
        TestShop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return TestShop.nextStarted(MainActivity.class);
    }

    private static SidebarView openSideMenu(MainActivity main) {
        // The sidebar fragment is attached to drawerFrame and fills its rows later, so the wait
        // requires both the fragment and at least one row.
        main.drawerLayout.openDrawer(main.drawerFrame);
        TestShop.waitFor(() -> main.getSupportFragmentManager().findFragmentById(main.drawerFrame.getId()) instanceof SidebarView
                && ((SidebarView) main.getSupportFragmentManager().findFragmentById(main.drawerFrame.getId())).getAdapter().getItemCount() > 0);
        return (SidebarView) main.getSupportFragmentManager().findFragmentById(main.drawerFrame.getId());
    }

    /** The position of the side menu's row of this title, or -1. */
    private static int rowOf(SidebarView sidebar, String title) {
        // Matches exact titles against the adapter's backing list, not against views, so rows off
        // screen are found too; the first match wins.
        SidebarAdapter adapter = sidebar.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DebouncedClickListener item = adapter.getSidebarList().get(i);
            if (title.equals(item.getSideBarTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls to the side menu's row of this title and taps it. */
    private static void tap(SidebarView sidebar, String title) {
        int position = rowOf(sidebar, title);
        // Fails with the missing title before -1 could reach the recycler view.
        assertTrue("no row " + title, position >= 0);
        sidebar.getLinearLayoutManager().scrollToPosition(position);
        // findViewHolderForAdapterPosition stays null until the scrolled-to row is bound and laid
        // out, hence the wait before the click.
        TestShop.waitFor(() -> sidebar.binding.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        sidebar.binding.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
