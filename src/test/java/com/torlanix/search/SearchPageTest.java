package com.torlanix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;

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

import app.setting.value.ListValue;
import app.setting.value.TextValue;
import app.setting.value.Value;
import i.a.search.SearchHistory;
import shopserver.ShopServer;

/**
 * The search page (SearchPageActivity with SearchPageFragment) against the shop server: hot keywords, suggestions
 * while typing, the history that a search keeps and the clear row removes, the result page that a search opens,
 * and an empty keyword, which searches nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class SearchPageTest {

    private NyApp app;

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static SearchPageFragment fragmentOf(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchPageFragment) return (SearchPageFragment) fragment;
        }
        throw new AssertionError("no SearchPageFragment");
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<Object> itemsOf(SearchPageFragment fragment, Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (Value<?> value : fragment.getViewModel().getItems()) {
            if (type.isInstance(value)) found.add(value.getData());
        }
        return found;
    }

    @Test
    public void hotKeywordsSuggestionsSearchAndHistory() throws Exception {
        new SearchHistory(app).getPreferences().edit().clear().commit();
        Activity activity = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        SearchPageFragment fragment = fragmentOf(activity);
        settle(80);

        // the shop's hot keywords, listed after a header
        assertEquals(List.of(List.of("tea", "mug", "bag", "towel")), itemsOf(fragment, ListValue.class));

        // typing asks the server for suggestions: the titles that hold the text
        SearchView searchView = find(activity.getWindow().getDecorView(), SearchView.class);
        assertNotNull(searchView);
        searchView.setQuery("tea", false);
        settle(80);
        List<Object> suggestions = itemsOf(fragment, TextValue.class);
        assertTrue(suggestions.toString(), suggestions.contains("Oolong tea leaves 150 g"));
        assertTrue(suggestions.contains("Glass tea cup set"));

        // submitting keeps the keyword in the history and opens the result page with it
        searchView.setQuery("tea", true);
        settle(5);
        assertEquals(List.of("tea"), new SearchHistory(app).getHistory());
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchViewNavContentsActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("tea", result.getStringExtra("com.torlanix.searchview.SEARCH_KEYWORD"));

        // an empty keyword searches nothing and keeps the history as it was
        searchView.setQuery("", true);
        settle(5);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of("tea"), new SearchHistory(app).getHistory());
    }

    @Test
    public void historyIsListedAndClearedByItsClearRow() throws Exception {
        SearchHistory history = new SearchHistory(app);
        history.getPreferences().edit().clear().commit();
        history.addHistory("mug");
        history.addHistory("towel");
        Activity activity = Robolectric.buildActivity(SearchPageActivity.class).setup().get();
        SearchPageFragment fragment = fragmentOf(activity);
        settle(80);
        // latest first
        assertEquals(List.of("towel", "mug"), itemsOf(fragment, app.setting.value.StringValue.class));

        // the clear row (a NullValue at the end of the history) clears it through the page's list listener
        androidx.recyclerview.widget.RecyclerView list = find(activity.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        i.a.search.SearchAdapter adapter = (i.a.search.SearchAdapter) list.getAdapter();
        List<Value<?>> items = new ArrayList<>(fragment.getViewModel().getItems());
        int row = -1;
        for (int i = 0; i < items.size(); i++) if (items.get(i).getType() == 5) row = i;
        assertTrue("no clear row", row >= 0);
        adapter.listener.onItemClick(items.get(row), row);
        settle(5);
        assertTrue(history.getHistory().isEmpty());
        assertTrue(itemsOf(fragment, app.setting.value.StringValue.class).isEmpty());
    }
}
