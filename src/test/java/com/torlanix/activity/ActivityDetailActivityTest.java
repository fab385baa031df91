/*
 * Opens activity links through the deep-link router and checks the detail screen against the shop
 * test server, which starts once for the class. Each test builds a bare host activity and lets the
 * router start its screen from it. It then replays the started intent into ActivityDetailActivity
 * and waits on the server's answer before asserting.
 */
package com.torlanix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.NyApp;
import com.torlanix.TestShop;
import com.torlanix.shop.s039996.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.deeplink.DeepLinkRouter;

/** An activity's link opens its detail: the server's name and web page, or the notice that it has ended (seed activities). */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ActivityDetailActivityTest {

    /**
     * Base address of the test server. It is read from the shop.server property only after
     * startServer runs, so the class setup must come before any test builds a link.
     */
    private static String web;

    @BeforeClass
    public static void startServer() {
        TestShop.startServer();
        web = "http://" + System.getProperty("shop.server");
    }

    @AfterClass
    public static void stopServer() {
        TestShop.stopServer();
    }

    private static ActivityDetailActivity open(String link) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DeepLinkRouter().resolveUrl(link).route(host);
        // Routing may post its work to the main looper. Idling runs that work, so the started
        // intent is recorded before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityDetailActivity.class, screen).setup().get();
    }

    @Test
    public void activityLinkShowsTheActivityPageOfTheServer() {
        ActivityDetailActivity activity = open(web + "/Activity/501");
        // The detail arrives after the screen is built. Asserting before it is set would read the
        // id and the page too early.
        TestShop.waitFor(() -> activity.activityDetail != null);
        assertEquals(501, activity.activityId);
        assertEquals(web + "/ActivityPage/501", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(TestShop.hasText(activity.getWindow().getDecorView(), "Tea tasting weekend"));
    }

    @Test
    public void endedActivityTellsSo() {
        ActivityDetailActivity activity = open(web + "/Activity/503");
        TestShop.waitFor(() -> TestShop.dialogShows(activity.getString(R.string.activity_activity_is_closed)));
        // A closed activity shows only the dialog and loads no page, so the web view has no last
        // URL.
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
    }
}
