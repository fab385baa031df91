/*
 * Opens PromoteFreeGiftDetailActivity by two ways: from a gift row among a product page's
 * applicable activities, and through the free gift route. In both, the test waits until the
 * activity has its freeGiftSalePage and then reads the title, the description lines and the
 * picture pager from its views.
 */
package com.torlanix.module.promotion.ui.v1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torlanix.NyApp;
import com.torlanix.TestShop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.navigation.route.NavigationRoutes;
import app.launcher.ActivityRequest;
import app.prompt.CoroutineUtils;
import androidx.test.core.app.ApplicationProvider;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import java.util.ArrayList;
import java.util.List;

/**
 * The free gift page as a gift coupon opens it (NavigationRoutes.openPromotionFreeGiftDetail): the link resolves to
 * PromoteFreeGiftDetailActivity, which shows the server's gift sale page (title, description lines, its pictures).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class PromoteFreeGiftDetailTest {

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    /** A product's free gifts are listed among its applicable activities; a gift row opens that gift's page. */
    @Test
    public void productGiftRowOpensTheFreeGiftPage() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductPageActivity.class);
        // The extras come from the sale page request for product 1003, cast to ActivityRequest to
        // reach them.
        intent.putExtras(((ActivityRequest) CoroutineUtils.salePageRequest(1003)).extras);
        ProductPageActivity product = Robolectric.buildActivity(ProductPageActivity.class, intent).setup().get();
        // The click below needs both the first screen fragment and the loaded applicable
        // activities.
        TestShop.waitFor(() -> product.firstScreenFragment != null && product.applicableActivities != null);
        List<ProductApplicableActivityDetailModel> gifts = new ArrayList<>();
        for (ProductApplicableActivityDetailModel activity : product.applicableActivities) {
            // Only Gift entries are kept, in the product's own order.
            if (activity.type == ProductApplicableActivityDetailModel.DetailType.Gift) gifts.add(activity);
        }
        // seed product 1003: gifts 1006 and 1001; gift page 1098 is not in the shop and is left out
        assertEquals(2, gifts.size());
        assertEquals("Blue ceramic mug", gifts.get(1).title);
        // Worked example: gifts are 1006 then 1001, so index 1 is the mug and clicking index 0
        // opens gift 1006, the tote bag, as the route test shows.
        product.firstScreenFragment.onApplicableActivityClick(gifts.get(0));
        PromoteFreeGiftDetailActivity gift = TestShop.nextStarted(PromoteFreeGiftDetailActivity.class);
        TestShop.waitFor(() -> gift.freeGiftSalePage != null);
        assertEquals("Canvas tote bag", gift.titleView.getText().toString());
    }

    @Test
    public void freeGiftLinkShowsTheGiftsSalePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationRoutes.openPromotionFreeGiftDetail(host, 1006);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Resolved through the manifest like a system start, then made explicit so Robolectric can
        // build it.
        String name = host.getPackageManager().queryIntentActivities(started, 0).get(0).activityInfo.name;
        assertEquals(PromoteFreeGiftDetailActivity.class.getName(), name);
        started.setClassName(host, name);
        PromoteFreeGiftDetailActivity gift = Robolectric.buildActivity(PromoteFreeGiftDetailActivity.class, started).setup().get();

        TestShop.waitFor(() -> gift.freeGiftSalePage != null);
        assertEquals("Canvas tote bag", gift.titleView.getText().toString());
        assertEquals(1, gift.descriptionLayout.getChildCount());
        assertEquals(1, gift.pagerAdapter.getCount());
        // The indicator reads position over count: one picture gives "1/1".
        assertEquals("1/1", gift.indicatorView.getText().toString());
    }
}
