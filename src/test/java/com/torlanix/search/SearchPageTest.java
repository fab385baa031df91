/*
 * Drives the search page and its result page under Robolectric against a local shop server that is
 * started once for the class and stopped after it. Each test builds an activity and then polls
 * with TestShop.waitFor until the server's answers reach the page, because loading does not finish
 * within the test's own calls. fragmentOf and itemsOf read the page's state from the view model's
 * item list rather than from views, so assertions compare plain data lists. The tests that check
 * history clear it through SearchHistory's preferences before opening the page. The filter tests
 * skip the search page and build the result activity from an intent that carries the keyword.
 */
package com.torlanix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.WelcomePageActivity;
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.config.CmsConfig;
import app.setting.value.ListValue;
import app.setting.value.TextValue;
import app.setting.value.Value;
import i.a.search.SearchHistory;

/**
 * The search page (SearchPageActivity with SearchPageFragment) against the shop server: hot keywords, suggestions
 * while typing, the history that a search keeps and the clear row removes, the result page that a search opens,
 * an empty keyword, which searches nothing, and the result page's filter sheet narrowing its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class SearchPageTest {

    /**
     * The application context, fetched again before each test. SearchHistory objects are built on
     * it, so they read the same stored history that the page writes.
     */
    private NyApp app;

    /**
     * Every test talks to this server, so it must be up before the first activity is built.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    /**
     * Stops the shared server after the last test so it does not stay running past this class.
     */
    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }

    /**
     * Returns the first SearchPageFragment in the support fragment manager. It fails the test
     * instead of returning null, so callers can use the result directly. The cast to
     * FragmentActivity requires an AndroidX activity.
     */
    private static SearchPageFragment fragmentOf(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchPageFragment) return (SearchPageFragment) fragment;
        }
        throw new AssertionError("no SearchPageFragment");
    }

    /**
     * Collects the data of every view-model item that is an instance of the given Value type, in
     * list order, and returns an empty list when none match. A ListValue's data is itself a list,
     * so filtering on ListValue yields a list of lists. That is why the hot-keyword check compares
     * against List.of(List.of(...)).
     */
    private static List<Object> itemsOf(SearchPageFragment fragment, Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (Value<?> value : fragment.getViewModel().getItems()) {
            if (type.isInstance(value)) found.add(value.getData());
        }
        return found;
    }

    /**
     * Runs the whole path in one activity, so the history written by the submit is the same
     * history the empty search must leave unchanged.
     */
    @Test
    public void hotKeywordsSuggestionsSearchAndHistory() {
        // Starts from no stored history, so the later equality check sees exactly the one keyword
        // this test submits.
        new SearchHistory(app).getPreferences().edit().clear().commit();
        Activity activity = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        SearchPageFragment fragment = fragmentOf(activity);
        // The hot keywords are the first server answer the page shows; asserting before this wait
        // would see an empty list.
        TestShop.waitFor(() -> !itemsOf(fragment, ListValue.class).isEmpty());

        // the shop's hot keywords, listed after a header
        assertEquals(List.of(List.of("tea", "mug", "bag", "towel")), itemsOf(fragment, ListValue.class));

        // typing asks the server for suggestions: the titles that hold the text
        SearchView searchView = TestShop.find(activity.getWindow().getDecorView(), SearchView.class);
        assertNotNull(searchView);
        // With submit false, setQuery only changes the text, which triggers the suggestion
        // request. The answer arrives later, so the wait polls for one known title.
        searchView.setQuery("tea", false);
        TestShop.waitFor(() -> itemsOf(fragment, TextValue.class).contains("Glass tea cup set"));
        List<Object> suggestions = itemsOf(fragment, TextValue.class);
        // The suggestion list is passed as the failure message, so a mismatch shows what was
        // actually suggested.
        assertTrue(suggestions.toString(), suggestions.contains("Oolong tea leaves 150 g"));
        assertTrue(suggestions.contains("Glass tea cup set"));

        // submitting keeps the keyword in the history and opens the result page with it
        searchView.setQuery("tea", true);
        // The history may be written after the submit returns, so a fresh SearchHistory is polled
        // until it is non-empty.
        TestShop.waitFor(() -> !new SearchHistory(app).getHistory().isEmpty());
        assertEquals(List.of("tea"), new SearchHistory(app).getHistory());
        // getNextStartedActivity removes the intent from Robolectric's queue. The null check
        // further down therefore only sees an activity started by the empty search.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchViewNavContentsActivity.class.getName(), result.getComponent().getClassName());
        // The keyword travels as a string extra under this key; the filter tests build their
        // intents with the same key.
        assertEquals("tea", result.getStringExtra("com.torlanix.searchview.SEARCH_KEYWORD"));

        // an empty keyword searches nothing and keeps the history as it was
        searchView.setQuery("", true);
        // Runs the pending main-looper tasks, so any activity the empty submit started would
        // already be queued before the null check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of("tea"), new SearchHistory(app).getHistory());
    }

    @Test
    public void historyIsListedAndClearedByItsClearRow() {
        // Adds two keywords in order; the page must list the later one first.
        SearchHistory history = new SearchHistory(app);
        history.getPreferences().edit().clear().commit();
        history.addHistory("mug");
        history.addHistory("towel");
        Activity activity = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        SearchPageFragment fragment = fragmentOf(activity);
        // The hot keywords serve as the sign that the page has loaded. The history rows are then
        // read as StringValue items.
        TestShop.waitFor(() -> !itemsOf(fragment, ListValue.class).isEmpty());
        // latest first
        assertEquals(List.of("towel", "mug"), itemsOf(fragment, app.setting.value.StringValue.class));

        // the clear row (a NullValue at the end of the history) clears it through the page's list listener
        androidx.recyclerview.widget.RecyclerView list = TestShop.find(activity.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // The adapter's listener is the page's list listener. Calling it directly with the row's
        // item and position avoids finding and scrolling to the row view.
        i.a.search.SearchAdapter adapter = (i.a.search.SearchAdapter) list.getAdapter();
        // A copy, so the loop scans a fixed snapshot even if the view model replaces its items.
        List<Value<?>> items = new ArrayList<>(fragment.getViewModel().getItems());
        int row = -1;
        // Keeps the last item whose type is 5. row stays -1 when there is none, and the assertion
        // below reports that case.
        for (int i = 0; i < items.size(); i++) if (items.get(i).getType() == 5) row = i;
        assertTrue("no clear row", row >= 0);
        adapter.listener.onItemClick(items.get(row), row);
        // Clearing updates the view model later, so the test polls until no StringValue row is
        // left. It then checks both the stored history and the rows.
        TestShop.waitFor(() -> itemsOf(fragment, app.setting.value.StringValue.class).isEmpty());
        assertTrue(history.getHistory().isEmpty());
        assertTrue(itemsOf(fragment, app.setting.value.StringValue.class).isEmpty());
    }

    @Test
    public void filterSheetTagNarrowsTheResultList() {
        // Builds the result activity directly with the keyword extra, bypassing the search page.
        Intent intent = new Intent(app, SearchViewNavContentsActivity.class)
                .putExtra("com.torlanix.searchview.SEARCH_KEYWORD", "tea");
        Activity activity = Robolectric.buildActivity(SearchViewNavContentsActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The count text appears only after the server answers, so it marks the moment the three
        // tea matches are loaded.
        TestShop.waitFor(() -> TestShop.hasText(screen, "Found 3 item(s)"));

        // the sheet lists the tags of the matches; "Glass" (material) and confirm keep the one glass product
        activity.findViewById(R.id.salepage_list_filter_button).performClick();
        TestShop.waitFor(() -> TestShop.withText(screen, "Glass") != null);
        TestShop.withText(screen, "Glass").performClick();
        // the pick is posted to the sheet's filter list before confirm reads it
        SearchFilterBottomSheetDialogFragment sheet = (SearchFilterBottomSheetDialogFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("TagFilter");
        // The sheet is the child fragment tagged TagFilter under the activity's first fragment.
        // Waiting for a selection count of one keeps confirm from reading the selection before the
        // click has been posted to it.
        TestShop.waitFor(() -> sheet.getSharedViewModel().getSelectionCount().getCount() == 1);
        activity.findViewById(R.id.product_filter_confirm_button).performClick();
        // One match remains; the assertions check both the kept title and one that was filtered
        // out.
        TestShop.waitFor(() -> TestShop.hasText(screen, "Found 1 item(s)"));
        assertTrue(TestShop.hasText(screen, "Glass tea cup set"));
        assertFalse(TestShop.hasText(screen, "Oolong tea leaves 150 g"));
        // and the sheet goes away
        TestShop.waitFor(() -> !sheet.isAdded());
    }

    @Test
    public void filterSheetCategoryTabNarrowsTheResultList() {
        // the main screen's side menu loads the sidebar query and stores the shop's CMS category switch (on): the sheet
        // then has a category tab
        Robolectric.buildActivity(WelcomePageActivity.class).setup();
        // The welcome page starts the next activity when its loading is done. peek leaves that
        // intent queued, so nextStarted can still build MainActivity from it.
        TestShop.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        TestShop.nextStarted(MainActivity.class);
        // CmsConfig.getInstance() carries the switch across activities, so it must be on before
        // the result activity is built for the sheet to show a category tab.
        TestShop.waitFor(() -> CmsConfig.getInstance().isCategoryEnabled());
        Intent intent = new Intent(app, SearchViewNavContentsActivity.class)
                .putExtra("com.torlanix.searchview.SEARCH_KEYWORD", "tea");
        Activity activity = Robolectric.buildActivity(SearchViewNavContentsActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        TestShop.waitFor(() -> TestShop.hasText(screen, "Found 3 item(s)"));

        // the tab lists the categories that hold the matches; "Tea" and confirm keep its two products
        activity.findViewById(R.id.salepage_list_filter_button).performClick();
        TestShop.waitFor(() -> activity.findViewById(R.id.search_product_filter_tab) != null);
        TabLayout tabs = activity.findViewById(R.id.search_product_filter_tab);
        // Two tabs are expected; the one at index 1 is the category tab that is selected next.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // the tab's list (all, Kitchen, Cups and mugs, Tea) scrolled to its end
        TestShop.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.category_cardview)).getChildCount() > 0);
        // The category list is the card view's first child. Scrolling to its last position binds
        // the Tea row, the last entry, so that withText can find it.
        RecyclerView categories = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.category_cardview)).getChildAt(0);
        categories.scrollToPosition(categories.getAdapter().getItemCount() - 1);
        TestShop.waitFor(() -> TestShop.withText(screen, "Tea") != null);
        TestShop.withText(screen, "Tea").performClick();
        TextView chosen = activity.findViewById(R.id.search_filter_choose_category_choose);
        // The chosen-category text changes only after the click is handled, and confirm must not
        // run before it shows Tea.
        TestShop.waitFor(() -> "Tea".contentEquals(chosen.getText()));
        activity.findViewById(R.id.product_filter_confirm_button).performClick();
        // Two of the three tea matches remain under the Tea category.
        TestShop.waitFor(() -> TestShop.hasText(screen, "Found 2 item(s)"));
        assertTrue(TestShop.hasText(screen, "Green tea sampler"));
        assertFalse(TestShop.hasText(screen, "Glass tea cup set"));
    }
}
