/*
 * Drives the cart's coupon selector through the real cart screen against the shop server that
 * TestShop starts once for the class, so both tests share that server's state. openCouponSelector
 * logs the member in, opens the cart, waits until the coupon line is shown, taps it and waits for
 * the selector list. pickAndCheckOut taps a coupon and confirms, waits until the recalculated cart
 * is current and the selector has closed, then moves on to checkout. count reads the adapter's
 * wrappers and total reads the checkout summary. The helpers are package-visible because
 * CartPromoCodeTest reuses them.
 */
package com.torlanix.module.shoppingcart.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.torlanix.TestShop.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.module.shoppingcart.R;
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartCheckSalePageAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.BuyExtraWrapper;
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.CouponSelectorEntry;
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.ThresholdBuyExtraWrapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.base.data.cart.IShoppingCartDataManager;

/**
 * The coupon selector of the cart (a class of its own: the cart's API client keeps the first login's session of
 * its JVM, so a second member login in ShoppingCartActivityTest would not reach it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class CartCouponSelectorTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** The member's coupon line under the items opens the coupon selector; the coupon picked there (here: none) sets the totals. */
    @Test
    public void memberPicksACouponInTheCartAndTheTotalsFollow() {
        ShoppingCartActivity activity = openCouponSelector();
        View selector = activity.findViewById(R.id.coupon_selector_recycler_view);
        // the ended coupon is not offered; a tap on the picked one drops it
        assertTrue(!TestShop.hasText(selector, "Summer NT$200 off over NT$2000"));
        // The helper taps the coupon that is already picked, which drops it, so the checkout total
        // carries no coupon discount: 3,050 − 45 = 3,005.
        pickAndCheckOut(activity, "NT$100 off over NT$1000");
        // NT$3,050 less the running tea week's 10% of the oolong (NT$45)
        waitFor(() -> "NT$3,005".equals(total(activity)));
    }

    /** Back from the coupon selector the cart is loaded once: its buy-extra rows show once each. */
    @Test
    public void buyExtraRowsShowOnceAfterTheCouponSelector() throws InterruptedException {
        TestShop.logIn("0922333444", "blue-mug-7");
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        // count reads the adapter's data, not views, so rows off screen still count. Waiting for
        // exactly one buy-extra row and one coupon entry sets the baseline that the asserts after
        // the selector compare against.
        waitFor(() -> count(list, BuyExtraWrapper.class) == 1 && count(list, CouponSelectorEntry.class) == 1);
        // the coupon line (the last row) opens the selector, whose confirm sends the cart for a calculation and goes back
        RecyclerView.Adapter adapter = list.getAdapter();
        int last = adapter.getItemCount() - 1;
        // The last row may have no laid-out view, so a holder is created and bound by hand for
        // that position. Clicking its itemView runs the click listener the adapter set while
        // binding.
        RecyclerView.ViewHolder couponLine = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(couponLine, last);
        couponLine.itemView.performClick();
        waitFor(() -> activity.findViewById(R.id.coupon_selector_recycler_view) != null
                && TestShop.hasText(activity.findViewById(R.id.coupon_selector_recycler_view), "NT$100 off over NT$1000"));
        activity.findViewById(R.id.confirm_button).performClick();
        // the main thread takes the answers a second after they come (the calculation's as the cart shows again)
        for (int i = 0; i < 4; i++) {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView again = activity.findViewById(R.id.shoppingcart_recycler_view);
        assertEquals(1, count(again, ThresholdBuyExtraWrapper.class));
        assertEquals(1, count(again, BuyExtraWrapper.class));
    }

    /** Member 0922333444's cart with the selector of its coupon line (the list's last row) open. */
    static ShoppingCartActivity openCouponSelector() {
        TestShop.logIn("0922333444", "blue-mug-7");
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shoppingcart_recycler_view);
        waitFor(() -> {
            // Once the list holds more than four rows, it is scrolled to the last position on
            // every poll so the coupon line gets a view that hasText can find.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 4) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return TestShop.hasText(list, "Coupons: NT$100 off over NT$1000");
        });
        // withText returns the view showing that text, and the click on it opens the selector
        // inside the same activity, which is why the selector's list is then looked up on this
        // activity.
        TestShop.withText(list, "Coupons: NT$100 off over NT$1000").performClick();
        waitFor(() -> activity.findViewById(R.id.coupon_selector_recycler_view) != null
                && TestShop.hasText(activity.findViewById(R.id.coupon_selector_recycler_view), "NT$100 off over NT$1000"));
        return activity;
    }

    /** Taps the selector's coupon of that name, confirms, and once the cart is calculated goes on to checkout. */
    static void pickAndCheckOut(ShoppingCartActivity activity, String coupon) {
        ((View) TestShop.withText(activity.findViewById(R.id.coupon_selector_recycler_view), coupon).getParent().getParent()).performClick();
        // The click on the coupon row's grandparent selects or deselects that coupon, and confirm
        // sends the cart off for a calculation.
        activity.findViewById(R.id.confirm_button).performClick();
        // Both conditions are needed: CartState.Current means the calculation's answer is in, and
        // a null selector list means the cart screen is back. Pressing next step earlier could
        // check out the cart's older totals.
        waitFor(() -> activity.shoppingCartDataManager.getCartState() == IShoppingCartDataManager.CartState.Current
                && activity.findViewById(R.id.coupon_selector_recycler_view) == null);
        activity.findViewById(R.id.shoppingcart_next_step_button).performClick();
    }

    /** The cart's rows of this kind. */
    private static int count(RecyclerView list, Class<?> kind) {
        int count = 0;
        // Counting is by isInstance, so subclasses of kind are counted too. A null adapter gives
        // 0, so callers can poll before the list is filled.
        if (list.getAdapter() != null) for (Object row : ((ShoppingCartCheckSalePageAdapter) list.getAdapter()).getItemWrappers()) {
            if (kind.isInstance(row)) count++;
        }
        return count;
    }

    /** Checkout's total payment, once its summary shows. */
    static String total(ShoppingCartActivity activity) {
        View summary = activity.findViewById(R.id.shoppingcart_shipping_summary);
        // Null while the checkout summary is absent. Otherwise the text of the total-payment view,
        // as the screen formats it (for example "NT$3,005").
        return summary == null ? null : ((TextView) summary.findViewById(R.id.shipping_summary_shipping_totalpayment)).getText().toString();
    }
}
