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

    @Test
    public void freeGiftLinkShowsTheGiftsSalePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationRoutes.openPromotionFreeGiftDetail(host, 1006);
        Intent started = shadowOf(host).getNextStartedActivity();
        String name = host.getPackageManager().queryIntentActivities(started, 0).get(0).activityInfo.name;
        assertEquals(PromoteFreeGiftDetailActivity.class.getName(), name);
        started.setClassName(host, name);
        PromoteFreeGiftDetailActivity gift = Robolectric.buildActivity(PromoteFreeGiftDetailActivity.class, started).setup().get();

        TestShop.waitFor(() -> gift.freeGiftSalePage != null);
        assertEquals("Canvas tote bag", gift.titleView.getText().toString());
        assertEquals(1, gift.descriptionLayout.getChildCount());
        assertEquals(1, gift.pagerAdapter.getCount());
        assertEquals("1/1", gift.indicatorView.getText().toString());
    }
}
