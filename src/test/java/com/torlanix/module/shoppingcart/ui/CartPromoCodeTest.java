package com.torlanix.module.shoppingcart.ui;

import static org.junit.Assert.assertEquals;
import static com.torlanix.TestShop.waitFor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.module.shoppingcart.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.base.data.cart.IShoppingCartDataManager;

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
        TestShop.logIn("0922333444", "blue-mug-7");
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> {
            // the coupon line is the list's last row
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 4) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return TestShop.withText(list, "Coupons: NT$100 off over NT$1000") != null;
        });
        TestShop.withText(list, "Coupons: NT$100 off over NT$1000").performClick();
        waitFor(() -> activity.findViewById(R.id.coupon_selector_recycler_view) != null
                && TestShop.hasText(activity.findViewById(R.id.coupon_selector_recycler_view), "NT$100 off over NT$1000"));
        ((EditText) activity.findViewById(R.id.coupon_selector_keyin_edit_text)).setText("TEA10");
        activity.findViewById(R.id.coupon_selector_keyin_confirm_button).performClick();
        waitFor(() -> TestShop.hasText(activity.findViewById(R.id.coupon_selector_recycler_view), "10% off tea"));
        assertEquals("Coupon taken", ShadowToast.getTextOfLatestToast());
        // picked, the tea coupon takes 10% of the tea line only (NT$450 of the NT$3,050)
        ((View) TestShop.withText(activity.findViewById(R.id.coupon_selector_recycler_view), "10% off tea").getParent().getParent()).performClick();
        activity.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> activity.shoppingCartDataManager.getCartState() == IShoppingCartDataManager.CartState.Current
                && activity.findViewById(R.id.coupon_selector_recycler_view) == null);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
        waitFor(() -> {
            View summary = activity.findViewById(R.id.shoppingcart_shipping_summary);
            return summary != null && "NT$3,005".equals(((TextView) summary.findViewById(R.id.shipping_summary_shipping_totalpayment)).getText().toString());
        });
    }
}
