/*
 * Keys the promo code TEA10 into the cart's coupon selector, reusing CartCouponSelectorTest's
 * helpers, so the member login and screen steps are the same. The server answers by giving the
 * member a new coupon that the selector then lists. Picked and checked out, it sets the total.
 */
package com.torlanix.module.shoppingcart.ui;

import static org.junit.Assert.assertEquals;
import static com.torlanix.TestShop.waitFor;

import android.widget.EditText;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.module.shoppingcart.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A promo code keyed in on the cart's coupon selector (a class of its own: the coupon it gives the member would be the one
 * the cart picks in CartCouponSelectorTest, and the cart's API client keeps the first login's session of its JVM).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CartPromoCodeTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** The seed's promo code TEA10: the server gives the member its coupon, which the selector then offers; picked, it takes
     *  its percent of its category's lines. */
    @Test
    public void promoCodeGivesItsCouponInTheSelector() {
        // openCouponSelector logs the member in and returns the cart with the selector already
        // showing its list.
        ShoppingCartActivity activity = CartCouponSelectorTest.openCouponSelector();
        ((EditText) activity.findViewById(R.id.coupon_selector_keyin_edit_text)).setText("TEA10");
        // The confirm button sends the keyed-in code to the server; the new coupon appears only
        // after the selector reloads its list.
        activity.findViewById(R.id.coupon_selector_keyin_confirm_button).performClick();
        waitFor(() -> TestShop.hasText(activity.findViewById(R.id.coupon_selector_recycler_view), "10% off tea"));
        // The toast is read after the list shows the coupon, so it is the code's answer and not an
        // earlier message.
        assertEquals("Coupon taken", ShadowToast.getTextOfLatestToast());
        // picked, the tea coupon takes 10% of the tea line only (NT$450 of the NT$3,050), as the running tea week does
        CartCouponSelectorTest.pickAndCheckOut(activity, "10% off tea");
        // 3,050 − 45 (the coupon's 10% of the NT$450 tea line) − 45 (the tea week) = 2,960. The
        // NT$100 coupon picked before is no longer taken off.
        waitFor(() -> "NT$2,960".equals(CartCouponSelectorTest.total(activity)));
    }
}
