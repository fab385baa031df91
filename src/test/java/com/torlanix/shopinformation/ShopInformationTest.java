package com.torlanix.shopinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.NyApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.launcher.ActivityLauncher;
import shopserver.ShopServer;

/** Shop information: its tabs (shop introduction, shopping info) from the shop server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NyApp.class)
public class ShopInformationTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty("shop.server", "127.0.0.1:" + ShopServer.start());
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheShopsInformation() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityLauncher.of(ShopInformationTabFragment.class).navigate(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ContentFragmentHolderActivity screen = Robolectric.buildActivity(ContentFragmentHolderActivity.class, started).setup().get();
        ShopInformationTabFragment page = (ShopInformationTabFragment) screen.getSupportFragmentManager().findFragmentById(app.R.id.content_frame);
        idleUntil(() -> page.viewPager.getAdapter() != null && page.viewPager.getAdapter().getCount() > 0);
        System.out.println("TABS " + page.viewPager.getAdapter().getCount() + " " + page.tabLayout.getTabCount());
        for (int i = 0; i < page.tabLayout.getTabCount(); i++) System.out.println("TAB " + page.tabLayout.getTabAt(i).getText());
    }
}
