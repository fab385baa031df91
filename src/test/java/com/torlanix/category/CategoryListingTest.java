/*
 * Drives the category sale page listings and the viewed-page history list under Robolectric,
 * against one test shop server that the class hooks start before the first test and stop after the
 * last. Each test starts a screen the way the app does: a throwaway activity runs a launcher or
 * route, the test reads the launched intent back from that activity's shadow, and it builds the
 * target activity itself. It then polls the list's adapter until the expected product titles
 * arrive. The helpers open, classOf, titles, waitForTitles, fragmentOf and withText are shared by
 * the tests.
 */
package com.torlanix.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment;
import com.torlanix.category.tagcategory.TagCategoryFragment;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.cache.list.ProductItemHolder;
import app.cache.list.SalePageCategoryAdapter;
import app.core.base.ui.CategoryType;
import app.launcher.ActivityLauncher;
import app.productcard.ProductCardEntity;
import app.prompt.CoroutineUtils;

/**
 * A category's sale page list as the app opens it (CoroutineUtils' category route -> ContentFragmentHolderActivity
 * with TelreMexFragment), answered by the shop server: the first page of 40, the next page at the end of the list,
 * then the order and the filter the presenter applies, and the category's tag chips opening a tag category listing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CategoryListingTest {

    /**
     * Runs once for the class, so every test reads the same seeded server data.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    /**
     * JUnit runs this after the last test even when tests fail, so the server does not outlive the
     * class.
     */
    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /**
     * Robolectric records a started activity without running it. The origin activity only catches
     * the category launch, and the destination is built by hand from the captured intent and taken
     * through setup (create, start, resume).
     */
    private Activity open(int categoryId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ((ActivityLauncher) CoroutineUtils.telreMexRequestDefault(categoryId, CategoryType.Shop, null, null)).launch(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails here with a clear message if the launcher started nothing, rather than with a null
        // intent inside classOf.
        assertNotNull(intent);
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    /**
     * The cast is unchecked because Class.forName returns Class<?>. The intent must name an
     * explicit component, since getComponent() is null for an implicit intent.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so that callers need no throws clause and the test fails
            // as an assertion.
            throw new AssertionError(e);
        }
    }

    /**
     * The adapter's items mix types. Only ProductItemHolder entries give a title, so the result
     * counts product cards alone, in adapter order.
     */
    private static List<String> titles(SalePageCategoryAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof ProductItemHolder) titles.add(((ProductItemHolder) item).getData().getTitle());
        }
        return titles;
    }

    /**
     * Waits until at least atLeast titles are present, then reads them again. The result may hold
     * more than atLeast, so callers assert the exact size to catch extra items.
     */
    private static List<String> waitForTitles(SalePageCategoryAdapter adapter, int atLeast) {
        TestShop.waitFor(() -> titles(adapter).size() >= atLeast);
        return titles(adapter);
    }

    /**
     * Returns the first TelreMexFragment among the activity's top-level fragments. Nested
     * fragments are not searched.
     */
    private static TelreMexFragment fragmentOf(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TelreMexFragment) return (TelreMexFragment) fragment;
        }
        throw new AssertionError("no TelreMexFragment");
    }

    @Test
    public void categoryListsItsFirstPageThenPagesOnAtTheEnd() {
        // Category 10 is the Kitchen listing described in the comment below.
        Activity activity = open(10);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        SalePageCategoryAdapter adapter = (SalePageCategoryAdapter) list.getAdapter();

        // Kitchen holds its sub-categories' products: the four of the seed, then 45 napkins; a page is 40
        List<String> first = waitForTitles(adapter, 40);
        // The seed's four products come first, then napkins. Index 39 is the 40th card: 40 − 4 =
        // 36 napkins, so the page ends at "Linen napkin 36".
        assertEquals(40, first.size());
        assertEquals("Blue ceramic mug", first.get(0));
        assertEquals("Linen napkin 36", first.get(39));
        // the cards' pictures load (their https addresses reach the plain-http shop server through the app's client)
        TestShop.waitFor(() -> TestShop.find(TestShop.find(list, com.torlanix.base.views.productinfo.ProductImagePagerView.class),
                android.widget.ImageView.class).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // scrolled down to its end, the list asks for the next page from where it stopped
        list.scrollBy(0, 100000);
        // The next page adds 9 cards (napkins 37 to 45), giving 49 in all, and index 48 is napkin
        // 45.
        List<String> all = waitForTitles(adapter, 49);
        assertEquals(49, all.size());
        assertEquals("Linen napkin 45", all.get(48));
        // 49 distinct titles show that the second page neither overlaps nor repeats the first.
        assertEquals(49, new HashSet<>(all).size());
    }

    @Test
    public void viewedSalePagesAreKeptInTheHistoryListUntilCleared() {
        // tapping a card opens its product page, which records the visit
        for (int id : new int[] {1002, 1005}) {
            // Each product page gets its own origin activity. Setup alone records the visit, so
            // the built page is not kept.
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            CoroutineUtils.openNormalSalePage(from, id);
            Intent page = shadowOf(from).getNextStartedActivity();
            Robolectric.buildActivity(classOf(page), page).setup();
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ((ActivityLauncher) CoroutineUtils.salePageHistoryRequest()).launch(from);
        // 1002 is visited before 1005, so "newest first" puts 1005's title, "Cotton bath towel",
        // at the top.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        SalePageCategoryAdapter adapter = (SalePageCategoryAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        // newest first
        assertEquals(List.of("Cotton bath towel", "Glass tea cup set"), waitForTitles(adapter, 2));

        // the clear button asks first; its OK empties the record and the list
        activity.findViewById(R.id.salepage_list_history_clear_layout).performClick();
        // The confirmation is shown as a dialog fragment under this tag, so the test waits for the
        // fragment to be added before looking it up.
        TestShop.waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("com.torlanix.dialog.questionDialog") != null);
        androidx.fragment.app.DialogFragment question = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("com.torlanix.dialog.questionDialog");
        ((androidx.appcompat.app.AlertDialog) question.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing both empties the adapter and writes an empty string to the record key. The
        // assertion expects "" rather than a removed key, which would read as null.
        TestShop.waitFor(() -> titles(adapter).isEmpty());
        assertTrue(titles(adapter).isEmpty());
        assertEquals("", activity.getSharedPreferences("com.torlanix.shared.preference", 0)
                .getString("com.torlanix.browse.record", null));
    }

    @Test
    public void theHistoryListShowsAgainWhenItsViewIsMadeAnew() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Seeds the record directly as comma-separated ids instead of visiting pages. commit()
        // writes synchronously, so the list reads the record on launch.
        from.getSharedPreferences("com.torlanix.shared.preference", 0).edit().putString("com.torlanix.browse.record", "1002,1005").commit();
        ((ActivityLauncher) CoroutineUtils.salePageHistoryRequest()).launch(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // The history list lives in the fragment placed in content_frame.
        Fragment history = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Once the view is remade, the new RecyclerView must get an adapter again. The stored
        // order "1002,1005" still shows 1005's title first.
        TestShop.remakeView(history);
        RecyclerView list = history.requireView().findViewById(R.id.recyclerview);
        assertNotNull(list.getAdapter());
        assertEquals(List.of("Cotton bath towel", "Glass tea cup set"), waitForTitles((SalePageCategoryAdapter) list.getAdapter(), 2));
    }

    @Test
    public void orderDropdownAndFilterSheetReloadTheList() {
        // Category 11 holds two products, listed first in the order the assertion gives.
        Activity activity = open(11);
        SalePageCategoryAdapter adapter = (SalePageCategoryAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        assertEquals(List.of("Blue ceramic mug", "Glass tea cup set"), waitForTitles(adapter, 2));
        // The decor view is the window root, so the dropdown's and the sheet's texts are searched
        // under it.
        android.view.View screen = activity.getWindow().getDecorView();

        // the order button opens the dropdown; its "Price: high to low" sorts the list again
        activity.findViewById(R.id.salepage_list_orderby_button).performClick();
        // withText matches the whole text exactly, so the label's two leading spaces are part of
        // the match.
        withText(screen, "  Price: high to low").performClick();
        // Price high to low puts the tea cup set before the mug, the reverse of the first order.
        TestShop.waitFor(() -> titles(adapter).equals(List.of("Glass tea cup set", "Blue ceramic mug")));

        // the filter sheet lists the category's tag groups; "Ceramic" and confirm keep the one ceramic product
        activity.findViewById(R.id.salepage_list_filter_button).performClick();
        // The sheet's tag groups load after it opens, so the test waits for the "Ceramic" option
        // before tapping it.
        TestShop.waitFor(() -> withText(screen, "Ceramic") != null);
        withText(screen, "Ceramic").performClick();
        // The sheet is a child of the TelreMexFragment, found in that fragment's child manager
        // under the tag "ProductFilter".
        SalePageBottomSheetDialogFragment sheet = (SalePageBottomSheetDialogFragment)
                fragmentOf(activity).getChildFragmentManager().findFragmentByTag("ProductFilter");
        // Waits for the selection to register as one so that the confirm applies it.
        TestShop.waitFor(() -> sheet.getProductFilterViewModel().getSelectionCount().getCount() == 1);
        activity.findViewById(R.id.product_filter_confirm_button).performClick();
        TestShop.waitFor(() -> titles(adapter).size() == 1);
        assertEquals(List.of("Blue ceramic mug"), titles(adapter));
    }

    /**
     * Searches depth first, checking a view before its children, and returns the first TextView
     * whose whole text equals text. It returns null when none matches.
     */
    private static android.view.View withText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTagChipOfTheCategoryOpensTheListingOfThatTag() {
        // the shop turns tag categories on (seed shop.showTagCategory); the welcome page stores that flag so
        app.config.CmsConfig.getInstance().prefs.edit().putBoolean("com.torlanix.cms.preference.isShowTagCategory", true).commit();
        // Category 12 lists the two tea products.
        Activity activity = open(12);
        SalePageCategoryAdapter adapter = (SalePageCategoryAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        assertEquals(List.of("Oolong tea leaves 150 g", "Green tea sampler"), waitForTitles(adapter, 2));

        // the tags of the category's products, one chip each
        ChipGroup chips = activity.findViewById(R.id.tag_list_single_line);
        // The chips fill in after the list, so the test waits until the group has children.
        TestShop.waitFor(() -> chips.getChildCount() > 0);
        android.view.View oolong = null;
        // The loop does not stop at a match, so the last chip whose text is exactly "oolong" is
        // kept. The assertion then fails if there is none.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ("oolong".contentEquals(((android.widget.TextView) chips.getChildAt(i)).getText())) oolong = chips.getChildAt(i);
        }
        assertNotNull(oolong);
        oolong.performClick();

        // The cast fails the test if the tap opened any other fragment.
        TagCategoryFragment tagCategory = (TagCategoryFragment) TestShop.nextHolderFragment();
        TestShop.waitFor(() -> tagCategory.adapter.getItemCount() > 0);
        List<String> tagged = new ArrayList<>();
        // getCurrentList holds the cards themselves, so the titles come straight from each card.
        for (ProductCardEntity card : tagCategory.adapter.getCurrentList()) tagged.add(card.getTitle());
        assertEquals(List.of("Oolong tea leaves 150 g"), tagged);
        // its picture loads (the app puts "https:" before a tag product's picture address that has no scheme)
        TestShop.waitFor(() -> TestShop.find(TestShop.find(tagCategory.requireView(), com.torlanix.base.views.productinfo.ProductImagePagerView.class),
                android.widget.ImageView.class).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void theProductPagesCategoryTreeLeadsToACategoryListing() {
        // the shop's pages come from the CMS (the welcome page stores that); the product page then shows its category row
        app.config.CmsConfig.getInstance().setHasCms(true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Product 1002's page; with the CMS flag set, it shows a category row.
        CoroutineUtils.openNormalSalePage(from, 1002);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // Rows below the fold have no views until they are bound. Each poll scrolls the
        // second-screen list 200 px further until "Cups and mugs" is on screen, and the list
        // itself may still be null before layout.
        TestShop.waitFor(() -> {
            RecyclerView list = page.findViewById(R.id.fragment_product_second_screen_recyclerview);
            if (list != null) list.scrollBy(0, 200);
            return list != null && withText(list, "Cups and mugs") != null;
        });
        RecyclerView second = page.findViewById(R.id.fragment_product_second_screen_recyclerview);
        // the first tap loads the shop's category tree, the next one shows it with the product's category
        android.view.View row = (android.view.View) withText(second, "Cups and mugs").getParent();
        row.performClick();
        // Between the two taps, the test waits until the category tree helper holds the loaded
        // tree.
        TestShop.waitFor(() -> !app.core.category.tree.CategoryTreeHelper.getInstance().isEmpty());
        row.performClick();
        // The tree shows as the most recently shown dialog. Its options are searched in the
        // dialog's own window.
        android.app.Dialog tree = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestShop.waitFor(() -> withText(tree.getWindow().getDecorView(), "Tea") != null);
        withText(tree.getWindow().getDecorView(), "Tea").performClick();

        // Tapping "Tea" opens a category listing with the same two titles as open(12) gives above.
        Activity listing = TestShop.nextStarted(com.torlanix.ContentFragmentHolderActivity.class);
        SalePageCategoryAdapter adapter = (SalePageCategoryAdapter) ((RecyclerView) listing.findViewById(R.id.recyclerview)).getAdapter();
        assertEquals(List.of("Oolong tea leaves 150 g", "Green tea sampler"), waitForTitles(adapter, 2));
    }
}
