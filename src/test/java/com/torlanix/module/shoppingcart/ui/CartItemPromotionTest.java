package com.torlanix.module.shoppingcart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.torlanix.TestShop.waitFor;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.data.model.shoppingcart.v4.PromotionDisplayType;
import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.module.shoppingcart.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The promotions under a cart line, for the member 0912345678 whose cart holds one towel (a class of its own: the cart's
 * API client keeps the first login's session of its JVM).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CartItemPromotionTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** A line's quantity promotion (buy 2 towels): not reached with one, applied with two; a tap opens its page from the cart. */
    @Test
    public void itemPromotionFollowsTheQuantityAndOpensItsPage() {
        TestShop.logIn("0912345678", "tea-time-42");
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 2) list.scrollToPosition(2);
            return TestShop.hasText(list, "Offer not reached");
        });
        android.view.View towel = (android.view.View) TestShop.withText(list, "Cotton bath towel").getParent();
        towel.findViewById(R.id.cart_check_item_plus).performClick();
        waitFor(() -> TestShop.hasText(list, "Offer applied") && !TestShop.hasText(list, "Offer not reached"));
        ((android.view.View) TestShop.withText(list, "Buy 2 towels, save NT$100").getParent()).performClick();
        android.app.Activity page = TestShop.nextStarted(com.torlanix.module.promotion.ui.v3.PromoteActivity.class);
        assertEquals(7002, page.getIntent().getIntExtra("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId", 0));
        assertTrue(page.getIntent().getBooleanExtra("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart", false));

        // its sale page list (a head row, then the server's towel): a tap opens the product page in cart mode, whose details open in the cart's web page
        int salePagesId = com.torlanix.shop.s039996.R.id.promote_engine_sale_page_recycler_view;
        waitFor(() -> page.findViewById(salePagesId) != null && ((RecyclerView) page.findViewById(salePagesId)).getAdapter() != null
                && ((RecyclerView) page.findViewById(salePagesId)).getAdapter().getItemCount() == 2);
        RecyclerView salePages = page.findViewById(salePagesId);
        RecyclerView.Adapter adapter = salePages.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(salePages, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertTrue(TestShop.hasText(row.itemView, "1. Cotton bath towel") && TestShop.hasText(row.itemView, "NT$390"));
        row.itemView.performClick();
        com.torlanix.product.ProductPageActivity product = TestShop.nextStarted(com.torlanix.product.ProductPageActivity.class);
        assertTrue(product.isShoppingCart);
        waitFor(() -> product.secondScreenFragment != null && product.secondScreenFragment.getView() != null);
        product.secondScreenFragment.getView().findViewById(com.torlanix.shop.s039996.R.id.fragment_product_second_screen_webview_zoom_button).performClick();
        TestShop.nextStarted(ShoppingCartProductPlusWebActivity.class);
    }

    /** A cart promotion passed on as a Parcelable keeps the display type of the response. */
    @Test
    public void aParcelledPromotionKeepsItsDisplayType() {
        PromotionList promotion = new PromotionList();
        promotion.setDisplayType(PromotionDisplayType.DesignatePayment);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        promotion.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PromotionList back = PromotionList.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(PromotionDisplayType.DesignatePayment, back.getDisplayType());
    }

}
