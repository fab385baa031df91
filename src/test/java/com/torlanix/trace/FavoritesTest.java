/*
 * Tests of the favourite heart on a home product card, against a shop server started once for the
 * class. A logged-in member's tap stores the product. The favourites tab then lists it, and
 * deleting its row empties the list both in place and on a fresh load. A guest's tap is undone
 * after the server's answer. firstHeart polls the main screen for a heart bound to a product, and
 * favourites finds the list fragment once navigation has added it.
 */
package com.torlanix.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.base.views.custom.FavoriteButton;
import com.torlanix.shop.s039996.R;
import com.torlanix.trace.pager.TraceListTabFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.prompt.CoroutineUtils;
import app.trace.salepage.TraceItemViewHolder;

/**
 * Favourites: the heart of a home product card adds the product on the server, the favourites tab
 * lists it and its delete button removes it; a guest's heart goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class, qualifiers = "w360dp-h3000dp")
public class FavoritesTest {

    /**
     * Starts the shop server once for the class; both tests' taps go to it.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    /**
     * Stops the server after the last test, pairing the start above.
     */
    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /**
     * Polls until a FavoriteButton exists and has a non-zero item id; a heart with id 0 is treated
     * as not yet bound to a card. The one-element array lets the lambda hand the found view back
     * for return.
     */
    private static FavoriteButton firstHeart(MainActivity main) {
        FavoriteButton[] heart = new FavoriteButton[1];
        TestShop.waitFor(() -> (heart[0] = TestShop.find(main.getWindow().getDecorView(), FavoriteButton.class)) != null
                && heart[0].getItemId() != 0);
        return heart[0];
    }

    /**
     * Returns null until a TraceTelreMexFragment is attached to the activity, which the waits
     * below poll on.
     */
    private static TraceTelreMexFragment favourites(TraceListTabFragment tabs) {
        for (Fragment fragment : tabs.requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TraceTelreMexFragment) {
                return (TraceTelreMexFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void memberAddsListsAndRemovesAFavourite() {
        // Logs in before the main screen is built, so the tap below is made as a member.
        TestShop.logIn("0912345678", "tea-time-42");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FavoriteButton heart = firstHeart(main);
        // The first heart belongs to product 1001, whose title the favourites list must later
        // show.
        assertEquals(1001, heart.getItemId());
        heart.performClick();
        // Checked right after the click, with no wait, so the heart turns on before any server
        // answer.
        assertTrue(heart.isFavorite());

        CoroutineUtils.traceListRequest().navigate(main);
        TraceListTabFragment tabs = (TraceListTabFragment) TestShop.nextHolderFragment();
        // Polls until the fragment exists and its adapter holds exactly the one product just
        // added.
        TestShop.waitFor(() -> favourites(tabs) != null && favourites(tabs).adapter.items.size() == 1);
        TraceTelreMexFragment list = favourites(tabs);
        assertEquals("Blue ceramic mug", list.adapter.items.get(0).title);
        RecyclerView rows = list.recyclerView;
        // The row is awaited on its own because adapter items can be filled before the
        // RecyclerView lays out a child.
        TestShop.waitFor(() -> rows.getChildCount() == 1);

        // the row's delete button removes it here and on the server: a fresh list is empty
        ((TraceItemViewHolder) rows.getChildViewHolder(rows.getChildAt(0))).deleteView.performClick();
        // The item leaves the adapter at once, while the empty view appears only later, hence the
        // wait that follows.
        assertTrue(list.adapter.items.isEmpty());
        TestShop.waitFor(() -> list.emptyView.getVisibility() == android.view.View.VISIBLE);
        CoroutineUtils.traceListRequest().navigate(main);
        // The checks read the new fragment, again, not tabs, so the old list's emptied state
        // cannot satisfy them.
        TraceListTabFragment again = (TraceListTabFragment) TestShop.nextHolderFragment();
        TestShop.waitFor(() -> favourites(again) != null && favourites(again).emptyView.getVisibility() == android.view.View.VISIBLE);
        assertTrue(favourites(again).adapter.items.isEmpty());
    }

    @Test
    public void guestHeartGoesBack() {
        // Nothing in this test logs in before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FavoriteButton heart = firstHeart(main);
        // the heart takes one tap a second (its debounce counts from the clock's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the heart turns on, the server asks a guest to log in first (API0002), and the heart goes back
        assertTrue(heart.performClick());
        // Polled because the heart turns back only after the server's answer arrives.
        TestShop.waitFor(() -> !heart.isFavorite());
        assertFalse(heart.isFavorite());
    }
}
