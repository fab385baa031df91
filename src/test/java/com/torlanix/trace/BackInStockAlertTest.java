/*
 * Drives a back-in-stock alert from a sold-out product's page to the alerts tab of the favourites
 * screen, against a shop server started once for the class. The test forces the alert setting on
 * and logs a member in. It taps the bottom button, waits for that button to show the cancel label,
 * then navigates to the tab screen, moves to the alerts tab and polls its list. alerts() finds
 * that tab's fragment among the activity's fragments, returning null until it has been added.
 */
package com.torlanix.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.shop.s039996.R;
import com.torlanix.trace.backinstock.BackInStockFragment;
import com.torlanix.trace.pager.TraceListTabFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AppConfig;
import app.launcher.ActivityRequest;
import app.prompt.CoroutineUtils;

/**
 * A member asks for a back-in-stock alert on a sold-out product; the server records it and the
 * alerts tab of the favourites lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class BackInStockAlertTest {

    /**
     * Starts the shop server once for the class, since the alert is recorded and listed there.
     */
    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    /**
     * Stops the server after the last test, pairing the start above.
     */
    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    @Test
    public void soldOutSkuAlertIsRecordedAndListed() {
        // the shop's profile enables alerts (the welcome page stores this from the server)
        AppConfig.getInstance().getAppSettingsPrefs().setEnableBackInStockAlert(true);
        // Logs in before the page opens, so the alert request is made as this member.
        TestShop.logIn("0912345678", "tea-time-42");
        ActivityRequest request = (ActivityRequest) CoroutineUtils.salePageRequest(1004);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPageActivity.class);
        intent.putExtras(request.extras);
        ProductPageActivity page = Robolectric.buildActivity(ProductPageActivity.class, intent).setup().get();
        // The button is only tapped after firstScreenFragment is set, which shows the page has
        // received its product data.
        TestShop.waitFor(() -> page.firstScreenFragment != null);

        // one SKU only: the alert button asks the server for an alert on it at once
        page.bottomButton.productBottomButton.allStatusButton.performClick();
        // recorded: the page asks the server again and offers to cancel the alert
        String cancel = page.getString(R.string.btn_cancel_back_in_stock_alert);
        // Polls on the label, not on a fixed delay, because it changes only after the server
        // answers the second request.
        TestShop.waitFor(() -> cancel.contentEquals(page.bottomButton.productBottomButton.allStatusButton.getText()));

        // the favourites screen, alerts tab: the server lists the alert
        CoroutineUtils.traceListRequest().navigate(page);
        TraceListTabFragment tabs = (TraceListTabFragment) TestShop.nextHolderFragment();
        // Item 1 of the pager is the alerts tab; false turns off the smooth scroll, so the switch
        // happens without animation.
        tabs.pager.setCurrentItem(1, false);
        // The alerts fragment and its view may not exist right after the switch, so both are
        // polled.
        TestShop.waitFor(() -> alerts(tabs) != null && alerts(tabs).getView() != null);
        RecyclerView list = alerts(tabs).getView().findViewById(R.id.delivery_notice_list_recycler);
        // The adapter count must reach 2 before the row text is looked for below.
        TestShop.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The row text is polled as well, since rows can be bound after the adapter reports its
        // count.
        TestShop.waitFor(() -> TestShop.hasText(list, "Green tea sampler"));
    }

    /**
     * Returns the first BackInStockFragment in the activity's support fragment manager, or null if
     * the pager has not added one yet; the waits above poll on that null.
     */
    private static BackInStockFragment alerts(TraceListTabFragment tabs) {
        for (Fragment fragment : tabs.requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackInStockFragment) {
                return (BackInStockFragment) fragment;
            }
        }
        return null;
    }
}
