package com.torlanix.module.promotion.ui.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.shop.s039996.R;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.cart.dialog.SkuAddCartView;
import app.util.ShoppingCartCounter;

import app.navigation.route.NavigationRoutes;
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout;
import shopserver.ShopServer;
import com.torlanix.module.promotion.ui.v3.detailpage.DiscountInfoFragment;
import com.torlanix.module.promotion.ui.v3.detailpage.PromotionDetailInfoActivity;

/**
 * The v3 promotion page as the program joins them: the new-promotion route opens PromoteActivity, whose
 * page shows the server's promotion (user scope check, detail, first page of its sale pages); an
 * unknown promotion is answered with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class PromoteDetailTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** Opens the promotion as CMS promotion cards and product pages do (NavigationRoutes.openNewPromotion). */
    private static PromoteActivity open(int promotionId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationRoutes.openNewPromotion(host, promotionId, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // the route's scheme link resolves through the manifest to the v3 promotion page
        String name = host.getPackageManager().queryIntentActivities(started, 0).get(0).activityInfo.name;
        assertEquals(PromoteActivity.class.getName(), name);
        started.setClassName(host, name);
        return Robolectric.buildActivity(PromoteActivity.class, started).setup().get();
    }

    @Test
    public void promotionLinkShowsTheServersPromotionAndItsSalePages() {
        PromoteActivity activity = open(7002);
        TestShop.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.promote_engine_sale_page_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        TextView title = activity.findViewById(R.id.promotion_engine_title);
        assertEquals("Buy 2 towels, save NT$100", title.getText().toString());
        // the name once: the rules are the promotion's description, and a promotion of no member tier has no member level row
        assertTrue(((TextView) activity.findViewById(R.id.promotion_engine_rules)).getText().toString().contains("Any two towels."));
        assertTrue(!activity.findViewById(R.id.promotion_engine_member_level).isShown());
        // the page's title reads on its bar, which the page paints in the main colour
        ArrayList<View> barTitle = new ArrayList<>();
        activity.getPromoteToolbar().findViewsWithText(barTitle, "Promotion", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(ColorUtils.calculateContrast(((TextView) barTitle.get(0)).getCurrentTextColor(), ((ColorDrawable) activity.getPromoteToolbar().getBackground()).getColor()) >= 3);
    }

    /** The page's detail text opens the detail info page, which shows the promotion's period, description and rules. */
    @Test
    public void detailTextOpensThePromotionsDetailInfo() {
        PromoteActivity activity = open(7002);
        TestShop.waitFor(() -> activity.findViewById(R.id.promotion_engine_detail).hasOnClickListeners());
        activity.findViewById(R.id.promotion_engine_detail).performClick();
        PromotionDetailInfoActivity info = TestShop.nextStarted(PromotionDetailInfoActivity.class);
        TestShop.waitFor(() -> info.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DiscountInfoFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Buy 2 towels, save NT$100", ((TextView) info.findViewById(R.id.promotion_engine_detail_title)).getText().toString());
        assertEquals("Any two towels.", ((TextView) info.findViewById(R.id.promotion_engine_detail_desc)).getText().toString());
    }

    /** A sale page's "+" opens its SKU sheet, whose pick goes in the basket (not the cart); the basket's add-to-cart puts it in the cart. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void skuPickedOnASalePagesSheetFillsTheBasketThatGoesIntoTheCart() {
        PromoteActivity activity = open(7002);
        int before = TestShop.loadedCartCount();
        TestShop.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.promote_engine_sale_page_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.promote_engine_sale_page_recycler_view);
        TestShop.waitFor(() -> TestShop.hasText(list, "+"));
        TestShop.withText(list, "+").performClick();
        TestShop.waitFor(() -> ShadowDialog.getLatestDialog() != null && TestShop.dialogShows("Grey"));
        SkuAddCartView sku = TestShop.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SkuAddCartView.class);
        sku.firstAutoPlaceView.findViewWithTag("Grey").performClick();
        sku.confirmButton.performClick();

        TestShop.waitFor(() -> TestShop.hasText(activity.findViewById(R.id.basket_layout), "Add 1 more to save"));
        // the basket's tag row shows no promotion id
        assertTrue(!TestShop.hasText(activity.findViewById(R.id.basket_layout), "7002"));
        assertTrue(TestShop.hasText(list, "\u2713"));
        // four towels save NT$100 for each two, as the cart takes the promotion
        View basket = activity.findViewById(R.id.basket_item_recycler_view);
        for (int qty = 2; qty <= 4; qty++) {
            TestShop.withText(basket, "+").performClick();
            String shown = String.valueOf(qty);
            TestShop.waitFor(() -> TestShop.hasText(basket, shown));
        }
        TextView condition = activity.findViewById(R.id.basket_promotion_condition_title);
        TestShop.waitFor(() -> condition.getText().toString().contains("save NT$200"));
        assertEquals(before, TestShop.loadedCartCount());
        activity.findViewById(R.id.product_salepage_add_shoppingcart_btn).performClick();
        TestShop.waitFor(() -> ShoppingCartCounter.shoppingCartCount.getValue() == before + 4);
    }

    /** The basket's buy-now puts its items in the cart and empties the basket (on the seed's carts, as it leaves them). */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void buyNowPutsTheBasketInTheCartAndEmptiesIt() {
        restartServer();
        try {
            PromoteActivity activity = open(7002);
            TestShop.waitFor(() -> {
                RecyclerView list = activity.findViewById(R.id.promote_engine_sale_page_recycler_view);
                return list != null && list.getAdapter() != null && TestShop.hasText(list, "+");
            });
            TestShop.withText(activity.findViewById(R.id.promote_engine_sale_page_recycler_view), "+").performClick();
            TestShop.waitFor(() -> ShadowDialog.getLatestDialog() != null && TestShop.dialogShows("Grey"));
            SkuAddCartView sku = TestShop.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SkuAddCartView.class);
            sku.firstAutoPlaceView.findViewWithTag("Grey").performClick();
            sku.confirmButton.performClick();
            PromotionBasketLayout basket = activity.findViewById(R.id.basket_layout);
            TestShop.waitFor(() -> basket.getBasketItemList().size() == 1);

            while (shadowOf(activity).getNextStartedActivity() != null) { }
            activity.findViewById(R.id.product_salepage_buynow_btn).performClick();
            // once the items are in, the cart opens
            TestShop.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertTrue(basket.getBasketItemList().isEmpty());
        } finally {
            restartServer();
        }
    }

    private static void restartServer() {
        ShopServer.stop();
        ShopServer.start(Integer.parseInt(System.getProperty("shop.server").split(":")[1]));
    }

    @Test
    public void unknownPromotionShowsTheServersMessage() {
        open(7999);
        TestShop.waitFor(() -> TestShop.dialogShows("No such promotion."));
    }
}
