package com.torlanix.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.IdRes2;
import app.cache.SalePageOrderType;
import app.cache.list.ProductItemHolder;
import app.cache.list.SalePageCategoryAdapter;
import app.core.base.ui.CategoryType;
import app.launcher.ActivityLauncher;
import app.listing.salepage.TelreMexPresenter;
import app.prompt.CoroutineUtils;
import app.salepage.filter.SelectedTelreMexFilterOption;
import com.torlanix.productfilter.data.SelectedItemTag;
import shopserver.ShopServer;

/**
 * A category's sale page list as the app opens it (CoroutineUtils' category route -> ContentFragmentHolderActivity
 * with TelreMexFragment), answered by the shop server: the first page of 40, the next page at the end of the list,
 * then the order and the filter the presenter applies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CategoryListingTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    private Activity open(int categoryId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ((ActivityLauncher) CoroutineUtils.telreMexRequestDefault(categoryId, CategoryType.Shop, null, null)).launch(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> titles(SalePageCategoryAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof ProductItemHolder) titles.add(((ProductItemHolder) item).getData().getTitle());
        }
        return titles;
    }

    private static List<String> waitForTitles(SalePageCategoryAdapter adapter, int atLeast) throws InterruptedException {
        for (int i = 0; i < 200 && titles(adapter).size() < atLeast; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return titles(adapter);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static TelreMexFragment fragmentOf(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TelreMexFragment) return (TelreMexFragment) fragment;
        }
        throw new AssertionError("no TelreMexFragment");
    }

    private static TelreMexPresenter presenterOf(TelreMexFragment fragment) throws Exception {
        java.lang.reflect.Field field = TelreMexFragment.class.getDeclaredField("presenter");
        field.setAccessible(true);
        return (TelreMexPresenter) field.get(fragment);
    }

    @Test
    public void categoryListsItsFirstPageThenPagesOnAtTheEnd() throws Exception {
        Activity activity = open(10);
        RecyclerView list = activity.findViewById(IdRes2.recyclerview);
        SalePageCategoryAdapter adapter = (SalePageCategoryAdapter) list.getAdapter();

        // Kitchen holds its sub-categories' products: the four of the seed, then 45 napkins; a page is 40
        List<String> first = waitForTitles(adapter, 40);
        assertEquals(40, first.size());
        assertEquals("Blue ceramic mug", first.get(0));
        assertEquals("Linen napkin 36", first.get(39));

        // scrolled to its end, the list asks for the next page from where it stopped
        list.scrollToPosition(adapter.getItemCount() - 1);
        fragmentOf(activity).onLoadMore();
        List<String> all = waitForTitles(adapter, 49);
        assertEquals(49, all.size());
        assertEquals("Linen napkin 45", all.get(48));
        assertEquals(49, new HashSet<>(all).size());
    }

    @Test
    public void viewedSalePagesAreKeptInTheHistoryListUntilCleared() throws Exception {
        // tapping a card opens its product page, which records the visit
        for (int id : new int[] {1002, 1005}) {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            CoroutineUtils.openNormalSalePage(from, id);
            Intent page = shadowOf(from).getNextStartedActivity();
            Robolectric.buildActivity(classOf(page), page).setup();
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ((ActivityLauncher) CoroutineUtils.salePageHistoryRequest()).launch(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        SalePageCategoryAdapter adapter = (SalePageCategoryAdapter) ((RecyclerView) activity.findViewById(IdRes2.recyclerview)).getAdapter();
        // newest first
        assertEquals(List.of("Cotton bath towel", "Glass tea cup set"), waitForTitles(adapter, 2));

        // the clear button asks first; its OK empties the record and the list
        activity.findViewById(IdRes2.salepage_list_history_clear_layout).performClick();
        settle();
        androidx.fragment.app.DialogFragment question = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("com.torlanix.dialog.questionDialog");
        assertNotNull(question);
        ((androidx.appcompat.app.AlertDialog) question.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(titles(adapter).isEmpty());
        assertEquals("", activity.getSharedPreferences("com.torlanix.shared.preference", 0)
                .getString("com.torlanix.browse.record", null));
    }

    @Test
    public void orderAndTagFilterReloadTheList() throws Exception {
        Activity activity = open(11);
        SalePageCategoryAdapter adapter = (SalePageCategoryAdapter) ((RecyclerView) activity.findViewById(IdRes2.recyclerview)).getAdapter();
        assertEquals(List.of("Blue ceramic mug", "Glass tea cup set"), waitForTitles(adapter, 2));
        TelreMexPresenter presenter = presenterOf(fragmentOf(activity));

        presenter.applyOrderType(SalePageOrderType.PRICE_HIGH_TO_LOW);
        settle();
        assertEquals(List.of("Glass tea cup set", "Blue ceramic mug"), titles(adapter));

        // the category's tag groups came with the list; picking "Glass" keeps the one glass product
        assertTrue(presenter.getTelreMexFilterInfo().getProductTagGroups().getGroups().size() > 0);
        SelectedTelreMexFilterOption option = presenter.getTelreMexFilterInfo().getSelectedTelreMexFilterOption();
        presenter.applySelectedOption(new SelectedTelreMexFilterOption(option.getPriceLowerBound(),
                option.getPriceUpperBound(), option.getPayAndShippingType(), option.getPayType(), option.getShippingType(),
                Collections.singletonList(new SelectedItemTag("material", "glass"))));
        settle();
        assertEquals(List.of("Glass tea cup set"), titles(adapter));
    }
}
