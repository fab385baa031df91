/*
 * Exercises the CMS home tab end to end under Robolectric. Each test builds MainActivity against
 * the shared shop server, waits in homeList for the page's rows, then inspects adapter items or
 * attached views, taps them and reads the next started intent from the shadow application. The
 * byText and texts helpers walk view trees for lookups and text checks. Because the looper is
 * paused, every tap that starts something is followed by an idle.
 */
package app.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.MainActivity;
import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.category.TelreMexFragment;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.floatingtoolbox.view.FloatingToolbox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.cms.carousel.holder.CountdownViewHolder;
import app.cms.item.ActivityAItem;
import app.cms.item.CmsItem;
import app.cms.item.ProductAItem;
import app.cms.item.ProductBItem;
import com.torlanix.shop.s039996.R;

/**
 * The home tab's CMS page (seed "cms.index") as MainActivity builds it, on a tall screen so that every module is
 * laid out: its modules, a product tap, a brand banner's link, the floating toolbox's custom item, and the rules the
 * page rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class, qualifiers = "w360dp-h3000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class CmsHomePageTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, before Robolectric creates the app, so every test's
        // MainActivity loads the same seed from it; the link test reads the server's address from
        // the shop.server property.
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void homeTabShowsTheSeedModulesAndTheirRules() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the page's rows are attached; the tall screen qualifier makes all modules
        // children at once, so the loops over children below see every one.
        RecyclerView list = homeList(activity);
        CmsPageAdapter adapter = (CmsPageAdapter) list.getAdapter();

        List<String> products = new ArrayList<>();
        int productB = 0;
        CmsItem lastB = null;
        List<ActivityAItem> countdowns = new ArrayList<>();
        // Walks the adapter's items, not the attached views; only product A items that carry data
        // add a title, in list order.
        for (CmsItem item : adapter.items) {
            if (item instanceof ProductAItem && item.getData() != null) products.add(((CmsProduct) item.getData()).getTitle());
            if (item instanceof ProductBItem) {
                productB++;
                lastB = item;
            }
            if (item instanceof ActivityAItem) countdowns.add((ActivityAItem) item);
        }
        // the product module's ids filled from the seed's products
        assertEquals(List.of("Blue ceramic mug", "Glass tea cup set", "Cotton bath towel", "Canvas tote bag"), products);
        // "Tea corner" lists 1003, 1004, 1002 and 1099 (not in the shop): three cards, padded to an even row
        assertEquals(4, productB);
        // The padding card is the last product B item and has no data; lastB cannot be null here
        // because the count above is four.
        assertNull(lastB.getData());
        // the running countdown shows its timer, the ended one ("Autumn sale") folds away
        assertEquals(2, countdowns.size());
        // Collected in child order from top to bottom, so the expected list also says the running
        // countdown sits above the ended one.
        List<Integer> heights = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof CountdownViewHolder) {
                heights.add(((CountdownViewHolder) holder).getContainer().getLayoutParams().height);
            }
        }
        // The ended countdown's container is zero high but still bound, so its holder is still
        // found here.
        assertEquals(List.of(ViewGroup.LayoutParams.WRAP_CONTENT, 0), heights);
        // the module kind the app does not know (VideoZ) is left out: no title of it
        assertFalse(texts(list).contains("Video"));
        // Both text checks compare whole strings of text views: the one above needs no view
        // reading exactly Video, and this one needs each module title as some view's full text.
        assertTrue(texts(list).containsAll(List.of("Popular", "Tea week ends in", "Seasonal picks", "This week",
                "Tea corner", "Shop by category", "Autumn sale")));
    }

    @Test
    public void productTapOpensItsProductPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // byText also searches hidden views, so the title only has to be in the tree; the null
        // check below fails the test if the page lacks it.
        View title = byText(homeList(activity), "Glass tea cup set");
        assertNotNull(title);
        // Climbs from the title to the nearest ancestor whose performClick reports a click
        // listener, which is the card's tap target.
        View target = title;
        while (!target.performClick()) target = (View) target.getParent();
        // The start may be posted; idling the paused looper lets it reach the shadow application's
        // list of started intents.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals("com.torlanix.product.ProductPageActivity", next.getComponent().getClassName());
        // Searched in the Bundle's string form, so the id may sit under any extra key.
        assertTrue(String.valueOf(next.getExtras()).contains("1002"));
    }

    @Test
    public void cardCartIconPutsItsOneSkuProductInTheCart() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(activity);
        // Read before the tap, since the wait below compares against it.
        int before = TestShop.loadedCartCount();

        // the first card, the one-SKU mug: its cart icon adds it at once and says so, with no dialog
        list.findViewById(app.R.id.product_card_add_to_shopping_cart_button).performClick();
        // The counter changes only after the server answers the add, so the test polls instead of
        // checking at once.
        TestShop.waitFor(() -> app.util.ShoppingCartCounter.shoppingCartCount.getValue() == before + 1);
        assertEquals(activity.getString(app.R.string.add_cart_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // (the latest dialog is the add's progress, closed)
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void brandBannerFollowsItsLink() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(activity);
        // the header's brand carousel (Brand001): its first image links to the custom page "/page/summer"
        ViewGroup pager = list.getChildAt(0).findViewById(R.id.cms_item_view_carousel_view);
        // its two images have two dots (the looping pager's own page count is not theirs)
        assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.cms_item_view_carousel_indicator)).getChildCount());
        // The pager was taken from the first attached row, so the header carousel must be that
        // row; its first child view is the one tapped.
        pager.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // A custom page opens in ContentFragmentHolderActivity, with the page name somewhere in
        // its extras.
        assertEquals("com.torlanix.ContentFragmentHolderActivity", next.getComponent().getClassName());
        assertTrue(String.valueOf(next.getExtras()).contains("summer"));

        // "Seasonal picks" (BannerA): its second image links to "/hotsaleranking", the hot sale ranking screen
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every attached banner carousel row gets its second child tapped, so the seed must
            // put such a row within the laid out list.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof app.cms.carousel.holder.BannerCarouselViewHolder) {
                ((ViewGroup) list.getChildAt(i).findViewById(R.id.cms_item_view_carousel_view)).getChildAt(1).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // Only the data URI's host is checked for this start, not a component.
        assertEquals("hotsale", next.getData().getHost());
    }

    @Test
    public void toolboxCustomItemOpensTheCategoryItLinks() throws Exception {
        // the toolbox is a CMS setting: shown when the shop's pages come from the CMS (the welcome page stores that)
        app.config.CmsConfig.getInstance().setHasCms(true);
        // The CMS flag is set before this build because the toolbox reads it while the home page
        // is set up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        homeList(activity);
        FloatingToolbox toolbox = TestShop.find(activity.getWindow().getDecorView(), FloatingToolbox.class);
        View box = toolbox.findViewById(app.R.id.floating_toolbox_box);
        // The box shows only after the toolbox's settings arrive, so the test waits instead of
        // tapping at once.
        TestShop.waitFor(() -> box.getVisibility() == View.VISIBLE);
        box.performClick();
        // the shop's toolbox items; the custom "Tea guide" links to the shop's page of the category Tea (a shop path in
        // the seed, which the server hands out as a full address), which the app's link handler opens in the app
        View dialog = toolbox.getToolboxDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).containsAll(List.of("Tea guide", activity.getString(app.R.string.floating_toolbox_name_coupon))));
        // the item that the shop's settings mark invalid is left out
        assertFalse(texts(dialog).contains("Old tea blog"));
        // The dialog's items are addressed by slot id: the test relies on slot 3 holding the
        // custom Tea guide and slot 1 the coupon item.
        dialog.findViewById(app.R.id.floating_toolbox_dialog_icon_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The link handler opens the category inside a holder activity, and
        // TestShop.nextHolderFragment yields the fragment it hosts.
        Fragment listing = TestShop.nextHolderFragment();
        assertTrue(listing instanceof TelreMexFragment);
        // The category arrives as an int argument; the test expects 12, the seed's Tea category.
        assertEquals(12, listing.requireArguments().getInt("com.torlanix.extra.categoryId"));
        // Waiting for one of the category's products shows the listing was filled from the server,
        // not merely opened.
        TestShop.waitFor(() -> TestShop.hasText(listing.requireView(), "Green tea sampler"));
        // the coupon item's shop link (on the server's host:port) opens the coupon list in the app
        box.performClick();
        // The box was tapped again to bring the items back before the coupon slot is tapped.
        dialog.findViewById(app.R.id.floating_toolbox_dialog_icon_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestShop.nextHolderFragment() instanceof com.torlanix.module.coupon.ui.list.CouponListTabFragment);
    }

    @Test
    public void bannerLinkWithAPlainPercentSignStillOpens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CmsPageAdapter adapter = (CmsPageAdapter) homeList(activity).getAdapter();
        // a banner's link as the shop typed it, "50%" not encoded: the tap opens it undecoded, as the banner listener does
        String link = "http://" + System.getProperty("shop.server") + "/page/summer?title=50%off";
        // %of is not a valid percent escape (o is no hex digit), so decodeUrl must hand back the
        // link unchanged instead of failing.
        String target = adapter.decodeUrl(link);
        assertEquals(link, target);
        // openNaviUrl gets the undecoded link; the test passes if it leads to any started
        // activity, whatever the target.
        adapter.openNaviUrl(target);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    /** The home tab's CMS list once the server's page has arrived. */
    static RecyclerView homeList(MainActivity activity) {
        // A one-element array lets the lambda pass the found list out, since captured locals must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        TestShop.waitFor(() -> {
            // Searched anew on each poll, as the CMS view may not exist yet; a missing view or
            // list keeps the wait going.
            CmsView cms = TestShop.find(activity.getWindow().getDecorView(), CmsView.class);
            list[0] = cms == null ? null : cms.findViewById(app.R.id.cms_view_recycler_view);
            // The wait ends only once more than four rows are attached, which happens after the
            // server's page has been bound.
            return list[0] != null && list[0].getChildCount() > 4;
        });
        return list[0];
    }

    /**
     * Depth-first, returning the first text view whose whole text equals the string; unlike
     * StartApp's lookup it ignores visibility.
     */
    static View byText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Every text view's text in tree order, hidden ones included, so text on rows folded to zero
     * height still counts.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
