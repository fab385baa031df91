package com.torlanix.module.shoppingcart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.torlanix.TestShop.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.base.data.shoppingcart.SalePageItemWrapper;
import com.torlanix.base.data.shoppingcart.ShoppingCartListItem;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.module.shoppingcart.R;
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import app.api.client.ApiClientCoroutines;
import app.shoppingcart.buyextra.BuyExtraView;
import app.shoppingcart.buyextra.SalePageItemView;
import app.shoppingcart.buyextra.ThresholdBuyExtraView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import shopserver.ShopServer;

/**
 * The cart screen on the shop server's seed carts (the guest's, and a member's joined with it at login): the items with the server's prices, a quantity change
 * and a removal sent back; checkout of a member's cart (its collected coupon and, when checked, its loyalty points
 * taken off) with a pay type that needs no card up to the pay-ready page and its order; the card and wallet outcomes (Google
 * Pay not available, a card order waiting to be paid) and the pay types' declarations; and the rules these rest on
 * (stock, login before checkout, an ended coupon not taken).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ShoppingCartActivityTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    /** Each case starts from the seed's carts. */
    @Before
    public void restartServer() {
        ShopServer.stop();
        ShopServer.start(Integer.parseInt(System.getProperty("shop.server").split(":")[1]));
        // a session of an earlier case is gone with the server: start logged out
        app.core.base.storage.preferences.CookiePreferences.getInstance(
                androidx.test.core.app.ApplicationProvider.getApplicationContext()).preferences.edit().clear().commit();
        if (app.ApiClientManager.instance != null) app.ApiClientManager.instance.cookieHeader = "";
        // the cart opens on its items, as before a welcome page turned the preview page on
        app.preferences.PreviewPagePrefs.Companion.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .setPreviewPageEnable(false);
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void cartListsItemsChangesQuantityAndRemovesOne() throws Exception {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> rows(list).size() == 2 && list.getChildCount() >= 2);
        assertEquals("Blue ceramic mug", rows(list).get(0).getTitle());
        assertEquals("NT$320", text(list, 0, R.id.cart_check_item_price));
        assertEquals("2", text(list, 0, R.id.cart_check_item_qty));

        list.getChildAt(0).findViewById(R.id.cart_check_item_plus).performClick();
        waitFor(() -> rows(list).size() == 2 && rows(list).get(0).getQty() == 3 && "3".equals(text(list, 0, R.id.cart_check_item_qty)));

        list.getChildAt(1).findViewById(R.id.cart_check_item_cancel).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list).size() == 1 && list.getChildCount() >= 1);
        assertEquals("Blue ceramic mug", rows(list).get(0).getTitle());
    }

    @Test
    public void buyExtraRowsOfferSalePagesAndOneGoesInTheCart() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> {
            if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return TestShop.find(list, BuyExtraView.class) != null && TestShop.find(list, ThresholdBuyExtraView.class) != null;
        });
        // the offers over NT$5,000: the NT$1,090 cart lacks NT$3,910, so they cannot be added yet
        ThresholdBuyExtraView threshold = TestShop.find(list, ThresholdBuyExtraView.class);
        assertEquals("NT$3,910 more to unlock these offers", threshold.differenceText.getText().toString());
        waitFor(() -> threshold.telreMex.getChildCount() == 2);
        assertEquals(android.view.View.GONE, ((SalePageItemView) threshold.telreMex.getChildAt(0)).addCartButton.getVisibility());
        // the plain offers leave out the sold-out sampler; one goes in the cart, and the cart is loaded again
        BuyExtraView plain = TestShop.find(list, BuyExtraView.class);
        assertEquals("Goes well with your cart", plain.titleView.getText().toString());
        waitFor(() -> plain.telreMex.getChildCount() == 2);
        assertEquals("Oolong tea leaves 150 g", plain.adapter.salePages.get(0).getTitle());
        assertEquals("Cotton bath towel", plain.adapter.salePages.get(1).getTitle());
        ((SalePageItemView) plain.telreMex.getChildAt(0)).addCartButton.performClick();
        waitFor(() -> rows(list).size() == 2 && rows(list).get(1).getQty() == 2);
        assertEquals("Oolong tea leaves 150 g", rows(list).get(1).getTitle());
    }

    @Test
    public void memberChecksOutCashOnDeliveryAndTheOrderIsPlaced() throws Exception {
        TestShop.logIn("0922333444", "blue-mug-7");
        // NT$3,050 less the member's collected NT$100 coupon (the ended one is not offered) and the tea week's NT$45; the
        // summary's coupon line is a shipping coupon's (the delivery type's), so it stays hidden
        ShoppingCartActivity coupon = checkout();
        assertEquals("NT$2,905", total(coupon));
        assertTrue(!coupon.findViewById(R.id.shipping_delivery_summary_coupon_discount).isShown());
        // the member's points offer under the items: checked, the checkout takes them off too, NT$1 a point
        ShoppingCartActivity points = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = points.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> rows(list).size() == 4 && points.findViewById(R.id.shoppingcart_loyalty_point_footer_checkbox) != null);
        assertTrue(TestShop.hasText(points.findViewById(R.id.shoppingcartLoyaltyFooter), "Use 480 points (1 point = NT$1)"));
        points.findViewById(R.id.shoppingcart_loyalty_point_footer_checkbox).performClick();
        points.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> "NT$2,425".equals(total(points)));

        // a pay type that needs a card: its pay-ready page leaves the card to the payment service
        ShoppingCartActivity card = checkout();
        assertEquals("NT$2,425", ((TextView) card.findViewById(R.id.shoppingcart_shipping_summary)
                .findViewById(R.id.shipping_summary_shipping_totalpayment)).getText().toString());
        assertTrue(get(payReady(card, "Credit card")).contains("no card is charged here"));

        ShoppingCartActivity activity = checkout();
        String url = payReady(activity, "Cash on delivery");
        assertTrue(url, url.contains("/pay/ready/") && get(url).contains("<h1>Cash on delivery</h1>"));
        // the pay-ready page's button posts its form; the server places the order, empties the cart and sends the page on
        // to the finish page (/Pay/Finish, the address the page's WebView client watches for)
        HttpResponse<String> placed = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url.replace("/pay/ready/", "/pay/confirm/")))
                .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
        String finish = placed.headers().firstValue("Location").orElse("");
        assertTrue(finish, placed.statusCode() == 303 && finish.endsWith("/Pay/Finish?TradesOrderCode=TG100001"));
        String page = get(finish);
        assertTrue(page, page.contains("Order TG100001 is placed.") && page.contains("WaitingToShipping"));
        // the member's order list (the app's shopref://TradesOrder page) holds it
        String orders = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url.substring(0, url.indexOf("/pay/"))
                + "/V2/TradesOrder/TradesOrderList?shopId=39996")).header("Cookie", app.ApiClientManager.instance.cookieHeader).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(orders, orders.contains("TG100001") && orders.contains("WaitingToShipping NT$2425"));
        ShoppingCartActivity again = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.shoppingcart_empty_view).getVisibility() == android.view.View.VISIBLE
                && TestShop.hasText(again.findViewById(R.id.shoppingcart_empty_view), "No content yet"));
    }

    /** The member's cart (4 lines) on the checkout step, its totals shown. */
    private static ShoppingCartActivity checkout() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> rows(list).size() == 4);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> payType(activity, "Cash on delivery") != null && ((TextView) activity.findViewById(R.id.shoppingcart_shipping_summary)
                .findViewById(R.id.shipping_summary_shipping_totalpayment)).getText().length() > 0);
        return activity;
    }

    /** Picks the pay type and goes on: the pay-ready page's address. */
    private static String payReady(ShoppingCartActivity activity, String payType) {
        payType(activity, payType).performClick();
        waitFor(() -> settled(activity));
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> url(activity) != null);
        return url(activity);
    }

    @Test
    @Config(qualifiers = "h640dp") // the three lines on the screen at once
    public void quantityStaysWithinStock() throws Exception {
        add(1006, 100602, 2);
        assertEquals("API0003", add(1006, 100602, 1).ReturnCode);
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> list.getChildCount() >= 3);
        assertEquals("Canvas tote bag", rows(list).get(2).getTitle());
        list.getChildAt(2).findViewById(R.id.cart_check_item_plus).performClick();
        waitFor(() -> list.getChildCount() >= 3);
        assertEquals(2, rows(list).get(2).getQty());
        assertEquals("2", text(list, 2, R.id.cart_check_item_qty));
    }

    /** The promotions the cart reaches (two towels: "Buy 2 towels, save NT$100"; the running "Tea week: 10% off" of the
     *  oolong, marked on its line) are taken off at checkout. */
    @Test
    public void reachedPromotionIsTakenOffTheTotal() throws Exception {
        add(1005, 100501, 2);
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> rows(list).size() == 3 && TestShop.hasText(list, "Tea week: 10% off"));
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        // NT$1,090 and the towels' NT$780, shipped free, less NT$100 and 10% of the oolong's NT$450
        waitFor(() -> "NT$1,725".equals(total(activity)));
    }

    @Test
    public void guestIsAskedToLogInAtCheckout() throws Exception {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> list.getChildCount() >= 2);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> activity.findViewById(R.id.shoppingcart_checkout_view) != null && settled(activity));
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && "Please log in first.".contentEquals(shadowOf(dialog).getMessage());
        });
        assertEquals(null, url(activity));
    }

    /** Delivery at checkout: the home row's other options (an evening delivery costs more), the store pickup row's stores. */
    @Test
    public void deliveryOtherOptionsAndStorePickupList() throws Exception {
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> controller =
                Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity activity = controller.get();
        waitFor(() -> rows(activity.findViewById(R.id.shoppingcart_recycler_view)).size() == 2);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> shipping(activity, "Store pickup NT$0") != null && "NT$1,125".equals(total(activity)));
        shipping(activity, "Home delivery / Evening delivery").performClick();
        android.content.Intent options = shadowOf(activity).getNextStartedActivity();
        android.app.Activity other = Robolectric.buildActivity(
                com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity.class,
                options).setup().get();
        RecyclerView optionList = other.findViewById(app.main.module.shoppingcart.R.id.shoppingcart_other_options_recyclerview);
        waitFor(() -> optionList.getAdapter() != null && optionList.getAdapter().getItemCount() == 3);
        optionList.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        optionList.layout(0, 0, 1080, 1920);
        optionList.getChildAt(2).performClick(); // [gap, Home delivery, Evening delivery]
        other.findViewById(app.main.module.shoppingcart.R.id.shoppingcart_other_options_bottom_confirm).performClick();
        assertTrue(other.isFinishing());
        // the options screen sent the cart with the evening delivery for a calculation: its answer is in
        waitFor(() -> activity.shoppingCartDataManager.getCartState() == app.core.base.data.cart.IShoppingCartDataManager.CartState.Current);
        controller.pause().resume();
        waitFor(() -> shipping(activity, "Home delivery NT$120") != null && "NT$1,165".equals(total(activity)));

        // the store pickup row: free, and its stores are the ones that take pickups (not the Taichung showroom)
        shipping(activity, "Store pickup NT$0").performClick();
        waitFor(() -> "NT$1,045".equals(total(activity)));
        android.view.ViewGroup rows = activity.findViewById(R.id.shoppingcart_shipping_view);
        rows.getChildAt(rows.indexOfChild(shipping(activity, "Store pickup NT$0")) + 1).performClick();
        android.app.Activity stores = Robolectric.buildActivity(
                com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.ShoppingCartStoreListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            RecyclerView list = TestShop.find(stores.getWindow().getDecorView(), RecyclerView.class);
            if (list != null) for (Object store : ((core.app.o2o.location.LocationListAdapter) list.getAdapter()).items) {
                names.add(((com.torlanix.data.model.newo2o.LocationListDataList) store).getName());
            }
            return names.size() == 3;
        });
        assertEquals(List.of("Torla Xinyi", "Torla Xinyi Pop-up", "Torla Taichung Park"), names);
    }

    /** The checkout step has its cart from the server: no recalculation is on its way. */
    private static boolean settled(ShoppingCartActivity activity) {
        android.view.View progress = activity.findViewById(R.id.shoppingcart_checkout_and_delivery_progressbar);
        return progress != null && progress.getVisibility() == android.view.View.GONE;
    }

    /** A pay type paid outside the app (bank transfer): its details link shows how to pay it, as the server keeps it. */
    @Test
    public void bankTransferDetailsShowHowToPay() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> rows(activity.findViewById(R.id.shoppingcart_recycler_view)).size() == 2);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> payType(activity, "Bank transfer") != null && settled(activity));
        android.view.ViewGroup payTypes = activity.findViewById(R.id.shoppingcart_checkout_view);
        payTypes.getChildAt(payTypes.indexOfChild(payType(activity, "Bank transfer")) + 1).performClick(); // its "Details"
        waitFor(() -> {
            Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.shoppingcart_content_frame);
            return top instanceof com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.offlinepay.CustomOfflinePaymentDeclarationFragment
                    && top.getView() != null && TestShop.hasText(top.getView(), "0012-345-678901");
        });
    }

    /** A card pay type in installments: its details link opens the bank list, with the number of installments' banks. */
    @Test
    public void installmentPayTypeListsItsBanks() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> rows(activity.findViewById(R.id.shoppingcart_recycler_view)).size() == 2);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> payType(activity, "Credit card in 3 installments") != null && settled(activity));
        android.view.ViewGroup payTypes = activity.findViewById(R.id.shoppingcart_checkout_view);
        payTypes.getChildAt(payTypes.indexOfChild(payType(activity, "Credit card in 3 installments")) + 1).performClick();
        Fragment banks = TestShop.nextHolderFragment();
        assertTrue(banks instanceof com.torlanix.installment.BankListFragment);
        assertEquals("Torla Bank\nXinyi Commercial Bank\nHarbor Savings Bank",
                ((TextView) banks.getView().findViewById(R.id.tv_bank_list)).getText().toString());
    }

    /** The pay-after-delivery pay type (AFTEE): its details link shows its declaration, with the privacy policy and mail links filled in; back, the checkout again. */
    @Test
    public void afteeDetailsShowItsDeclaration() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> rows(activity.findViewById(R.id.shoppingcart_recycler_view)).size() == 2);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> payType(activity, "AFTEE: pay after delivery") != null && settled(activity));
        android.view.ViewGroup payTypes = activity.findViewById(R.id.shoppingcart_checkout_view);
        payTypes.getChildAt(payTypes.indexOfChild(payType(activity, "AFTEE: pay after delivery")) + 1).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.shoppingcart_content_frame)
                instanceof com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.AfteeDeclarationFragment);
        String declaration = ((TextView) activity.findViewById(R.id.afteeDeclaration)).getText().toString();
        assertTrue(declaration, declaration.contains("https://aftee.tw/privacypolicy/") && declaration.contains("NT$50,000"));

        // back: the checkout shows its pay types again
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> payType(activity, "AFTEE: pay after delivery") != null && settled(activity));
    }

    /**
     * Google Pay at checkout goes through the app's TapPay code (selrivo.payment: its settings take the app's id) to Play's
     * wallet, which is not ready here: no order is sent, and the app says Google Pay is not available. It asks for the phone
     * state first; refused, the payment goes on without it.
     */
    @Test
    public void googlePayIsNotAvailableAndNoOrderIsSent() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> rows(activity.findViewById(R.id.shoppingcart_recycler_view)).size() == 2);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> payType(activity, "Google Pay") != null && settled(activity));
        payType(activity, "Google Pay").performClick();
        waitFor(() -> settled(activity));
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {android.Manifest.permission.READ_PHONE_STATE}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        waitFor(() -> TestShop.dialogShows("Google Pay is not available on this device."));
        assertEquals((int) app.config.AppConfig.selriVoConfig.getValue().getAppId(),
                activity.getSharedPreferences("tech.cherri.tpdirect", 0).getInt("TPD_APP_ID", 0));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.shoppingcart_content_frame)
                instanceof com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment);
    }

    /**
     * A card order is placed unpaid (the card is the payment service's); the service's return link opens the pay page that
     * the settings choose (adTracking: the global pay page) on the order's finish page, where the order waits to be paid.
     */
    @Test
    public void cardOrderWaitsToPayAndTheReturnLinkShowsIt() throws Exception {
        TestShop.logIn("0922333444", "blue-mug-7");
        String url = payReady(checkout(), "Credit card");
        String finish = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url.replace("/pay/ready/", "/pay/confirm/")))
                .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString()).headers().firstValue("Location").orElse("");
        Robolectric.buildActivity(com.torlanix.DeepLinkActivity.class, new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("shopref://ThirdPartyPayConfirm?url=" + android.net.Uri.encode(finish)))).setup();
        // the link goes through the welcome page and the main screen, which opens its screen
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        TestShop.nextStarted(com.torlanix.WelcomePageActivity.class);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        TestShop.nextStarted(com.torlanix.MainActivity.class);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        com.torlanix.module.shoppingcart.ui.payready.PayReadyActivity pay = TestShop.nextStarted(com.torlanix.module.shoppingcart.ui.payready.PayReadyActivity.class);
        Fragment page = pay.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment);
        android.webkit.WebView web = TestShop.find(page.getView(), android.webkit.WebView.class);
        waitFor(() -> web.getUrl() != null);
        assertTrue(web.getUrl(), web.getUrl().contains("/Pay/Finish?TradesOrderCode=TG100001"));
        assertTrue(get(web.getUrl()).contains("WaitingToPay"));
    }

    /** The pay page on that address, as the cart opens it. */
    private static com.torlanix.module.shoppingcart.ui.payready.PayReadyActivity openPayPage(String url) {
        android.content.Intent intent = new android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
                com.torlanix.module.shoppingcart.ui.payready.PayReadyActivity.class)
                .putExtra("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartPayReadyArgumentProvider.Url", url);
        return Robolectric.buildActivity(com.torlanix.module.shoppingcart.ui.payready.PayReadyActivity.class, intent).setup().get();
    }

    /** The global pay page's bridge takes pay data from the shop's own page, not from a payment service's page that it goes on to. */
    @Test
    public void globalPayPageTakesPayDataOnlyFromTheShopsPages() {
        String own = "http://" + System.getProperty("shop.server") + "/GlobalPay?k=1";
        com.torlanix.module.shoppingcart.ui.payready.PayReadyActivity pay = openPayPage(own);
        com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment page =
                (com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment) pay.getSupportFragmentManager().getFragments().get(0);
        android.webkit.WebView web = TestShop.find(page.getView(), android.webkit.WebView.class);
        shadowOf(web).getWebViewClient().onPageStarted(web, own, null);
        page.onClickPaymentButton("{\"k\":1}", "AliPayHK_EftPay");
        assertEquals("{\"k\":1}", page.getPayProcessData());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://pay.example.com/checkout", null);
        page.onClickPaymentButton("{\"k\":2}", "AliPayHK_EftPay");
        assertEquals("{\"k\":1}", page.getPayProcessData());
    }

    /** A pay page's link to a payment app that is not installed goes on to the page that the link names for browsers. */
    @Test
    public void payAppLinkWithoutTheAppOpensItsFallbackPage() {
        String own = "http://" + System.getProperty("shop.server") + "/GlobalPay?k=1";
        com.torlanix.module.shoppingcart.ui.payready.PayReadyActivity pay = openPayPage(own);
        android.webkit.WebView web = TestShop.find(pay.getSupportFragmentManager().getFragments().get(0).getView(), android.webkit.WebView.class);
        shadowOf(pay.getApplication()).checkActivities(true);
        app.config.ExternalAppInfo pxPay = app.config.AppConfig.INSTANCE.findByName(app.menu.types.PaymentType.PXPay);
        String fallback = "https://pay.example.com/checkout?k=1";
        String link = "intent://pay/" + pxPay.getName() + "#Intent;scheme=pxpay;package=" + pxPay.packageName
                + ";S.browser_fallback_url=" + android.net.Uri.encode(fallback) + ";end";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(fallback, shadowOf(web).getLastLoadedUrl());
    }

    private static String total(ShoppingCartActivity activity) {
        android.view.View summary = activity.findViewById(R.id.shoppingcart_shipping_summary);
        return summary == null ? null : ((TextView) summary.findViewById(R.id.shipping_summary_shipping_totalpayment)).getText().toString();
    }

    /** The shipping row (or its other-options link) of this text. */
    private static android.view.View shipping(ShoppingCartActivity activity, String text) {
        android.view.ViewGroup rows = activity.findViewById(R.id.shoppingcart_shipping_view);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            android.view.View child = rows.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
        }
        return null;
    }

    private static android.view.View payType(ShoppingCartActivity activity, String name) {
        android.view.ViewGroup payTypes = activity.findViewById(R.id.shoppingcart_checkout_view);
        for (int i = 0; payTypes != null && i < payTypes.getChildCount(); i++) {
            android.view.View child = payTypes.getChildAt(i);
            if (child instanceof TextView && name.contentEquals(((TextView) child).getText())) return child;
        }
        return null;
    }

    private static String url(ShoppingCartActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.shoppingcart_content_frame);
        return top == null || top.getArguments() == null ? null : top.getArguments().getString("com.torlanix.extra.url");
    }

    private static String get(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static List<SalePageItemWrapper> rows(RecyclerView list) {
        List<SalePageItemWrapper> rows = new ArrayList<>();
        if (list.getAdapter() == null) return rows;
        for (ShoppingCartListItem item : ((ShoppingCartCheckSalePageAdapter) list.getAdapter()).getItemWrappers()) {
            if (item instanceof SalePageItemWrapper) rows.add((SalePageItemWrapper) item);
        }
        return rows;
    }

    private static ReturnCode add(long salePageId, long skuId, int qty) throws InterruptedException {
        Response<ReturnCode> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ApiClientCoroutines.webApiClient.getAddToShoppingCart(39996, salePageId, skuId, qty, "", 0, continuation));
        return response.body();
    }
}
