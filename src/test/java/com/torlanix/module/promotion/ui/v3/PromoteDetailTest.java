package com.torlanix.module.promotion.ui.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.NyApp;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.navigation.route.NavigationRoutes;
import shopserver.ShopServer;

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
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    /** Opens the promotion as CMS promotion cards and product pages do (NavigationRoutes.openNewPromotion). */
    private static PromoteActivity open(int promotionId) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationRoutes.openNewPromotion(host, promotionId, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // the route's scheme link resolves through the manifest to the v3 promotion page
        String name = host.getPackageManager().queryIntentActivities(started, 0).get(0).activityInfo.name;
        assertEquals(PromoteActivity.class.getName(), name);
        started.setClassName(host, name);
        PromoteActivity activity = Robolectric.buildActivity(PromoteActivity.class, started).setup().get();
        for (int i = 0; i < 60; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void promotionLinkShowsTheServersPromotionAndItsSalePages() throws Exception {
        PromoteActivity activity = open(7002);
        TextView title = activity.findViewById(R.id.promotion_engine_title);
        assertEquals("Buy 2 towels, save NT$100", title.getText().toString());
        RecyclerView list = activity.findViewById(R.id.promote_engine_sale_page_recycler_view);
        assertNotNull(list);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void unknownPromotionShowsTheServersMessage() throws Exception {
        open(7999);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("No such promotion.", message.getText().toString());
    }
}
