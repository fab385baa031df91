/*
 * Robolectric tests of the select-store screen against the test shop server. They cover the pickup
 * tab's store list, area search and map confirmation, and the delivery tab's address lookup from a
 * location fix. openPickup opens the screen with the tab names "Delivery" and "Pickup" at position
 * 1. storeList waits until the pickup list's adapter holds stores, storeMap waits for the map
 * fragment, and tap clicks the nearest clickable ancestor of a shown text. find walks nested
 * fragment managers, because the list and map fragments sit below the activity's own fragments.
 * The two Geocoder shadows stand in for lookups on the delivery tab; NotingGeocoder keeps in a
 * static field the thread it ran on.
 */
package com.torlanix.px;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.px.selectstore.SelectRetailStoreActivity;
import com.torlanix.px.selectstore.SelectRetailStoreFragment;
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment;
import com.torlanix.px.selectstore.model.RetailStoreWrapper;
import com.torlanix.px.selectstore.pickuplist.RetailStorePickupListFragment;
import com.torlanix.px.selectstore.pickuplist.RetailStorePickupMainFragment;
import com.torlanix.px.selectstore.pickupmap.RetailStorePickupMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import app.preferences.RetailStorePrefs;
import app.retailstore.pickup.RetailStoreAdapter;

/** Retail store pickup: the select-store screen's pickup tab lists the shop server's pickup stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class RetailStorePickupTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /**
     * Depth-first search: each fragment is checked before its children, and the first match in
     * list order is returned, or null if there is none.
     */
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            // Child fragments are searched only for fragments that are added, so a detached
            // fragment's child manager is never asked for.
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The select-store screen as the entry page's "Store pickup" button opens it: delivery and pickup tabs, on pickup. */
    static SelectRetailStoreActivity openPickup() throws InterruptedException {
        // The names are listed in tab order, so ARG_POSITION 1 opens on "Pickup".
        ArrayList<String> tabs = new ArrayList<>(List.of("Delivery", "Pickup"));
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), SelectRetailStoreActivity.class)
                .putStringArrayListExtra(SelectRetailStoreFragment.ARG_TYPES, tabs)
                .putExtra(SelectRetailStoreFragment.ARG_POSITION, 1);
        SelectRetailStoreActivity activity = Robolectric.buildActivity(SelectRetailStoreActivity.class, intent).setup().get();
        // The pickup list fragment is nested inside the tab fragments, so only the recursive find
        // reaches it.
        TestShop.waitFor(() -> find(activity.getSupportFragmentManager().getFragments(), RetailStorePickupListFragment.class) != null);
        return activity;
    }

    /** The pickup tab's store list, once the server's stores are in it. */
    static RecyclerView storeList(SelectRetailStoreActivity activity) {
        RetailStorePickupListFragment list = find(activity.getSupportFragmentManager().getFragments(), RetailStorePickupListFragment.class);
        RecyclerView recycler = list.requireView().findViewById(app.R.id.retail_store_pickup_list_recycler_view);
        // The adapter is set before the server's stores arrive, so waiting for a non-empty adapter
        // is what makes the list ready.
        TestShop.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        return recycler;
    }

    /** The map page that a tap on a store opens. */
    static View storeMap(SelectRetailStoreActivity activity) {
        TestShop.waitFor(() -> find(activity.getSupportFragmentManager().getFragments(), RetailStorePickupMap.class) != null);
        // The map fragment is looked up a second time after the wait, because the lambda does not
        // hand back what it found.
        return find(activity.getSupportFragmentManager().getFragments(), RetailStorePickupMap.class).requireView();
    }

    static View withText(View view, String text) {
        // Matches only the whole text (contentEquals, so "Torla Xinyi" does not match "Torla Xinyi
        // Pop-up") and only views that are shown. Children are searched depth-first in order, and
        // the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(View root, String text) throws InterruptedException {
        // The text may show up only after a server answer, so it is awaited before the lookup.
        TestShop.waitFor(() -> withText(root, text) != null);
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A geocoder whose lookup notes whether it ran on the main thread. */
    @Implements(android.location.Geocoder.class)
    public static class NotingGeocoder {
        /**
         * Volatile because the lookup may write it on another thread while the test thread reads
         * it. It stays null until a lookup runs, so a lookup that never happens fails the
         * assertion as well.
         */
        static volatile Boolean onMainThread;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the address code goes on to call getFromLocation.
            return true;
        }

        @Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Records whether this lookup runs on the main looper's thread.
            onMainThread = Looper.getMainLooper().isCurrentThread();
            android.location.Address address = new android.location.Address(java.util.Locale.TAIWAN);
            address.setAddressLine(0, "No. 7, Songren Rd, Taipei 110, Taiwan");
            address.setPostalCode("110");
            address.setCountryName("Taiwan");
            return List.of(address);
        }
    }

    /** On the delivery tab, a location fix fills in its street, looked up away from the main thread. */
    @Test
    @Config(shadows = NotingGeocoder.class)
    public void deliveryTabFillsTheStreetOfALocationFixOffTheMainThread() {
        android.widget.EditText address = sendALocationFixToTheDeliveryTab();
        TestShop.waitFor(() -> address.getText().length() > 0);
        // Compared with the address line "No. 7, Songren Rd, Taipei 110, Taiwan", the expected
        // text lacks the postal code "110" and "Taiwan", but keeps the space and commas around
        // them.
        assertEquals("No. 7, Songren Rd, Taipei , ", address.getText().toString());
        // false rather than null: the lookup ran, and it ran away from the main thread.
        assertEquals(false, NotingGeocoder.onMainThread);
    }

    /** Opens the delivery tab, hands it a location fix and returns its address field. */
    private static android.widget.EditText sendALocationFixToTheDeliveryTab() {
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), SelectRetailStoreActivity.class)
                .putStringArrayListExtra(SelectRetailStoreFragment.ARG_TYPES, new ArrayList<>(List.of("Delivery", "Pickup")))
                .putExtra(SelectRetailStoreFragment.ARG_POSITION, 0);
        SelectRetailStoreActivity activity = Robolectric.buildActivity(SelectRetailStoreActivity.class, intent).setup().get();
        TestShop.waitFor(() -> find(activity.getSupportFragmentManager().getFragments(), RetailStoreAddressSelectFragment.class) != null);
        android.widget.EditText address = find(activity.getSupportFragmentManager().getFragments(), RetailStoreAddressSelectFragment.class)
                .requireView().findViewById(com.torlanix.shop.s039996.R.id.retail_store_address_select_fragment_edittext);
        // The view model is scoped to the activity, so a fragment that asks the activity for it
        // gets this same instance. Setting its location value hands the delivery tab a fix at
        // these coordinates.
        new androidx.lifecycle.ViewModelProvider(activity).get(app.px.selectstore.RetailStoreLocationViewModel.class)
                .getLocation().setValue(new app.util.NyLocation(25.0330, 121.5654));
        return address;
    }

    /** A geocoder whose address has no postal code. */
    @Implements(android.location.Geocoder.class)
    public static class NoPostalCodeGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int maxResults) {
            android.location.Address address = new android.location.Address(java.util.Locale.TAIWAN);
            // There is no setPostalCode here, so the address's postal code stays unset.
            address.setAddressLine(0, "No. 7, Songren Rd, Taipei, Taiwan");
            address.setCountryName("Taiwan");
            return List.of(address);
        }
    }

    /** A location fix whose address has no postal code still fills in its street. */
    @Test
    @Config(shadows = NoPostalCodeGeocoder.class)
    public void deliveryTabFillsTheStreetOfAnAddressWithoutPostalCode() {
        android.widget.EditText address = sendALocationFixToTheDeliveryTab();
        long answered = System.currentTimeMillis() + 1000;
        // The wait ends after about one second of wall-clock time even if the field stays empty.
        // The assertion below then fails on the empty text instead of the test hanging.
        TestShop.waitFor(() -> address.getText().length() > 0 || System.currentTimeMillis() > answered);
        // Only "Taiwan" is missing from the address line "No. 7, Songren Rd, Taipei, Taiwan", and
        // the street before it is kept whole.
        assertEquals("No. 7, Songren Rd, Taipei, ", address.getText().toString());
    }

    @Test
    public void pickupTabListsTheRetailPickupStores() throws Exception {
        SelectRetailStoreActivity activity = openPickup();
        RecyclerView recycler = storeList(activity);
        RetailStoreAdapter adapter = (RetailStoreAdapter) recycler.getAdapter();
        List<String> names = new ArrayList<>();
        // The names are collected in the adapter's order, so the assertion also checks the order
        // of the stores.
        adapter.getStoreList().forEach(store -> names.add(store.getName()));
        // only the stores with retail pickup (Torla Taichung is a showroom)
        assertEquals(List.of("Torla Xinyi", "Torla Xinyi Pop-up", "Torla Taichung Park"), names);
        // the pop-up store has no coordinates: it is placed at the default point
        RetailStoreWrapper popUp = adapter.getStoreList().get(1);
        // Index 1 is the pop-up store, going by the order asserted above. A 1e-9 tolerance
        // requires the default point almost exactly.
        assertEquals(25.0866976, popUp.getLatitude(), 1e-9);
        assertEquals(121.5628199, popUp.getLongitude(), 1e-9);
    }

    @Test
    public void areaSearchListsTheStoresOfAnAreaAndNoneForAnEmptyOne() throws Exception {
        SelectRetailStoreActivity activity = openPickup();
        RetailStorePickupMainFragment main = find(activity.getSupportFragmentManager().getFragments(), RetailStorePickupMainFragment.class);
        View root = main.requireView();
        ((android.widget.RadioButton) root.findViewById(app.R.id.retail_store_pickup_switch_area)).performClick();
        tap(root, "Taipei");
        tap(root, "Da'an");
        RecyclerView stores = root.findViewById(app.R.id.retail_store_select_area_retail_store_list_recycler_view);
        // the area's (empty) store list comes from the server: give it a second
        long answered = System.currentTimeMillis() + 1000;
        // An empty answer changes no count, so there is nothing to poll for, and the wait just
        // lets the full second pass.
        TestShop.waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals("Da'an", ((TextView) root.findViewById(app.R.id.retail_store_select_area_title_area)).getText().toString());
        assertEquals(0, stores.getAdapter().getItemCount());

        // Tapping the city title brings back the district choice, and Xinyi is picked from it
        // next.
        root.findViewById(app.R.id.retail_store_select_area_title_city).performClick();
        tap(root, "Xinyi");
        TestShop.waitFor(() -> stores.getAdapter().getItemCount() > 0);
        assertEquals(2, stores.getAdapter().getItemCount());
        // A view holder exists only for rows that are laid out, so row 1 is scrolled into view and
        // the looper idled before it is read.
        stores.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Torla Xinyi Pop-up", ((TextView) stores.findViewHolderForAdapterPosition(1).itemView
                .findViewById(app.R.id.retail_store_pickup_item_name)).getText().toString());
    }

    @Test
    public void aPickedStoreShowsOnItsMapAndIsKeptOnceChosen() throws Exception {
        SelectRetailStoreActivity activity = openPickup();
        RecyclerView recycler = storeList(activity);
        // The pop-up store is taken from the list before the tap, so its id can be compared with
        // the one the prefs keep.
        RetailStoreWrapper popUp = ((RetailStoreAdapter) recycler.getAdapter()).getStoreList().get(1);
        tap(recycler, "Torla Xinyi Pop-up");

        View map = storeMap(activity);
        assertTrue(TestShop.hasText(map, "No. 8, Songshou Rd, Taipei"));
        // Confirming on the map is the step that writes the store to RetailStorePrefs.
        map.findViewById(app.R.id.retail_store_pickup_map_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(popUp.getId(), RetailStorePrefs.BubbleHintSettingsProvider.getInstance(activity).getLocationId());
        assertEquals("Torla Xinyi Pop-up", RetailStorePrefs.BubbleHintSettingsProvider.getInstance(activity).getLocationStoreName());
    }

    @Test
    public void aSecondPickedStoreReplacesTheFirst() throws Exception {
        SelectRetailStoreActivity activity = openPickup();
        RecyclerView recycler = storeList(activity);
        RetailStoreWrapper popUp = ((RetailStoreAdapter) recycler.getAdapter()).getStoreList().get(1);
        tap(recycler, "Torla Xinyi");
        TestShop.waitFor(() -> find(activity.getSupportFragmentManager().getFragments(), RetailStorePickupMap.class) != null);
        // back from its map, another store is picked: the map shows that one and keeps it
        activity.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);
        tap(content, "Torla Xinyi Pop-up");

        View map = storeMap(activity);
        assertTrue(TestShop.hasText(map, "No. 8, Songshou Rd, Taipei"));
        map.findViewById(app.R.id.retail_store_pickup_map_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved id is that of the pop-up store, the second one picked, not that of "Torla
        // Xinyi".
        assertEquals(popUp.getId(), RetailStorePrefs.BubbleHintSettingsProvider.getInstance(activity).getLocationId());
    }
}
