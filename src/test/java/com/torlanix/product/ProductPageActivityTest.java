package com.torlanix.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.ui.ProductBottomButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.torlanix.shop.s039996.R;
import app.cart.dialog.SkuAddCartView;
import app.util.ShoppingCartCounter;
import com.torlanix.product.sku.ProductSKUDialogFragment;
import app.core.salepage.firstscreen.model.PagerItem;
import app.core.salepage.firstscreen.model.SkuItem;
import app.launcher.ActivityRequest;
import app.shop.productfirst.ui.model.DeliveryItem;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import app.prompt.CoroutineUtils;
import i.a.productfirst.ui.PageAdapter;

/**
 * The product page as the app opens it (CoroutineUtils.salePageRequest, the request a sale page link
 * resolves to), loaded from the shop server's seed products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ProductPageActivityTest {

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        // the one-SKU product 1003 with two left (one is in the seed's guest cart), so that a second add is refused
        TestShop.changedSeed(json -> {
            for (com.google.gson.JsonElement product : json.getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("id").getAsInt() == 1003) {
                    product.getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 2);
                }
                // the towel's second colour named so that it ends with the first one's name
                if (product.getAsJsonObject().get("id").getAsInt() == 1005) {
                    product.getAsJsonObject().getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("name", "Off White");
                }
            }
        });
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    private static ProductPageActivity open(int salePageId) {
        ActivityRequest request = (ActivityRequest) CoroutineUtils.salePageRequest(salePageId);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPageActivity.class);
        intent.putExtras(request.extras);
        ProductPageActivity activity = Robolectric.buildActivity(ProductPageActivity.class, intent).setup().get();
        TestShop.waitFor(() -> activity.firstScreenFragment != null
                || activity.getSupportFragmentManager().findFragmentByTag("com.torlanix.dialogs.alertDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsGalleryNamePriceSkuAndDetails() {
        ProductPageActivity activity = open(1002);

        assertEquals("Glass tea cup set", activity.salePageWrapper.getTitle());
        assertEquals(2, activity.salePageWrapper.getSKUPropertySetList().size());
        RecyclerView list = activity.firstScreenFragment.getView().findViewById(R.id.fragment_product_first_screen_recyclerview);
        PageAdapter adapter = (PageAdapter) list.getAdapter();
        assertEquals(0, adapter.indexOfType(PagerItem.class));
        assertTrue(adapter.indexOfType(SkuItem.class) > 0);
        TextView title = list.getChildAt(0).findViewById(com.torlanix.shop.s039996.R.id.product_card_title);
        assertEquals("Glass tea cup set", title.getText().toString());
        // the price as it stands, in NT$ as the cart writes it; only the suggested price is struck through
        com.torlanix.product.ui.ProductPriceView price = list.getChildAt(0).findViewById(com.torlanix.shop.s039996.R.id.product_card_price);
        assertEquals("NT$580", price.priceView.getText().toString());
        assertEquals(0, price.priceView.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        // the second screen holds the server's description
        assertNotNull(activity.secondScreenFragment.getView());
        assertEquals("<p>Two double-walled glass cups.</p>", activity.htmlContent);
        ProductBottomButton buttons = activity.bottomButton.productBottomButton;
        assertEquals(View.VISIBLE, buttons.addCartButton.getVisibility());
    }

    @Test
    public void soldOutPageOffersBackInStockAlert() {
        // the shop's pages come from the CMS (the welcome page stores that): the page shows its tags row
        app.config.CmsConfig.getInstance().setHasCms(true);
        ProductPageActivity activity = open(1004);

        assertEquals("SoldOut", activity.salePageWrapper.getStatusDef());
        assertNotNull(activity.firstScreenFragment);
        ProductBottomButton buttons = activity.bottomButton.productBottomButton;
        assertEquals(View.VISIBLE, buttons.allStatusButton.getVisibility());
        assertTrue(buttons.allStatusButton.isEnabled());
        assertTrue(buttons.addCartButton.getVisibility() != View.VISIBLE);
        // its tags row names each tag once
        RecyclerView list = activity.firstScreenFragment.getView().findViewById(R.id.fragment_product_first_screen_recyclerview);
        PageAdapter adapter = (PageAdapter) list.getAdapter();
        TestShop.waitFor(() -> adapter.indexOfType(app.ixrorix.model.AwooTagModel.class) >= 0);
        list.scrollToPosition(adapter.indexOfType(app.ixrorix.model.AwooTagModel.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestShop.hasText(list, "green tea"));
    }

    @Test
    public void unknownSalePageShowsErrorDialog() {
        ProductPageActivity activity = open(9999);

        assertNull(activity.firstScreenFragment);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("com.torlanix.dialogs.alertDialog");
        assertNotNull(dialog);
        assertTrue(TestShop.dialogShows("This product does not exist or is no longer on sale.\n(Error code:B:001.01p)"));
    }

    @Test
    public void addToCartWithChosenSkuAndQuantityRaisesCartCount() {
        ProductPageActivity activity = open(1002);
        int before = TestShop.loadedCartCount();

        // the add-to-cart button opens the SKU sheet for the page's two SKUs
        activity.bottomButton.productBottomButton.addCartButton.performClick();
        TestShop.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("TagSKU") != null);
        ProductSKUDialogFragment sheet = (ProductSKUDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TagSKU");
        SkuAddCartView sku = (SkuAddCartView) sheet.getView();
        sku.firstAutoPlaceView.findViewWithTag("Set of 4").performClick();
        // the picked SKU's price over its own suggested price (the seed's, not the page's 680)
        assertEquals("NT$1,050", sku.priceView.priceView.getText().toString());
        assertEquals("NT$1,360", sku.priceView.suggestPriceView.getText().toString());
        // the quantity goes up to what is for sale of the picked SKU (3 sets of 4 in the seed)
        for (int i = 0; i < 3; i++) sku.qtyLayout.findViewById(R.id.addcart_btn_qty_plus).performClick();
        assertEquals(3, sku.qtyLayout.getQty());
        sku.confirmButton.performClick();

        TestShop.waitFor(() -> ShoppingCartCounter.shoppingCartCount.getValue() == before + 3);
        assertEquals(before + 3, (int) ShoppingCartCounter.shoppingCartCount.getValue());
        assertTrue(sheet.isRemoving() || sheet.getDialog() == null || !sheet.getDialog().isShowing());
    }

    @Test
    public void pickedOptionIsHighlightedWhenItsNameEndsWithAnEarlierOne() {
        ProductPageActivity activity = open(1005);
        activity.bottomButton.productBottomButton.addCartButton.performClick();
        SkuAddCartView sku = skuSheet(activity);
        sku.firstAutoPlaceView.findViewWithTag("Off White").performClick();
        assertTrue(sku.firstAutoPlaceView.findViewWithTag("Off White").isSelected());
        assertFalse(sku.firstAutoPlaceView.findViewWithTag("White").isSelected());
    }

    /** The SKU sheet's view, once a bottom button has opened it. */
    private static SkuAddCartView skuSheet(ProductPageActivity activity) {
        TestShop.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("TagSKU") != null);
        return (SkuAddCartView) activity.getSupportFragmentManager().findFragmentByTag("TagSKU").getView();
    }

    @Test
    public void buyNowWithAChosenSkuOpensTheCart() {
        // a guest goes to the cart's preview page, as the welcome page sets it from the shop's settings (else to the login first)
        app.preferences.PreviewPagePrefs.Companion.getInstance(ApplicationProvider.getApplicationContext()).setPreviewPageEnable(true);
        ProductPageActivity activity = open(1002);
        int before = TestShop.loadedCartCount();

        activity.bottomButton.productBottomButton.buyNowButton.performClick();
        SkuAddCartView sku = skuSheet(activity);
        sku.firstAutoPlaceView.findViewWithTag("Set of 2").performClick();
        sku.confirmButton.performClick();

        TestShop.waitFor(() -> ShoppingCartCounter.shoppingCartCount.getValue() == before + 1);
        TestShop.nextStarted(ShoppingCartActivity.class);
    }

    @Test
    public void deliveryAndPaymentSheetListsPayAndShippingTypes() {
        ProductPageActivity activity = open(1002);
        RecyclerView list = activity.firstScreenFragment.getView().findViewById(R.id.fragment_product_first_screen_recyclerview);
        int row = ((PageAdapter) list.getAdapter()).indexOfType(DeliveryItem.class);
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        // the row names the pay types as a buyer reads them
        assertTrue(TestShop.hasText(list, "Credit card / Credit card installments"));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        View sheet = activity.firstScreenFragment.dialog.getWindow().getDecorView();
        TestShop.waitFor(() -> TestShop.hasText(sheet, "Home delivery NT$80"));
        assertTrue(TestShop.hasText(sheet, "Credit card"));
        assertTrue(TestShop.hasText(sheet, "3 installments"));
        assertTrue(TestShop.hasText(sheet, "First Harbour Bank\nTea Valley Bank\nPine Credit Union"));
        assertTrue(TestShop.hasText(sheet, "Pick up at a store NT$0"));
    }

    @Test
    public void oneSkuProductGoesStraightIntoTheCartAndARefusedAddShowsTheServersMessage() {
        ProductPageActivity activity = open(1003);
        int before = TestShop.loadedCartCount();

        // no SKU sheet: the one SKU goes into the cart at once
        activity.bottomButton.productBottomButton.addCartButton.performClick();
        TestShop.waitFor(() -> ShoppingCartCounter.shoppingCartCount.getValue() == before + 1);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TagSKU"));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // the last one is in the cart now: the server refuses another, and the page says why
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.bottomButton.productBottomButton.addCartButton.performClick();
        TestShop.waitFor(() -> TestShop.dialogShows("Not enough stock."));
        assertEquals(before + 1, (int) ShoppingCartCounter.shoppingCartCount.getValue());
    }

    @Test
    public void galleryOpensLargePicturesAndDetailsOpenTheWebContent() {
        ProductPageActivity activity = open(1002);
        // the gallery's picture opens the pager of all three pictures of the seed product
        RecyclerView list = activity.firstScreenFragment.getView().findViewById(R.id.fragment_product_first_screen_recyclerview);
        View picture = list.getChildAt(0).findViewById(com.torlanix.shop.s039996.R.id.gallery_item_image);
        while (!picture.performClick()) picture = (View) picture.getParent();
        LargePicturePagerActivity pager = TestShop.nextStarted(LargePicturePagerActivity.class);
        assertEquals(3, pager.getIntent().getStringArrayListExtra("com.torlanix.product.extra.imageUrls").size());
        assertTrue(((TextView) pager.findViewById(com.torlanix.shop.s039996.R.id.page_text)).getText().toString().endsWith("/3"));

        // the second screen's zoom button opens the description in its own web page
        activity.secondScreenFragment.getView().findViewById(com.torlanix.shop.s039996.R.id.fragment_product_second_screen_webview_zoom_button).performClick();
        Intent web = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(com.torlanix.product.productplus.ProductPlusWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("<p>Two double-walled glass cups.</p>", web.getStringExtra("com.torlanix.product.productplus.webviewContent"));
    }

    /** The SKU sheet, rebuilt by a rotation, still offers the page's SKUs and adds the picked one to the cart. */
    @Test
    public void theSkuSheetOutlivesARotation() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPageActivity.class);
        intent.putExtras(((ActivityRequest) CoroutineUtils.salePageRequest(1002)).extras);
        ActivityController<ProductPageActivity> page = Robolectric.buildActivity(ProductPageActivity.class, intent).setup();
        TestShop.waitFor(() -> page.get().firstScreenFragment != null);
        int before = TestShop.loadedCartCount();
        page.get().bottomButton.productBottomButton.addCartButton.performClick();
        TestShop.waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag("TagSKU") != null);

        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        SkuAddCartView sku = skuSheet(page.get());
        sku.firstAutoPlaceView.findViewWithTag("Set of 2").performClick();
        sku.confirmButton.performClick();
        TestShop.waitFor(() -> ShoppingCartCounter.shoppingCartCount.getValue() == before + 1);
    }
}
