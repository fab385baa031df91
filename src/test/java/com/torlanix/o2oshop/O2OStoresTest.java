/*
 * Drives the O2O store screens under Robolectric, against the shop server that runs for the whole
 * class. A "LocationList" notify message is routed, follow rebuilds the intent that the previous
 * screen started as a ContentFragmentHolderActivity, and the fragment in content_frame is read
 * back. Each hop, from list to map or from list to store detail, goes through follow, so every
 * step depends on the screen before it having started an intent. Store data arrives
 * asynchronously, so the tests wait on adapter counts or view text before asserting.
 */
package com.torlanix.o2oshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.o2oshop.dotNet.CustomMapFragment;
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment;
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.DeepLinkRouter;
import app.navi.target.action.ActionRouter;
import app.o2o.map.MapZoomToBoundsClickListener;
import app.prompt.CoroutineUtils;

/** O2O stores: the location list that a "LocationList" push or link opens, a store's detail, and the stores' map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class O2OStoresTest {

    /**
     * The list and detail screens load their stores from this server, so it must be running before
     * any test.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    /**
     * Stops the server once every test of the class has run.
     */
    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** Starts the screen that an activity asked for, as Android would. */
    static ContentFragmentHolderActivity follow(FragmentActivity from) {
        // getNextStartedActivity consumes the intent, so a second follow on the same activity
        // reads a later start or fails on null.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        // The intent is used as it was started, and the screen is always built as a
        // ContentFragmentHolderActivity, the holder that each of these routes starts.
        return Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
    }

    @Test
    public void mapButtonOpensTheMapOfTheListedStoresOnceLocationMayBeUsed() {
        // A NotifyMessage with only TargetType "LocationList" is enough for the router to open the
        // store list.
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "LocationList";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DeepLinkRouter().resolveNotifyMessage(message).route(host);
        ContentFragmentHolderActivity screen = follow(host);
        O2OLocationListFragment list = (O2OLocationListFragment) screen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        // Four stores come from the server seed; waiting for the count avoids reading the adapter
        // before the load finishes.
        TestShop.waitFor(() -> list.adapter.getItemCount() == 4);

        // without the location permission the map button keeps the list
        screen.findViewById(app.R.id.new_o2o_menu_item).performClick();
        // Idling the main looper runs the work that the click posted, so the null check below
        // shows that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // the user allows it: the map screen opens with the listed stores (Play services itself is not here: the maps
        // library shows its own notice in place of the map)
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The same button, now with the permission granted, starts the map screen.
        screen.findViewById(app.R.id.new_o2o_menu_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContentFragmentHolderActivity mapScreen = follow(screen);
        CustomMapFragment map = (CustomMapFragment) mapScreen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        // assertSame holds because ShopType values are enum constants.
        assertSame(CustomMapFragment.ShopType.SHOP_TYPE_LIST, map.shopType);
        assertEquals(4, map.shopList.size());
        // The same first name on both sides shows that the map received the stores in the list's
        // order.
        assertEquals(list.adapter.items.get(0).getName(), map.shopList.get(0).getName());
    }

    @Test
    public void mapOpenedWithNoStoresKeepsItsButtonsHarmless() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opens the map directly with an empty store list, a case the list screen does not produce
        // in these tests.
        CoroutineUtils.openCustomMap(host, new ArrayList<>(), CustomMapFragment.ShopType.SHOP_TYPE_LIST.getDescription());
        ContentFragmentHolderActivity mapScreen = follow(host);
        CustomMapFragment map = (CustomMapFragment) mapScreen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        assertEquals(0, map.shopList.size());

        // the maps library gives no map here, so the two buttons' listeners are tapped as onMapReady sets them
        new MapZoomToBoundsClickListener(map, null).onClick(null);
        // Tapping directions with no store selected must do nothing: no selection is made and no
        // screen is started.
        map.directionsClickListener.onClick(null);
        assertNull(map.selectedShop);
        assertNull(shadowOf(mapScreen).getNextStartedActivity());
    }

    @Test
    public void locationListShowsTheStoresAndAStoreOpensItsDetail() throws Exception {
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "LocationList";
        // resolveNotifyMessage gives an ActionRouter, and route then has the host start the list
        // screen.
        ActionRouter route = new DeepLinkRouter().resolveNotifyMessage(message);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route.route(host);
        ContentFragmentHolderActivity screen = follow(host);
        Fragment page = screen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        // The type is checked before the cast, so a wrong fragment fails with an assertion rather
        // than a ClassCastException.
        assertTrue(page instanceof O2OLocationListFragment);
        O2OLocationListFragment list = (O2OLocationListFragment) page;
        TestShop.waitFor(() -> list.adapter.getItemCount() == 4);

        List<String> names = new ArrayList<>();
        // Names are gathered in adapter order, so indexOf below gives a store's adapter position.
        for (LocationListDataList store : list.adapter.items) names.add(store.getName());
        assertEquals(4, names.size());
        assertTrue(names.containsAll(List.of("Torla Xinyi", "Torla Taichung", "Torla Xinyi Pop-up", "Torla Taichung Park")));
        // a store without coordinates comes without them, the others with theirs
        for (LocationListDataList store : list.adapter.items) {
            // The pop-up store has no coordinates in the seed and comes back with a null latitude,
            // not a zero.
            if (store.getName().equals("Torla Xinyi Pop-up")) assertNull(store.getLatitude());
            else assertNotNull(store.getLatitude());
        }

        int xinyi = names.indexOf("Torla Xinyi");
        androidx.recyclerview.widget.RecyclerView recycler = list.requireView().findViewById(app.R.id.location_recyclerview);
        // Scrolling and idling bind the row first; findViewHolderForAdapterPosition gives null for
        // a position that is not laid out.
        recycler.scrollToPosition(xinyi);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(xinyi).itemView.performClick();
        ContentFragmentHolderActivity detailScreen = follow(screen);
        O2OStoreDetailFragment detail = (O2OStoreDetailFragment) detailScreen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        TextView title = detail.requireView().findViewById(app.R.id.o2o_store_detail_header_title);
        // The detail loads its store after it opens, so the title only matches once the load has
        // finished.
        TestShop.waitFor(() -> "Torla Xinyi".contentEquals(title.getText()));
        assertEquals("Torla Xinyi", title.getText().toString());
        assertEquals("No. 1, Songren Rd, Taipei",
                ((TextView) detail.requireView().findViewById(app.R.id.o2o_store_detail_addr)).getText().toString());
        assertEquals("02-2700-0001",
                ((TextView) detail.requireView().findViewById(app.R.id.o2o_store_detail_header_tel)).getText().toString());
        // endsWith pins the seed's weekend hours while leaving whatever text comes before them
        // free.
        assertTrue(((TextView) detail.requireView().findViewById(app.R.id.id_tv_o2o_shop_weekend_time)).getText().toString().endsWith("10:30-22:00"));
    }
}
